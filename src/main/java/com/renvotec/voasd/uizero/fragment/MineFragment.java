/*
 * Drives a settings screen. It shows the personalized-ad state read from AdSettings, opens the
 * privacy, user and ICP pages, and manages a feedback panel that slides in and out. Every click
 * arrives at viewClick, which dispatches on the view id. The ad switch reads the stored value,
 * stores the opposite and sets the icon to match. Submitting shows a dialog; only for non-empty
 * text does confirming it clear the field and slide the panel away.
 */
package com.renvotec.voasd.uizero.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotec.voasd.uizero.activity.IcpActivity;
import com.renvotec.voasd.uizero.activity.PrivacyActivity;
import com.renvotec.voasd.uizero.ad.AdFragment;
import com.renvotec.voasd.uizero.ad.AdSettings;
import com.lh.sucaiojdqwe.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.qib_user_notice)
    ImageView qibUserNotice;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的").setTextColor(Color.BLACK);
        // 初始化个性化广告状态显示
        if (AdSettings.isPersonalizedAdEnabled()) {
            qibUserNotice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qibUserNotice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick
    public void viewClick(View view) {
        // The binding class wires each of these ids to this method. An id not listed here has no
        // effect.
        switch (view.getId()){
            case R.id.qib_private:
                PrivacyActivity.start(mActivity,0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(mActivity,1);
                break;
            case R.id.qib_user_notice:
                // The icon and the stored value are both set from the value just read, so one tap
                // flips them together.
                if (AdSettings.isPersonalizedAdEnabled()) {
                    qibUserNotice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalizedAdEnabled(false);
                    Toast.makeText(mActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qibUserNotice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalizedAdEnabled(true);
                    Toast.makeText(mActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_icp:
                startActivity(new Intent(mContext, IcpActivity.class));
                break;
            case R.id.qib_advice:
                showAdvice(clAdvice);
                break;
            case R.id.qib_close:
                etDes.setText("");
                hideAdvice(clAdvice);
                break;
            case R.id.qib_submit:
                QMUIDialog.MessageDialogBuilder builder;
                QMUIDialogAction.ActionListener listener;
                // Text made only of whitespace counts as empty. It gets a prompt whose button just
                // closes the dialog, leaving the panel open and the text in place.
                if (etDes.getText().toString().trim().isEmpty())  {
                    builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                    builder.setMessage("请多写几个字呗~");
                    listener = (dialog, index) -> dialog.dismiss();
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    // Confirming the thanks dialog hides the panel and clears the text before
                    // dismissing.
                    listener = (dialog, index) -> clearAdviceAndDismiss(dialog, index);
                }
                builder.addAction("确定", listener);
                builder.show();
                break;
        }
    }

    private void clearAdviceAndDismiss(QMUIDialog dialog, int index) {
        hideAdvice(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    private void showAdvice(View view) {
        // Slides up from the bottom over 500 ms and sets VISIBLE once the slide ends.
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    private void hideAdvice(View view) {
        // Slides down over 200 ms. The listener is empty, so any visibility change after the slide
        // is left to QMUIViewHelper.
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
