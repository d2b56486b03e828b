/*
 * Stand-in for the third-party update agent, which no package registry serves. Each call writes
 * one line to the log under this class's tag; update never finds an update.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {
    private static final String TAG = "UmengUpdateAgent";

    public static void a() {
        Log.i(TAG, "a");
    }

    public static void update(Context context) {
        Log.i(TAG, "update: no update found");
    }
}
