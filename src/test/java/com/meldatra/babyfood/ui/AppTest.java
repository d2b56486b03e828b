/*
 * Starts MainActivity under Robolectric and checks each of the four tab buttons. Each must bring
 * up its own pager page, be the only selected button and have its page's fragment view built.
 */
package com.meldatra.babyfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Tab buttons in pager order: TABS[i] must bring up page i.
     */
    private static final int[] TABS = {
            R.id.tab_btn_online, R.id.tab_btn_local, R.id.tab_btn_third, R.id.tab_btn_more
    };

    /** The view of the tab's page, as the pager's adapter names its fragments. */
    public static View page(MainActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        // null when that page's fragment has not been created yet.
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void startsAndEachTabButtonBringsUpItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(TABS[0]).isSelected());

        // Walking from the last tab down means every click moves away from the current page.
        // waitFor(() -> true) only runs the main looper for one 20 ms step, so the page change and
        // the fragment creation can happen.
        for (int i = TABS.length - 1; i >= 0; i--) {
            activity.findViewById(TABS[i]).performClick();
            Screens.waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < TABS.length; j++) {
                assertEquals(i == j, activity.findViewById(TABS[j]).isSelected());
            }
            assertNotNull(page(activity, i));
        }
    }
}
