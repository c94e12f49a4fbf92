/*
 * Tests the password maker tab: the type check boxes, the length field with its step buttons and
 * limits, and copying. start writes a length into the field, taps start and returns what the
 * password view shows. Each assertion can then check both the password and the field as the screen
 * rewrote it.
 */
package com.renvotec.voasd.uizero;

import static com.renvotec.voasd.uizero.AppRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordMakeTest {
    private MainActivity main;
    private EditText length;
    private TextView password;

    @Before
    public void openPasswordMaker() {
        main = AppRule.openTab(2);
        length = main.findViewById(R.id.num);
        password = main.findViewById(R.id.tv5);
    }

    private String start(String lengthText) {
        length.setText(lengthText);
        tap(main.findViewById(R.id.qib_start));
        return password.getText().toString();
    }

    @Test
    public void startMakesAPasswordOfTheCheckedTypeAndLength() {
        // Checking one type unchecks the others, so the password holds only digits or only
        // letters.
        tap(main.findViewById(R.id.cb_num));
        assertTrue(((CheckBox) main.findViewById(R.id.cb_num)).isChecked());
        assertFalse(((CheckBox) main.findViewById(R.id.cb_num_letter_icon)).isChecked());
        assertTrue(start("20").matches("[0-9]{20}"));

        tap(main.findViewById(R.id.cb_letter));
        assertFalse(((CheckBox) main.findViewById(R.id.cb_num)).isChecked());
        assertTrue(start("8").matches("[a-zA-Z]{8}"));
    }

    @Test
    public void startFallsBackTo12AndClampsToSixThroughThirty() {
        // An empty field falls back to 12, a length above 30 is clamped to 30, and one below 6
        // becomes 6 with a toast; each time the field is rewritten with the length actually used.
        assertEquals(12, start("").length());
        assertEquals("12", length.getText().toString());
        assertEquals(30, start("45").length());
        assertEquals("30", length.getText().toString());
        assertEquals(6, start("3").length());
        assertEquals("密码最短长度为6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepsGoFromTheTypedLengthAndStayWithinSixToThirty() {
        // Steps start from the field's value: the initial 12 goes to 13 and back again.
        tap(main.findViewById(R.id.qib_next));
        assertEquals("13", length.getText().toString());
        tap(main.findViewById(R.id.qib_pre));
        assertEquals("12", length.getText().toString());
        length.setText("20");
        tap(main.findViewById(R.id.qib_next));
        assertEquals("21", length.getText().toString());
        // With the field emptied, the step starts from the last length rather than 12: after 21,
        // the previous-step button gives 20.
        length.setText("");
        tap(main.findViewById(R.id.qib_pre));
        assertEquals("20", length.getText().toString());

        // At either limit a step leaves the value unchanged and shows a toast naming that limit.
        length.setText("30");
        tap(main.findViewById(R.id.qib_next));
        assertEquals("30", length.getText().toString());
        assertEquals("密码最长长度为30", ShadowToast.getTextOfLatestToast());

        length.setText("6");
        tap(main.findViewById(R.id.qib_pre));
        assertEquals("6", length.getText().toString());
        assertEquals("密码最短长度为6", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyPutsThePasswordOnTheClipboard() {
        String made = start("16");
        tap(main.findViewById(R.id.qib_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold exactly the password that was shown.
        assertEquals(made, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
