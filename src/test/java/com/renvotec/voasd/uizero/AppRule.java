package com.renvotec.voasd.uizero;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.activity.MainActivity;
import com.renvotec.voasd.uizero.view.BeautifyImageView;

import org.robolectric.Robolectric;

import java.time.Duration;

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

    /** Runs what is due on the main looper, frames and short animations included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the cell at that position of the list. */
    public static void tapItem(RecyclerView list, int position) {
        idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The picture a BeautifyImageView holds, as saveImage() writes it. */
    public static Bitmap picture(BeautifyImageView view) {
        return BitmapFactory.decodeFile(view.saveImage());
    }

    /** The first view under root of that type, showing that text if one is given. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
