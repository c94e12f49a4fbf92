/*
 * Runs a timed, three-stage sequence that fades in three step cards, advances a progress bar and
 * then shows a lower delay figure computed from percentages drawn at random for each stage.
 * Control passes from callback to callback: a card's fade-in ends by starting its stage, the stage
 * posts its result after a wait, and the result starts the next card's fade, until the third
 * result calls finishSpeedup. The flags running and finished decide what a start click does. The
 * flags resumed and destroyed are checked at the top of each step, so a pause or view teardown
 * stops the chain at whichever step comes next.
 */
package com.renvotec.voasd.uizero.fragment;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.renvotec.voasd.uizero.ad.AdFragment;
import com.lh.sucaiojdqwe.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Random;

public class InterSpeedFragment extends AdFragment {
    @BindView(R.id.qib_start)
    QMUIAlphaTextView qibStart;
    @BindView(R.id.tv_delay_value)
    TextView tvDelayValue;
    @BindView(R.id.tv_improve_value)
    TextView tvImproveValue;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.js)
    ImageView js;
    @BindView(R.id.tvname)
    TextView tvname;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.card_jd)
    CardView cardJd;
    @BindView(R.id.card_yh)
    CardView cardYh;
    @BindView(R.id.card_ql)
    CardView cardQl;
    @BindView(R.id.card_total)
    CardView cardTotal;
    @BindView(R.id.jsjd)
    TextView jsjd;
    @BindView(R.id.jsyh)
    TextView jsyh;
    @BindView(R.id.jsql)
    TextView jsql;
    @BindView(R.id.tv_jd_result)
    TextView tvJdResult;
    @BindView(R.id.tv_yh_result)
    TextView tvYhResult;
    @BindView(R.id.tv_ql_result)
    TextView tvQlResult;
    @BindView(R.id.tv_total_improve)
    TextView tvTotalImprove;
    @BindView(R.id.iv_jd_status)
    ImageView ivJdStatus;
    @BindView(R.id.iv_yh_status)
    ImageView ivYhStatus;
    @BindView(R.id.iv_ql_status)
    ImageView ivQlStatus;

    /**
     * Holds the three delayed stage results and the dialog dismissal;
     * removeCallbacksAndMessages(null) on it drops all of them at once.
     */
    private Handler handler = new Handler();
    private Random random = new Random();
    private RotateAnimation rotateAnim;

    /**
     * running is true from startSpeedup until finishSpeedup and blocks start clicks. finished is
     * true only after a completed run, so the next click resets the screen instead of starting a
     * run.
     */
    private boolean running = false;
    private boolean finished = false;
    /**
     * A callback that fires while resumed is false or destroyed is true returns without touching
     * views, and nothing after it in the chain runs.
     */
    private boolean resumed = true;
    private boolean destroyed = false;

    /**
     * baseDelay is the random starting figure and delay is the figure shown after a run. The three
     * gains are percentages drawn as each stage starts and summed at the end.
     */
    private int baseDelay = 0;
    private int delay = 0;
    private int jdGain = 0;
    private int yhGain = 0;
    private int qlGain = 0;

    /**
     * Built once in init and posted with delays of 1000, 1500 and 2000 ms.
     */
    private Runnable jdStepRunnable;
    private Runnable yhStepRunnable;
    private Runnable qlStepRunnable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inter_speed;
    }
    @Override
    protected void init() {
        // A new view for this instance is live again.
        destroyed = false;
        initTopBar();
        // Draws the starting delay before any click, so finishSpeedup always has a baseDelay to
        // scale.
        resetDelay();
        initStepRunnables();
        qibStart.setOnClickListener(this::onStartClick);
    }
    private void initTopBar() {
        topBar.setTitle("网络加速");
    }
    private void resetDelay() {
        // nextInt(120) gives 0 to 119, so the starting delay is 80 to 199.
        baseDelay = random.nextInt(120) + 80;
        delay = baseDelay;
        if (tvDelayValue != null) tvDelayValue.setText(String.valueOf(baseDelay));
        if (tvImproveValue != null) tvImproveValue.setText("--");
    }
    private void initStepRunnables() {
        jdStepRunnable = this::showJdResult;
        yhStepRunnable = this::showYhResult;
        qlStepRunnable = this::showQlResult;
    }
    private void onStartClick(View view) {
        // Clicks during a run are ignored. After a finished run, one click only restores the first
        // screen, and a second click starts the new run.
        if (running) return;
        if (finished) {
            resetState();
        } else {
            startSpeedup();
        }
    }
    private void startSpeedup() {
        if (!resumed || destroyed) return;
        running = true;
        finished = false;
        qibStart.setText("加速中...");
        qibStart.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        tvname.setText("正在加速...");
        tvname.setTextColor(getResources().getColor(android.R.color.black));
        startRotation();
        // Only the first card is started here, and each later stage starts from the end of the one
        // before. A full run therefore takes 6000 ms: three 500 ms fades plus waits of 1000, 1500
        // and 2000 ms.
        animateJdCard();
    }
    private void startJdStep() {
        if (!resumed || destroyed) return;
        // nextInt(11) + 5 gives 5 to 15 percent. The value is drawn now but shown only when the
        // posted result runs.
        jdGain = random.nextInt(11) + 5;
        setProgress(25);
        handler.postDelayed(jdStepRunnable, 1000);
    }
    private void showJdResult() {
        if (!resumed || destroyed) return;
        ivJdStatus.setImageResource(R.drawable.ic_step_complete);
        tvJdResult.setVisibility(View.VISIBLE);
        tvJdResult.setText("+" + jdGain + "%");
        animateYhCard();
    }
    private void startYhStep() {
        if (!resumed || destroyed) return;
        yhGain = random.nextInt(11) + 5;
        setProgress(50);
        handler.postDelayed(yhStepRunnable, 1500);
    }
    private void showYhResult() {
        if (!resumed || destroyed) return;
        ivYhStatus.setImageResource(R.drawable.ic_step_complete);
        tvYhResult.setVisibility(View.VISIBLE);
        tvYhResult.setText("+" + yhGain + "%");
        animateQlCard();
    }
    private void startQlStep() {
        if (!resumed || destroyed) return;
        // 3 to 10 percent, so the three gains sum to between 13 and 40.
        qlGain = random.nextInt(8) + 3;
        setProgress(75);
        handler.postDelayed(qlStepRunnable, 2000);
    }
    private void showQlResult() {
        if (!resumed || destroyed) return;
        ivQlStatus.setImageResource(R.drawable.ic_step_complete);
        tvQlResult.setVisibility(View.VISIBLE);
        tvQlResult.setText("+" + qlGain + "%");
        finishSpeedup();
    }
    private void finishSpeedup() {
        if (!resumed || destroyed) return;
        running = false;
        finished = true;
        stopRotation();
        progressBar.setProgress(100);
        progressBar.setVisibility(View.GONE);
        int totalGain = jdGain + yhGain + qlGain;
        // The summed gain is capped at 80, so the shown delay stays at least a fifth of the start.
        // For example, baseDelay 150 with totalGain 30 gives 150 * 70 / 100 = 105. The cast
        // truncates, so 123 with 27 gives 89.79, shown as 89.
        delay = (int) (baseDelay * (100 - Math.min(totalGain, 80)) / 100d);
        tvDelayValue.setText(String.valueOf(delay));
        tvImproveValue.setText("+" + totalGain);
        tvImproveValue.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        cardTotal.setVisibility(View.VISIBLE);
        tvTotalImprove.setText("+" + totalGain + "%");
        // The drop is baseDelay minus the truncated delay; 150 and 105 give 45 ms.
        tvname.setText("加速完成！延迟降低 " + (baseDelay - delay) + "ms");
        tvname.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        qibStart.setText("再次加速");
        qibStart.setEnabled(true);
        showSuccessDialog(totalGain);
    }
    private void animateJdCard() {
        if (!resumed || destroyed) return;
        cardJd.setVisibility(View.VISIBLE);
        cardJd.setAlpha(0f);
        // withEndAction runs only when the fade ends normally, so cancelling a fade in resetState
        // or onDestroyView keeps it from starting the next stage.
        cardJd.animate().alpha(1f).setDuration(500)
                .withEndAction(this::startJdStep).start();
    }
    private void animateYhCard() {
        if (!resumed || destroyed) return;
        cardYh.setVisibility(View.VISIBLE);
        cardYh.setAlpha(0f);
        cardYh.animate().alpha(1f).setDuration(500)
                .withEndAction(this::startYhStep).start();
    }
    private void animateQlCard() {
        if (!resumed || destroyed) return;
        cardQl.setVisibility(View.VISIBLE);
        cardQl.setAlpha(0f);
        cardQl.animate().alpha(1f).setDuration(500)
                .withEndAction(this::startQlStep).start();
    }
    private void showSuccessDialog(int gainPercent) {
        // Without an attached activity, the run ends with no dialog.
        if (!resumed || destroyed || getActivity() == null) return;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mActivity);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord("加速成功，提升 " + gainPercent + "%");
        final QMUITipDialog dialog = builder.create();
        dialog.show();
        // Closed after two seconds. dismissDialog checks only destroyed, so the dialog still
        // closes while the fragment is paused.
        handler.postDelayed(() -> dismissDialog(dialog), 2000);
    }
    private void dismissDialog(QMUITipDialog dialog) {
        if (destroyed) return;
        if (dialog.isShowing()) dialog.dismiss();
    }
    private void resetState() {
        if (!resumed || destroyed) return;
        // Drops every pending post before the views are hidden, so no late stage result can show a
        // card or a result again.
        handler.removeCallbacksAndMessages(null);
        cardJd.animate().cancel();
        cardYh.animate().cancel();
        cardQl.animate().cancel();
        finished = false;
        running = false;
        cardJd.setVisibility(View.GONE);
        cardYh.setVisibility(View.GONE);
        cardQl.setVisibility(View.GONE);
        cardTotal.setVisibility(View.GONE);
        ivJdStatus.setImageResource(R.drawable.ic_step_pending);
        ivYhStatus.setImageResource(R.drawable.ic_step_pending);
        ivQlStatus.setImageResource(R.drawable.ic_step_pending);
        tvJdResult.setVisibility(View.GONE);
        tvYhResult.setVisibility(View.GONE);
        tvQlResult.setVisibility(View.GONE);
        stopRotation();
        // Draws a new starting delay, so every run starts from a fresh figure.
        resetDelay();
        tvname.setText("点击加速开始优化");
        tvname.setTextColor(getResources().getColor(android.R.color.black));
        progressBar.setVisibility(View.GONE);
        progressBar.setProgress(0);
        qibStart.setText("点击加速");
        qibStart.setEnabled(true);
    }
    private void startRotation() {
        if (!resumed || destroyed) return;
        // Built on the first run and then reused. It turns the icon about its centre, one linear
        // turn per second, repeating until stopRotation or a pause clears it.
        if (rotateAnim == null) {
            rotateAnim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            rotateAnim.setFillAfter(true);
            rotateAnim.setDuration(1000);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
        }
        js.startAnimation(rotateAnim);
    }
    private void stopRotation() {
        // rotateAnim is null until the first run, so resetState and onDestroyView may call this
        // before any rotation exists.
        if (js != null) js.clearAnimation();
        if (rotateAnim != null) rotateAnim.cancel();
    }

    private void setProgress(int value) {
        if (!resumed || destroyed) return;
        progressBar.setProgress(value);
    }
    private void clearIconAnimation() {
        if (js != null) js.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, each pending stage returns early. The run stays marked running, and
        // onResume uses that to start it over.
        resumed = false;
        clearIconAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A run that the pause stopped starts over, so the start button is not left disabled.
        if (running) {
            resetState();
            startSpeedup();
        }
    }

    @Override
    public void onDestroyView() {
        // Set before the cleanup below, so any callback that the removals do not catch returns
        // early.
        destroyed = true;
        resumed = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopRotation();
        if (cardJd != null) {
            cardJd.animate().cancel();
        }
        if (cardYh != null) {
            cardYh.animate().cancel();
        }
        if (cardQl != null) {
            cardQl.animate().cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // startRotation builds a new animation if a later run needs one.
        rotateAnim = null;
    }
}
