package com.meldatra.babyfood.prefs;

import android.content.Context;

/**
 * Writes to the "smart_pref" SharedPreferences, the file MainActivity reads its counters from.
 */
public final class EventCounter {
    public static void putInt(Context context, String key, int value) {
        // commit writes before returning; the application context keeps no activity alive.
        context.getApplicationContext().getSharedPreferences("smart_pref", Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }
}
