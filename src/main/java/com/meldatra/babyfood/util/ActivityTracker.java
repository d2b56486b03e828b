/*
 * A lazily created singleton holding tags in a list, with each access synchronized. Duplicates are
 * kept and remove drops only the first match, so a tag added twice needs two removes; removing an
 * absent tag does nothing.
 */
package com.meldatra.babyfood.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * Keeps the tags of the activities that are alive now.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;

    private final ArrayList<String> tags = new ArrayList<String>();

    public static synchronized ActivityTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public final synchronized void add(String tag) {
        tags.add(tag);
    }

    public final synchronized void remove(String tag) {
        tags.remove(tag);
    }
}
