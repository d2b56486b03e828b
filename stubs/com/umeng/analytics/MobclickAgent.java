/*
 * Stand-in for the third-party analytics agent, which no package registry serves. Each call writes
 * one line to the log under this class's tag and does nothing else.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void a() {
        Log.i(TAG, "a");
    }

    public static void b() {
        Log.i(TAG, "b");
    }

    public static void c(Context context) {
        Log.i(TAG, "c");
    }

    /**
     * Only logs; the real agent records events for sending.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "onEvent " + eventId + " " + label);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
