package com.renvotec.voasd.uizero.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.lh.sucaiojdqwe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class InterSpeedFragment_ViewBinding implements Unbinder {
    public InterSpeedFragment_ViewBinding(InterSpeedFragment target, View source) {
        // All lookups run in the constructor, before initView reads any of these fields.
        target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.js = c_2.c(source, R.id.js, "field 'js'", ImageView.class);
        target.tvname = c_2.c(source, R.id.tvname, "field 'tvname'", TextView.class);
        target.qibStart = c_2.c(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaTextView.class);
        target.tvDelayValue = c_2.c(source, R.id.tv_delay_value, "field 'tvDelayValue'", TextView.class);
        target.tvImproveValue = c_2.c(source, R.id.tv_improve_value, "field 'tvImproveValue'", TextView.class);
        target.progressBar = c_2.c(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.cardJd = c_2.c(source, R.id.card_jd, "field 'cardJd'", CardView.class);
        target.cardYh = c_2.c(source, R.id.card_yh, "field 'cardYh'", CardView.class);
        target.cardQl = c_2.c(source, R.id.card_ql, "field 'cardQl'", CardView.class);
        target.cardTotal = c_2.c(source, R.id.card_total, "field 'cardTotal'", CardView.class);
        target.jsjd = c_2.c(source, R.id.jsjd, "field 'jsjd'", TextView.class);
        target.jsyh = c_2.c(source, R.id.jsyh, "field 'jsyh'", TextView.class);
        target.jsql = c_2.c(source, R.id.jsql, "field 'jsql'", TextView.class);
        target.tvJdResult = c_2.c(source, R.id.tv_jd_result, "field 'tvJdResult'", TextView.class);
        target.tvYhResult = c_2.c(source, R.id.tv_yh_result, "field 'tvYhResult'", TextView.class);
        target.tvQlResult = c_2.c(source, R.id.tv_ql_result, "field 'tvQlResult'", TextView.class);
        target.tvTotalImprove = c_2.c(source, R.id.tv_total_improve, "field 'tvTotalImprove'", TextView.class);
        target.ivJdStatus = c_2.c(source, R.id.iv_jd_status, "field 'ivJdStatus'", ImageView.class);
        target.ivYhStatus = c_2.c(source, R.id.iv_yh_status, "field 'ivYhStatus'", ImageView.class);
        target.ivQlStatus = c_2.c(source, R.id.iv_ql_status, "field 'ivQlStatus'", ImageView.class);
    }
}
