/*
 * Tests the picture editor tab, opened fresh before each test, by reading the edited picture back
 * through BeautifyImageView.saveImage and counting or comparing its pixels. The mode check boxes
 * cb_picture_edit1 to 4 decide what the shared list rv_background does and whether the crop panel
 * shows, so several tests tap one of them first. The test itself answers the activities the editor
 * starts for a result, the colour picker dialog and the permission request. Saving is checked in
 * the LitePal table picturemodel.
 */
package com.renvotec.voasd.uizero;

import static com.renvotec.voasd.uizero.AppRule.find;
import static com.renvotec.voasd.uizero.AppRule.idle;
import static com.renvotec.voasd.uizero.AppRule.picture;
import static com.renvotec.voasd.uizero.AppRule.tap;
import static com.renvotec.voasd.uizero.AppRule.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.MainActivity;
import com.renvotec.voasd.uizero.activity.SuckActivity;
import com.renvotec.voasd.uizero.fragment.SignFragment;
import com.renvotec.voasd.uizero.view.BeautifyImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignFragmentTest {
    private MainActivity main;
    private BeautifyImageView view;

    @Before
    public void openEditor() {
        main = AppRule.openTab(1);
        view = main.findViewById(R.id.biv_picture_edit);
    }

    /**
     * Counts only pixels whose ARGB value equals the colour exactly, so shaded or blended pixels
     * are left out.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Reads the pixel at the integer centre, for example (400, 300) in an 800 by 600 picture.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void textInTheListedColourLandsOnThePictureAndBlankTextKeepsTheDialog() {
        int red = main.getColor(R.color.red);
        // With no mode box tapped, item 2 of this list opens a text dialog; in the next test,
        // after the third mode box, the same position sets a background instead.
        tapItem(main.findViewById(R.id.rv_background), 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        EditText input = find(window, EditText.class, null);

        // Spaces alone are refused: the dialog stays open with a toast and no red pixel is drawn.
        input.setText("   ");
        tap(find(window, TextView.class, "确定"));
        assertTrue(dialog.isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(picture(view), red));

        // Spaces around real text do not block it; the dialog closes and red pixels now appear.
        input.setText("  Hi  ");
        tap(find(window, TextView.class, "确定"));
        assertFalse(dialog.isShowing());
        assertTrue(count(picture(view), red) > 0);
    }

    @Test
    public void backgroundListColourPickerAndPhotoReplaceThePicture() throws Exception {
        // After the third mode box, item 2 of the list is a plain background whose centre pixel is
        // exactly 0xFFBBDEFB.
        tap(main.findViewById(R.id.cb_picture_edit3));
        tapItem(main.findViewById(R.id.rv_background), 2);
        assertEquals(0xFFBBDEFB, centre(picture(view)));

        tap(main.findViewById(R.id.qib_color));
        SignFragment sign = AppRule.shown(main, SignFragment.class);
        // The colour picker is a dialog fragment in SignFragment's child manager under the tag
        // "color_picker", and its root view is itself the list.
        DialogFragment picker = (DialogFragment) sign.getChildFragmentManager().findFragmentByTag("color_picker");
        tapItem((RecyclerView) picker.requireView(), 6);
        Bitmap filled = picture(view);
        // Position 6 fills an 800 pixel wide picture with one colour: the corner matches the
        // centre, and the red and blue channels lie within 8 of R.color.blue.
        assertEquals(800, filled.getWidth());
        int blue = main.getColor(R.color.blue);
        int corner = filled.getPixel(0, 0);
        assertEquals(corner, centre(filled));
        assertEquals(Color.blue(blue), Color.blue(corner), 8);
        assertEquals(Color.red(blue), Color.red(corner), 8);

        // A 40 by 30 green PNG is written to the cache dir and returned as the chosen content;
        // sameAs then also requires the picture to take that 40 by 30 size.
        File photo = new File(main.getCacheDir(), "photo.png");
        Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(main.findViewById(R.id.qib_pics));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertTrue(picture(view).sameAs(green));
    }

    @Test
    public void stickerPickedInSuckActivityIsAddedToThePicture() {
        // The second mode box starts SuckActivity for a result with flagtype 2; tapping position 2
        // in the second group answers at once with pos 1 and flag 2.
        tap(main.findViewById(R.id.cb_picture_edit2));
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2, request.intent.getIntExtra("flagtype", 0));
        SuckActivity suck = Robolectric.buildActivity(SuckActivity.class, request.intent).setup().get();
        tapItem((RecyclerView) ((LinearLayout) suck.findViewById(R.id.ll_groups)).getChildAt(1), 2);
        Intent result = shadowOf(suck).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(suck).getResultCode());
        assertEquals(1, result.getIntExtra("pos", -1));
        assertEquals(2, result.getIntExtra("flag", -1));

        // Once the result reaches MainActivity, the sticker's centre pixel must appear at the
        // picture's centre.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle();
        Bitmap sticker = BitmapFactory.decodeResource(main.getResources(), R.mipmap.sticker2_03);
        assertEquals(centre(sticker), centre(picture(view)));
    }

    @Test
    public void cropPanelCropsToTheRatioOnConfirmAndCancelLeavesThePicture() {
        View panel = main.findViewById(R.id.fl_picture_edit);
        // The first click is not followed by idling; after the second click the panel must be
        // visible.
        main.findViewById(R.id.cb_picture_edit4).performClick();
        tap(main.findViewById(R.id.cb_picture_edit4));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Ratio item 3 crops to 16:9 on confirm: 800 wide gives 450 high, within one pixel.
        tapItem(panel.findViewById(R.id.rv), 3);
        tap(panel.findViewById(R.id.btn_confirm_crop));
        assertEquals(View.GONE, panel.getVisibility());
        Bitmap cropped = picture(view);
        assertEquals(cropped.getWidth() * 9 / 16, cropped.getHeight(), 1);

        tap(main.findViewById(R.id.cb_picture_edit4));
        // Choosing item 0 and then cancelling must leave the cropped picture unchanged.
        tapItem(panel.findViewById(R.id.rv), 0);
        tap(panel.findViewById(R.id.btn_cancel_crop));
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(picture(view).sameAs(cropped));

        tap(main.findViewById(R.id.cb_picture_edit4));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Switching to the first mode box hides the open crop panel.
        tap(main.findViewById(R.id.cb_picture_edit1));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void ratioMenuResizesTheCanvas() {
        View canvas = main.findViewById(R.id.rlall);
        assertEquals(canvas.getWidth(), canvas.getHeight());
        // The canvas starts square; item 1 makes it half again as tall as it is wide, so 400 wide
        // gives 600 high, within two pixels.
        tapItem(main.findViewById(R.id.rv_scale), 1);
        idle();
        assertEquals(canvas.getWidth() * 3 / 2, canvas.getHeight(), 2);
        tapItem(main.findViewById(R.id.rv_scale), 3);
        idle();
        // The parent's width is read while another ratio is set, and item 0 must bring the canvas
        // back to a square of exactly that width.
        int full = ((View) canvas.getParent()).getWidth();
        tapItem(main.findViewById(R.id.rv_scale), 0);
        idle();
        assertEquals(full, canvas.getWidth());
        assertEquals(full, canvas.getHeight());
    }

    @Test
    public void saveWithPermissionWritesAPngAndStoresItsPath() {
        // With the permission granted beforehand, save writes a PNG, stores its path as the only
        // picturemodel row and shows the success toast.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main.findViewById(R.id.qib_save));
        try (Cursor rows = LitePal.getDatabase().rawQuery("SELECT path FROM picturemodel", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertTrue(BitmapFactory.decodeFile(rows.getString(0)).getWidth() > 0);
        }
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithPermissionDeniedSavesNothing() {
        tap(main.findViewById(R.id.qib_save));
        // The denial goes straight to the activity's permission callback, with the request's own
        // code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // Looking in sqlite_master shows the picturemodel table was never created, and no toast
        // appeared.
        try (Cursor tables = LitePal.getDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE name = ?", new String[]{"picturemodel"})) {
            assertEquals(0, tables.getCount());
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
