/*
 * Keeps the single Application object in a static field and starts LitePal when the process
 * starts. Other classes then reach resources, preferences and the clipboard through getInstance().
 */
package com.renvotec.voasd.uizero;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;

import org.litepal.LitePal;

/**
 * The application: one instance, reachable from anywhere, and the LitePal start.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getInstance() returns null, so the static preference and icon
        // lookups depend on this line.
        instance = this;
        LitePal.initialize(this);
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip carries no label, only the plain text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
