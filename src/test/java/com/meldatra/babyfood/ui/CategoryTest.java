/*
 * Walks the category tree on the first main tab under Robolectric. A parent category opens its
 * sub-categories in a new screen, a leaf opens its foods, and a food opens its detail; each new
 * screen carries the tapped name as its title. A second test recreates the sub-category screen and
 * then starts SmartFragmentActivity with no fragment class.
 */
package com.meldatra.babyfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.ui.activity.MainActivity;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Waits until the adapter holds exactly rows rows and, unless rows is 0, at least one row has
     * been laid out as a child view, so callers can reach into it.
     */
    static ListView list(View screen, int rows) {
        ListView list = (ListView) screen.findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getCount() == rows && (rows == 0 || list.getChildCount() > 0));
        return list;
    }

    @Test
    public void browsesCategoriesSubCategoriesAndFoods() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView grid = list(AppTest.page(main, 0), 2);
        // Two rows of two cells each; every cell gives its name, then its count.
        assertEquals(Arrays.asList("Purees", "2", "Porridges", "2", "Finger foods", "2", "Soups", "2"),
                Screens.texts(grid));
        ViewGroup firstRow = (ViewGroup) grid.getChildAt(0);
        // Waits for the first cell's picture to load before tapping.
        Screens.waitFor(() -> firstRow.findViewById(R.id.item_icon) != null
                && ((android.widget.ImageView) firstRow.findViewById(R.id.item_icon)).getDrawable() != null);

        // Purees has sub-categories: they open in a new screen titled with its name.
        firstRow.getChildAt(0).performClick();
        // Screens.next builds the activity that the click started, from the same intent.
        Activity purees = Screens.next(main);
        ActionBar bar = (ActionBar) purees.findViewById(R.id.action_bar);
        assertEquals("Purees", bar.titleView.getText().toString());
        // A single row holds both sub-categories.
        ListView subs = list(purees.getWindow().getDecorView(), 1);
        assertEquals(Arrays.asList("Fruit purees", "3", "Vegetable purees", "2"), Screens.texts(subs));

        // Fruit purees is a leaf: its foods open.
        ((ViewGroup) subs.getChildAt(0)).getChildAt(0).performClick();
        Activity fruits = Screens.next(purees);
        ListView foods = list(fruits.getWindow().getDecorView(), 3);
        assertEquals("Fruit purees",
                ((ActionBar) fruits.findViewById(R.id.action_bar)).titleView.getText().toString());
        assertTrue(Screens.texts(foods).containsAll(Arrays.asList("Pear puree", "Banana mash", "Apple puree")));
        // The three food rows give six texts in all.
        assertEquals(6, Screens.texts(foods).size());

        // A tap opens the food's detail under its own title.
        foods.performItemClick(foods.getChildAt(0), 0, 0);
        Activity detail = Screens.next(fruits);
        // The detail title must equal the first text of the tapped row.
        assertEquals(Screens.texts(foods.getChildAt(0)).get(0),
                ((ActionBar) detail.findViewById(R.id.action_bar)).titleView.getText().toString());

        ((ActionBar) fruits.findViewById(R.id.action_bar)).leftButton.performClick();
        // The action bar's left button finishes the foods screen.
        assertTrue(fruits.isFinishing());
    }

    @Test
    public void subCategoryScreenSurvivesRecreateAndEndsWithoutAFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) list(AppTest.page(main, 0), 2).getChildAt(0)).getChildAt(0).performClick();
        ActivityController<SmartFragmentActivity> purees = Robolectric.buildActivity(
                SmartFragmentActivity.class, shadowOf(main).getNextStartedActivity()).setup();

        // After a recreate, the container must hold a single fragment view and still list both
        // sub-categories.
        purees.recreate();
        assertEquals(1, ((ViewGroup) purees.get().findViewById(R.id.fragment_container)).getChildCount());
        assertEquals(Arrays.asList("Fruit purees", "3", "Vegetable purees", "2"),
                Screens.texts(list(purees.get().getWindow().getDecorView(), 1)));

        // Without a fragment class to load, the screen ends instead of crashing.
        assertTrue(Robolectric.buildActivity(SmartFragmentActivity.class, new Intent()).setup().get().isFinishing());
    }
}
