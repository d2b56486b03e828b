/*
 * Stand-in for the third-party log helper, which no package registry serves. Each call writes one
 * line to the log under this class's tag and does nothing else.
 */
package com.umeng.common;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "a_2";

    public static void d(String tag, String message, Exception e) {
        Log.d(TAG, tag + ": " + message + ": " + e);
    }
}
