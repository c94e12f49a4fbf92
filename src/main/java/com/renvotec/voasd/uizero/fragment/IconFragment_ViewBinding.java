/*
 * Looks up the three views IconFragment uses by id under the given root and assigns them to its
 * package-visible fields. ButterKnife's required-view check throws if an id is missing or has
 * another type. unbind is empty, so the fields keep their views.
 */
package com.renvotec.voasd.uizero.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lh.sucaiojdqwe.R;

public class IconFragment_ViewBinding implements Unbinder {
    public IconFragment_ViewBinding(IconFragment target, View source) {
        target.recyclerMb = Utils.findRequiredViewAsType(
                source, R.id.recycler_mb, "field 'recyclerMb'", RecyclerView.class);

        target.recyclerSc = Utils.findRequiredViewAsType(
                source, R.id.recycler_sc, "field 'recyclerSc'", RecyclerView.class);

        target.flFeed = Utils.findRequiredViewAsType(
                source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
