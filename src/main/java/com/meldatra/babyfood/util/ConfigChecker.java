package com.meldatra.babyfood.util;

import android.content.Context;

import com.meldatra.babyfood.Config;

/**
 * Tells whether InitApp has filled in Config's sizes; they stay 0 until then.
 */
public final class ConfigChecker {
    /**
     * The context is not read; all four sizes must be positive to count as set.
     */
    public static boolean isValid(Context context) {
        return Config.itemWidth > 0 && Config.itemHeight > 0
                && Config.thumbWidth > 0 && Config.thumbHeight > 0;
    }
}
