package org.jetbrains.anko;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for Anko's text-colour helper (Anko is not served by any registry): a(view, colorRes)
 * sets the view's text colour from a colour resource.
 */
public final class b {
    private b() {
    }

    public static void a(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
