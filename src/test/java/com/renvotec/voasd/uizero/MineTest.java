/*
 * Tests the "mine" tab, opened fresh before each test: the rows that open text pages, the
 * personalised-ad toggle and the feedback panel. Pages are built from the intent each tap
 * recorded, and dialogs are found through ShadowDialog and searched by their text with
 * AppRule.find. The ad choice is checked both in AdSettings and in the toggle's icon, and a second
 * MainActivity shows whether the choice carries over to a new screen.
 */
package com.renvotec.voasd.uizero;

import static com.renvotec.voasd.uizero.AppRule.find;
import static com.renvotec.voasd.uizero.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.IcpActivity;
import com.renvotec.voasd.uizero.activity.MainActivity;
import com.renvotec.voasd.uizero.activity.PrivacyActivity;
import com.renvotec.voasd.uizero.ad.AdSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
    private MainActivity main;

    @Before
    public void openMine() {
        main = AppRule.openTab(4);
    }

    /** The text of the page the tap on that row opens. */
    private String pageOpenedBy(int row, Class<? extends Activity> page) {
        tap(main.findViewById(row));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(page, started).setup().get();
        return ((TextView) shown.findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void privacyAgreementAndIcpRowsOpenTheirTexts() {
        // The privacy row and the agreement row both open PrivacyActivity, yet each must show its
        // own text.
        assertEquals(main.getString(R.string.privacy_policy), pageOpenedBy(R.id.qib_private, PrivacyActivity.class));
        assertEquals(main.getString(R.string.user_agreement), pageOpenedBy(R.id.qib_user, PrivacyActivity.class));
        assertEquals(main.getString(R.string.icp_text), pageOpenedBy(R.id.tv_icp, IcpActivity.class));
    }

    /**
     * Compares the toggle's drawable with the given resource pixel for pixel; if either one is not
     * a BitmapDrawable, the cast throws.
     */
    private static boolean iconIs(Activity screen, int icon) {
        ImageView toggle = screen.findViewById(R.id.qib_user_notice);
        return ((BitmapDrawable) toggle.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) screen.getDrawable(icon)).getBitmap());
    }

    @Test
    public void personalisedAdToggleFlipsTheIconAndTheStoredChoice() {
        // Personalised ads start enabled, and the icon matches the stored setting.
        assertTrue(AdSettings.isPersonalizedAdEnabled());
        assertTrue(iconIs(main, R.mipmap.icon_set_notice_open));
        tap(main.findViewById(R.id.qib_user_notice));
        assertFalse(AdSettings.isPersonalizedAdEnabled());
        assertTrue(iconIs(main, R.mipmap.icon_set_notice_close));
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());

        // A fresh activity still shows the closed icon, so the icon follows AdSettings rather than
        // the first screen's views.
        MainActivity reopened = AppRule.openTab(4);
        assertTrue(iconIs(reopened, R.mipmap.icon_set_notice_close));
        tap(reopened.findViewById(R.id.qib_user_notice));
        assertTrue(AdSettings.isPersonalizedAdEnabled());
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps submit and returns the newest dialog, which is the one that tap showed.
     */
    private Dialog submit() {
        tap(main.findViewById(R.id.qib_submit));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedbackBlankAsksForMoreAndTextThanksThenHidesAndClearsThePanel() {
        View panel = main.findViewById(R.id.cl_advice);
        EditText text = main.findViewById(R.id.et_des);
        tap(main.findViewById(R.id.qib_advice));
        // The extra idle gives the panel more looper time to show before its visibility is
        // checked.
        AppRule.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Spaces alone count as blank: the dialog asks for more text, and dismissing it leaves the
        // panel open.
        text.setText("  ");
        Dialog blank = submit();
        assertNotNull(find(blank.getWindow().getDecorView(), TextView.class, "请多写几个字呗~"));
        tap(find(blank.getWindow().getDecorView(), TextView.class, "确定"));
        assertFalse(blank.isShowing());
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Real text gets the thanks dialog; dismissing it hides the panel and empties the text
        // field.
        text.setText("界面很好用");
        Dialog thanks = submit();
        assertNotNull(find(thanks.getWindow().getDecorView(), TextView.class, "您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        tap(find(thanks.getWindow().getDecorView(), TextView.class, "确定"));
        assertFalse(thanks.isShowing());
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text.getText().toString());
    }
}
