/*
 * Checks the bottom tabs: a fresh MainActivity is opened on each of the five tab positions, and
 * exactly one fragment may be visible, of the class listed at that index.
 */
package com.renvotec.voasd.uizero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.renvotec.voasd.uizero.activity.MainActivity;
import com.renvotec.voasd.uizero.fragment.IconFragment;
import com.renvotec.voasd.uizero.fragment.InterSpeedFragment;
import com.renvotec.voasd.uizero.fragment.MineFragment;
import com.renvotec.voasd.uizero.fragment.PasswordMakeFragment;
import com.renvotec.voasd.uizero.fragment.SignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsScreenAlone() {
        // The order here must match the children of the tab bar, because openTab taps the child
        // whose index is the tab number.
        Class<?>[] screens = {IconFragment.class, SignFragment.class, PasswordMakeFragment.class,
                InterSpeedFragment.class, MineFragment.class};
        for (int tab = 0; tab < screens.length; tab++) {
            MainActivity activity = AppRule.openTab(tab);
            List<Fragment> visible = new ArrayList<>();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    visible.add(fragment);
                }
            }
            // Counting only visible fragments catches a page from another tab that stays shown
            // next to the new one.
            assertEquals(1, visible.size());
            assertTrue(screens[tab].isInstance(visible.get(0)));
        }
    }
}
