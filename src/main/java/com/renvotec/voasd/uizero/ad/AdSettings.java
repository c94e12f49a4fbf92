/*
 * Static helpers that read and write one boolean in a private preferences file named ad_settings.
 * They reach the file through the App instance.
 */
package com.renvotec.voasd.uizero.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvotec.voasd.uizero.App;

/**
 * The user's personalised-ad choice, kept in SharedPreferences; on until turned off.
 */
public final class AdSettings {
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized_ad";

    private AdSettings() {
    }

    public static boolean isPersonalizedAdEnabled() {
        // With no stored value yet, personalised ads count as on.
        return prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply() writes to disk in the background, but later reads in this process already see
        // the new value.
        prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences prefs() {
        // Depends on App.onCreate having set the instance; before that, getInstance() returns
        // null.
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
