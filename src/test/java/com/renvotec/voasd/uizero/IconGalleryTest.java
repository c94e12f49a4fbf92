/*
 * Drives the icon gallery end to end: openThirdMenuIcon goes from the main screen's first tab
 * through the third menu into ThActivity, and each test continues from that screen. A tap that
 * starts an activity only records an intent, so each test builds the next activity from that
 * intent and hands results back with receiveResult. Pictures are compared bitmap against bitmap,
 * pixel for pixel, which needs native graphics mode.
 */
package com.renvotec.voasd.uizero;

import static com.renvotec.voasd.uizero.AppRule.picture;
import static com.renvotec.voasd.uizero.AppRule.tap;
import static com.renvotec.voasd.uizero.AppRule.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.HbActivity;
import com.renvotec.voasd.uizero.activity.IconsPickerActivity;
import com.renvotec.voasd.uizero.activity.MainActivity;
import com.renvotec.voasd.uizero.activity.ThActivity;
import com.renvotec.voasd.uizero.data.IconRepository;
import com.renvotec.voasd.uizero.view.BeautifyImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconGalleryTest {

    /**
     * True when the view's drawable has the same size and pixels as the given resource; if either
     * one is not a BitmapDrawable, the cast throws.
     */
    private static boolean shows(ImageView view, int icon) {
        Bitmap expected = ((BitmapDrawable) view.getContext().getDrawable(icon)).getBitmap();
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }

    /** The gallery's tap on that icon of the third menu, up to ThActivity. */
    private static ThActivity openThirdMenuIcon(int position) {
        MainActivity main = AppRule.openTab(0);
        // Position 2 of the menu list is the third menu; the grid must then hold exactly the icons
        // IconRepository lists for it, in the same order.
        tapItem(main.findViewById(R.id.recycler_mb), 2);
        RecyclerView grid = main.findViewById(R.id.recycler_sc);
        assertEquals(IconRepository.getMenu3Icons(), ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData());
        tapItem(grid, position);
        // ThActivity is built from the very intent the gallery started, so it sees every extra the
        // gallery put in.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ThActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ThActivity.class, started).setup().get();
    }

    @Test
    public void menuTabFillsTheGridAndATappedIconOpensInThActivity() {
        ThActivity th = openThirdMenuIcon(5);
        int icon = IconRepository.getMenu3Icons().get(5);
        // The icon travels as a resource id in the "path" extra; 0 is only the default used when
        // the extra is missing.
        assertEquals(icon, th.getIntent().getIntExtra("path", 0));
        assertTrue(shows(th.findViewById(R.id.iv_icon), icon));
    }

    @Test
    public void iconPickedInThePickerReplacesTheShownOne() {
        ThActivity th = openThirdMenuIcon(0);
        tap(th.findViewById(R.id.btn_pick));
        ShadowActivity.IntentForResult request = shadowOf(th).getNextStartedActivityForResult();
        IconsPickerActivity picker = Robolectric.buildActivity(IconsPickerActivity.class, request.intent).setup().get();
        tap(((ViewGroup) picker.findViewById(R.id.ll_tabs)).getChildAt(4));
        // The loop keeps the grid of the last visible fragment, which after tapping the fifth tab
        // is that tab's page; if no fragment is visible, grid stays null and tapItem fails.
        RecyclerView grid = null;
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                grid = fragment.requireView().findViewById(R.id.recycler_icons_picker);
            }
        }
        tapItem(grid, 3);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Fifth tab, position 3 gives the fourth icon of the fifth set, which the picker returns
        // in the "icon" extra as it finishes.
        assertEquals(R.mipmap.ic_icons5_04, result.getIntExtra("icon", 0));

        // Passing the original request intent matches the pending request, so ThActivity handles
        // the result as it would after a real pick.
        shadowOf(th).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertTrue(shows(th.findViewById(R.id.iv_icon), R.mipmap.ic_icons5_04));
    }

    @Test
    public void cropPanelCropsToTheChosenRatioOrLeavesUncropped() {
        ThActivity th = openThirdMenuIcon(1);
        tap(th.findViewById(R.id.btn_crop));
        Intent crop = shadowOf(th).getNextStartedActivity();
        HbActivity hb = Robolectric.buildActivity(HbActivity.class, crop).setup().get();
        BeautifyImageView view = hb.findViewById(R.id.biv_crop);
        Bitmap before = picture(view);

        // Ratio item 3 is 16:9: the width is kept and the height becomes width times 9/16, within
        // one pixel, so 400 wide gives 225 high.
        tapItem(hb.findViewById(R.id.rv), 3);
        tap(hb.findViewById(R.id.btn_confirm_crop));
        Bitmap cropped = picture(view);
        assertEquals(before.getWidth(), cropped.getWidth());
        assertEquals(before.getWidth() * 9 / 16, cropped.getHeight(), 1);

        tap(hb.findViewById(R.id.btn_cancel_crop));
        assertTrue(hb.isFinishing());
    }
}
