package com.renvotec.voasd.uizero;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.MainActivity;

import org.robolectric.Robolectric;

/** What every test does as a user: open the app on a tab, tap, let the main looper run. */
public final class AppRule {
    private AppRule() {
    }

    public static MainActivity openTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((LinearLayout) activity.findViewById(R.id.ll_tabs)).getChildAt(tab));
        return activity;
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that class the activity shows now. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }
}
