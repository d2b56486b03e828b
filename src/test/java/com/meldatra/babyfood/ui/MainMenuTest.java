/*
 * Taps each row of the fourth main tab's menu under Robolectric and checks what follows. It covers
 * the feedback form's check and sending, the share chooser, the store page for reviews along with
 * a stored preference, and the about dialog's version. It also covers the pro-edition row, which
 * shows only when a default preference enables it.
 */
package com.meldatra.babyfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.ui.activity.FeedBackActivity;
import com.meldatra.babyfood.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * The MainActivity built by the latest tap.
     */
    private MainActivity main;

    /** Opens tab 4 and taps the row. */
    private void tap(int row) {
        // Each tap builds a fresh MainActivity, so a preference set between taps is seen by the
        // new page.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_btn_more).performClick();
        // One main-looper step, so the fourth page's fragment exists before its row is looked up.
        Screens.waitFor(() -> true);
        AppTest.page(main, 3).findViewById(row).performClick();
    }

    private Intent nextIntent() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAFilledOne() {
        tap(R.id.menu_item_feedback);
        Activity form = Screens.next(main);
        assertTrue(form instanceof FeedBackActivity);

        // With the description empty, the send button shows a toast and keeps the form open.
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.description)).setText("More soups please");
        ((EditText) form.findViewById(R.id.contact)).setText("me@example.org");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        boolean sent = false;
        // Sending is checked through the log: some entry under this tag must hold the word
        // feedback and both entered texts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            sent |= item.msg.contains("feedback") && item.msg.contains("More soups please")
                    && item.msg.contains("me@example.org");
        }
        assertTrue(sent);
    }

    @Test
    public void shareStartsTheChooserWithTheShareText() {
        tap(R.id.menu_item_share);
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Baby Food: "));
    }

    @Test
    public void reviewOpensTheMarketAndStoresTheShareDialogType() {
        tap(R.id.menu_item_review);
        assertEquals("market://details?id=com.meldatra.babyfood", nextIntent().getDataString());
        // The default of 1 passed to getInt makes a missing key fail the check; the review tap
        // must have stored 2.
        assertEquals(2, main.getSharedPreferences("smart_pref", Context.MODE_PRIVATE)
                .getInt("app_exit_dialog_type", 1));
    }

    @Test
    public void aboutShowsTheVersion() {
        tap(R.id.menu_item_about);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void proEditionShowsOnlyWhenEnabled() {
        tap(R.id.menu_item_get_pro_edition);
        // The row is hidden by default, so the tap does nothing and no activity starts.
        assertEquals(View.GONE, AppTest.page(main, 3).findViewById(R.id.menu_item_get_pro_edition).getVisibility());
        assertEquals(null, nextIntent());

        // commit writes synchronously, so the flag is stored before the next tap builds its
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("get_pro_edition_enable", true).commit();
        tap(R.id.menu_item_get_pro_edition);
        assertEquals(View.VISIBLE, AppTest.page(main, 3).findViewById(R.id.menu_item_get_pro_edition).getVisibility());
        assertEquals("market://details?id=com.meldatra.babyfood.pro", nextIntent().getDataString());
    }
}
