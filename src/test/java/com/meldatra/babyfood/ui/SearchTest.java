/*
 * Exercises the food list on the page reached through the local tab button. It checks that the
 * list arrives in name order, that the filter box narrows the list and restores it, that a filter
 * with no match shows the empty view, and that tapping a filtered row opens a detail screen for
 * that food. The names helper turns list rows into plain strings so each check is a simple list
 * comparison.
 */
package com.meldatra.babyfood.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.ui.activity.MainActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** The food names the list shows, waiting until it shows the given number. */
    static ArrayList<String> names(View page, int count) {
        // Reads exactly count rows by position and casts each to FoodItem, so the adapter must
        // hold FoodItem objects and count must not exceed what the list holds.
        ListView list = CategoryTest.list(page, count);
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            names.add(((FoodItem) list.getItemAtPosition(i)).name);
        }
        return names;
    }

    @Test
    public void listsFiltersAndOpensFoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_btn_local).performClick();
        View page = AppTest.page(main, 1);

        ArrayList<String> all = names(page, 11);
        ArrayList<String> sorted = new ArrayList<String>(all);
        // Collections.sort uses String.compareTo, which is case-sensitive, so the list must
        // already be in that exact ascending order for the copy to match.
        java.util.Collections.sort(sorted);
        assertEquals(sorted, all);

        EditText filter = (EditText) page.findViewById(R.id.filter_edit_text);
        // The filter is "PUR" in upper case while the expected names hold "puree", so this check
        // requires the filter to match ignoring case.
        filter.setText("PUR");
        assertEquals(Arrays.asList("Apple puree", "Carrot puree", "Pear puree"), names(page, 3));
        // Clearing the filter must bring back all eleven names in their original order.
        filter.setText("");
        assertEquals(all, names(page, 11));
        filter.setText("xyz");
        // With zero rows to read, nothing is compared here; the visible empty view is what the
        // next line checks.
        names(page, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.list_empty_view).getVisibility());

        filter.setText("banana");
        ListView list = CategoryTest.list(page, 1);
        // Position 0 is the only row left after filtering for "banana".
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Screens.next(main);
        assertEquals("Banana mash",
                ((ActionBar) detail.findViewById(R.id.action_bar)).titleView.getText().toString());
        assertEquals("Banana mash", ((TextView) detail.findViewById(R.id.name)).getText().toString());
    }
}
