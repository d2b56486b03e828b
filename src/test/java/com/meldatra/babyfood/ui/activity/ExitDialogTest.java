/*
 * Drives the exit dialog that MainActivity shows on Back. The dialog's kind is chosen by the int
 * stored under "app_exit_dialog_type" in the "smart_pref" preferences. With nothing stored,
 * storedType reads 1 and the support dialog appears; its positive button opens the market page and
 * stores 2, which gives the share dialog on the next start. Its check box stores 3, after which
 * Back finishes the activity without any dialog, and a stored 4 gives the recommend dialog. Each
 * test builds fresh activities with start.
 */
package com.meldatra.babyfood.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ui.dialog.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /** Starts the app and presses Back; answers the exit dialog it shows, or null. */
    private static ExitDialog back(MainActivity main) {
        // Sends a full key press, down then up, and then returns the activity's exitDialog field,
        // which is null when no dialog was made.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return main.exitDialog;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String message(ExitDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static int storedType() {
        // The default of 1 is what this read returns when nothing is stored, matching the support
        // dialog seen in the first test.
        return RuntimeEnvironment.getApplication().getSharedPreferences("smart_pref", Context.MODE_PRIVATE)
                .getInt("app_exit_dialog_type", 1);
    }

    @Test
    public void firstBackShowsTheSupportDialogWhoseExitClosesTheApp() {
        MainActivity main = start();
        ExitDialog dialog = back(main);
        assertTrue(dialog.isShowing());
        assertEquals("Leaving already?", dialog.titleView.getText().toString());
        assertEquals(main.getString(R.string.app_exit_dialog_type_support), message(dialog));
        assertFalse(main.isFinishing());

        // The negative button is the exit choice: it dismisses the dialog and also finishes the
        // activity.
        dialog.getNegativeButton().performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportOpensTheMarketAndTheNextDialogAsksToShare() {
        MainActivity main = start();
        back(main).getPositiveButton().performClick();
        // shadowOf records the intent started by the positive button; its data is the market URI
        // for the app's own package.
        assertEquals("market://details?id=com.meldatra.babyfood",
                shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(2, storedType());

        // A second activity started in the same test reads the stored 2, so the stored type
        // carries over between activity instances.
        ExitDialog share = back(start());
        assertEquals(main.getString(R.string.app_exit_dialog_type_share), message(share));
        assertEquals("Share", share.getPositiveButton().getText().toString());
    }

    @Test
    public void noRemindMakesTheNextStartFinishAtOnce() {
        // Checking the box alone, with no button pressed, already stores 3.
        back(start()).checkBox.performClick();
        assertEquals(3, storedType());

        MainActivity next = start();
        // At type 3 no dialog is made, so back returns null, yet the activity still finishes.
        assertNull(back(next));
        assertTrue(next.isFinishing());
    }

    @Test
    public void backWhileTheDialogShowsOnlyClosesIt() {
        MainActivity main = start();
        ExitDialog dialog = back(main);
        // The dialog's own Back closes only the dialog; the activity stays open.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void typeFourShowsTheRecommendDialog() {
        RuntimeEnvironment.getApplication().getSharedPreferences("smart_pref", Context.MODE_PRIVATE)
                .edit().putInt("app_exit_dialog_type", 4).commit();
        ExitDialog dialog = back(start());
        assertEquals(dialog.getContext().getString(R.string.ads_recommend_dialog_content), message(dialog));
        // getLatestDialog confirms that the recommend dialog is the one most recently shown.
        assertEquals(ShadowDialog.getLatestDialog(), dialog);
    }
}
