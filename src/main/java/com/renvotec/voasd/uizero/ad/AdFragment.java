package com.renvotec.voasd.uizero.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renvotec.voasd.uizero.base.BaseFragment;

/**
 * Stand-in for the ad service, which is not part of this build: the feed box stays empty and
 * showAd() counts as an ad that the user closed at once, so onAdClosed() runs straight away.
 */
public abstract class AdFragment extends BaseFragment {

    protected void loadFeedAd(FrameLayout container) {
    }

    protected void showAd() {
        onAdClosed();
    }

    /** Runs once the ad is closed; the screens do the unlocked work here. */
    protected void onAdClosed() {
    }

    protected void showTip(View anchor, String tip) {
        Toast.makeText(anchor.getContext(), tip, Toast.LENGTH_SHORT).show();
    }
}
