package com.meldatra.babyfood.util;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * In-memory drawable cache; DrawableCache synchronizes on it around every call.
 */
public final class DrawableMemoryCache {
    /**
     * A plain map with no locking of its own; a null key or drawable is stored like any other.
     */
    private final HashMap<String, Drawable> drawables = new HashMap<String, Drawable>();

    /**
     * Returns null both for a missing key and for a key stored with a null drawable.
     */
    public final Drawable get(String key) {
        return drawables.get(key);
    }

    public final void put(String key, Drawable drawable) {
        drawables.put(key, drawable);
    }
}
