package com.meldatra.babyfood;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Test helpers: waits for the app's background threads while the main looper runs on, follows the
 * activity an activity started, and reads the texts a screen shows.
 */
public final class Screens {
    /**
     * Polls at most 500 times. Each round advances the main looper 20 ms and then sleeps 10 ms, so
     * a timeout takes about 5 s of real sleep and 10 s of looper time.
     */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 500; i++) {
                // The looper runs before each check, so posted results are delivered first; a
                // condition that is always true therefore just idles the looper once.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception thrown by the condition fails the test at once instead of being
            // retried.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    /** Builds, starts and shows the activity that the given one started last. */
    public static Activity next(Activity from) {
        // Consumes the started intent: a second call returns the one before it, or fails when none
        // is left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            // An intent without an explicit component fails here with a NullPointerException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The intent is passed on so the new activity sees its extras.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown text views below the view, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<String>();
        collect(view, texts, false);
        return texts;
    }

    /** Like texts, but only those within the screen's bounds. */
    public static ArrayList<String> textsOnScreen(View view) {
        ArrayList<String> texts = new ArrayList<String>();
        collect(view, texts, true);
        return texts;
    }

    private static void collect(View view, ArrayList<String> texts, boolean onScreen) {
        // isShown also checks the ancestors, so a hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. getGlobalVisibleRect is false when no part of the view lies on
        // the screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first with the parent before its children, which gives layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }
}
