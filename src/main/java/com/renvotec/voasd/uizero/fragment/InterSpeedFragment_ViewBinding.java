/*
 * Fills the fragment's bound view fields from its inflated layout. The constructor looks up each
 * id in source and assigns the view, cast to the declared type, to the matching field of target,
 * 21 fields in all, one for each BindView field of the fragment. The lookups run in sequence. A
 * missing or mismatched view stops the binding at that field with an exception whose message uses
 * the quoted field description.
 */
package com.renvotec.voasd.uizero.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lh.sucaiojdqwe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class InterSpeedFragment_ViewBinding implements Unbinder {
    /**
     * Takes the target fragment and the root view of its layout. No listener is set here; the
     * start button gets its click handler in the fragment's init.
     */
    public InterSpeedFragment_ViewBinding(InterSpeedFragment target, View source) {
        // All lookups run in the constructor, before init reads any of these fields.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.js = Utils.findRequiredViewAsType(source, R.id.js, "field 'js'", ImageView.class);
        target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
        target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaTextView.class);
        target.tvDelayValue = Utils.findRequiredViewAsType(source, R.id.tv_delay_value, "field 'tvDelayValue'", TextView.class);
        target.tvImproveValue = Utils.findRequiredViewAsType(source, R.id.tv_improve_value, "field 'tvImproveValue'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The three step cards and the total card that the fragment reveals one at a time during a
        // run and hides again on reset.
        target.cardJd = Utils.findRequiredViewAsType(source, R.id.card_jd, "field 'cardJd'", CardView.class);
        target.cardYh = Utils.findRequiredViewAsType(source, R.id.card_yh, "field 'cardYh'", CardView.class);
        target.cardQl = Utils.findRequiredViewAsType(source, R.id.card_ql, "field 'cardQl'", CardView.class);
        target.cardTotal = Utils.findRequiredViewAsType(source, R.id.card_total, "field 'cardTotal'", CardView.class);
        target.jsjd = Utils.findRequiredViewAsType(source, R.id.jsjd, "field 'jsjd'", TextView.class);
        target.jsyh = Utils.findRequiredViewAsType(source, R.id.jsyh, "field 'jsyh'", TextView.class);
        target.jsql = Utils.findRequiredViewAsType(source, R.id.jsql, "field 'jsql'", TextView.class);
        target.tvJdResult = Utils.findRequiredViewAsType(source, R.id.tv_jd_result, "field 'tvJdResult'", TextView.class);
        target.tvYhResult = Utils.findRequiredViewAsType(source, R.id.tv_yh_result, "field 'tvYhResult'", TextView.class);
        target.tvQlResult = Utils.findRequiredViewAsType(source, R.id.tv_ql_result, "field 'tvQlResult'", TextView.class);
        target.tvTotalImprove = Utils.findRequiredViewAsType(source, R.id.tv_total_improve, "field 'tvTotalImprove'", TextView.class);
        // Status icons that the fragment switches between the pending and the complete drawables.
        target.ivJdStatus = Utils.findRequiredViewAsType(source, R.id.iv_jd_status, "field 'ivJdStatus'", ImageView.class);
        target.ivYhStatus = Utils.findRequiredViewAsType(source, R.id.iv_yh_status, "field 'ivYhStatus'", ImageView.class);
        target.ivQlStatus = Utils.findRequiredViewAsType(source, R.id.iv_ql_status, "field 'ivQlStatus'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
