/*
 * Tests the speed tab's three-step run: a tap starts it, main-looper time drives it, and labels,
 * cards and delay values are read back as numbers. number strips every non-digit before parsing,
 * so a figure shown with units or a sign reads as its digits alone. The second test pauses the
 * activity mid-run and checks that the run still reaches its finished state after resume.
 */
package com.renvotec.voasd.uizero;

import static com.renvotec.voasd.uizero.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lh.sucaiojdqwe.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.renvotec.voasd.uizero.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterSpeedTest {

    /**
     * Non-digits are removed first, so "120ms" reads as 120; text with no digit at all, such as
     * "--", leaves an empty string and parseInt throws.
     */
    private static int number(MainActivity main, int id) {
        return Integer.parseInt(((TextView) main.findViewById(id)).getText().toString().replaceAll("[^0-9]", ""));
    }

    @Test
    public void startRunsTheThreeStepsShowsTheGainAndTheNextTapResets() {
        MainActivity main = AppRule.openTab(3);
        TextView start = main.findViewById(R.id.qib_start);
        int base = number(main, R.id.tv_delay_value);
        // The test only bounds the starting delay to 80 through 199 and does not fix its value.
        assertTrue(base >= 80 && base < 200);

        tap(start);
        tap(start);
        assertEquals("加速中...", start.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_jd).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.card_yh).getVisibility());

        // After six seconds of looper time, all three steps and the summary must have been posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        int gains = 0;
        for (int id : new int[]{R.id.tv_jd_result, R.id.tv_yh_result, R.id.tv_ql_result}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
            gains += number(main, id);
        }
        // The total shown must equal the sum of the three step gains.
        assertEquals(gains, number(main, R.id.tv_total_improve));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_total).getVisibility());
        // The new delay is the old one reduced by the total gain taken as a percent, then
        // truncated: base 150 and gains 30 give (int) (150 × 70 / 100) = 105.
        assertEquals((int) (base * (100 - gains) / 100d), number(main, R.id.tv_delay_value));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("再次加速", start.getText().toString());

        // A tap after a finished run resets the screen to its start state, with a fresh delay in
        // the same range.
        tap(start);
        assertEquals("点击加速", start.getText().toString());
        assertEquals("--", ((TextView) main.findViewById(R.id.tv_improve_value)).getText().toString());
        for (int id : new int[]{R.id.card_jd, R.id.card_yh, R.id.card_ql, R.id.card_total}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        int again = number(main, R.id.tv_delay_value);
        assertTrue(again >= 80 && again < 200);
    }

    @Test
    public void aRunThatAPauseStoppedStartsOverOnResume() {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        tap(((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(3));
        TextView start = main.findViewById(R.id.qib_start);
        tap(start);
        // The pause comes while the run is going; three seconds pass while paused and seven after
        // resume, and the run must end in its finished state.
        app.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        app.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals("再次加速", start.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_total).getVisibility());
    }
}
