package com.meldatra.babyfood.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default SharedPreferences.
 */
public final class PrefsHelper {
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Default preferences, a different file from the "smart_pref" one EventCounter writes;
        // defValue comes back when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * @return the stored text, or null when none is stored
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
