/*
 * Checks, under Robolectric, that FoodListLoader filters food names without regard to case once
 * its load has finished. It also checks that an empty or a null filter brings back the whole list
 * of 11.
 */
package com.meldatra.babyfood.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.model.FoodItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FoodListLoaderTest {

    @Test
    public void filterIgnoresCaseAndAnEmptyFilterShowsAll() {
        // Collects the arg1 of every message the loader posts to its observer. The handler runs on
        // the main looper, which Screens.waitFor drives.
        final ArrayList<Integer> events = new ArrayList<Integer>();
        FoodListLoader loader = new FoodListLoader(RuntimeEnvironment.getApplication());
        loader.addObserver(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                events.add(msg.arg1);
            }
        });
        assertTrue(loader.getItems().isEmpty());
        Screens.waitFor(() -> events.contains(4));

        // "mAsH" matches "Banana mash" and "Mashed pumpkin" only because case is ignored, and the
        // two must come back in that order.
        loader.setFilter("mAsH");
        ArrayList<FoodItem> items = loader.getItems();
        assertEquals(2, items.size());
        assertEquals("Banana mash", items.get(0).name);
        assertEquals("Mashed pumpkin", items.get(1).name);

        loader.setFilter("");
        assertEquals(11, loader.getItems().size());
        loader.setFilter(null);
        assertEquals(11, loader.getItems().size());
    }
}
