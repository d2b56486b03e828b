/*
 * Drives CategoryLoader and FoodListThread by calling run() directly on the test thread, so each
 * callback has fired before the next line runs. One list records the codes both loaders deliver.
 * The first test blocks the database copy to get failure codes. The second shows that a cancelled
 * food load reports 1 with an empty list, that a destroyed category listener hears nothing, and
 * that a normal food load reports 0 with 11 foods.
 */
package com.meldatra.babyfood.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldatra.babyfood.model.CategoryItem;
import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.task.FoodListThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/**
 * The codes the loaders report when the food database cannot be read or the work is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderFailureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Codes from both loaders, in the order their callbacks ran; the assertions index it by that
     * order.
     */
    private final ArrayList<Integer> codes = new ArrayList<Integer>();

    /**
     * The items passed by the latest food callback.
     */
    private ArrayList<FoodItem> foods;

    /**
     * destroyed is what isDestroyed answers. With true, the loader must not call onLoaded, so no
     * code is added.
     */
    private CategoryLoader.CategoryLoadListener categoryListener(final boolean destroyed) {
        return new CategoryLoader.CategoryLoadListener() {
            @Override
            public boolean isDestroyed() {
                return destroyed;
            }

            @Override
            public void onLoaded(int loadCode, ArrayList<CategoryItem> categories) {
                codes.add(loadCode);
            }
        };
    }

    private FoodListThread.Callback foodCallback(final boolean cancelled) {
        return new FoodListThread.Callback() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoaded(int statusCode, ArrayList<FoodItem> items) {
                codes.add(statusCode);
                foods = items;
            }
        };
    }

    @Test
    public void unreadableDatabaseGivesFailureCodes() {
        // A folder where the database copy belongs cannot be opened as a database.
        assertTrue(new File(context.getCacheDir(), "baby_food.db").mkdirs());

        new CategoryLoader(context, categoryListener(false), false, 0).run();
        new FoodListThread(context, foodCallback(false), -1).run();

        // Both loaders must still answer: the category code is anything but 0, the food status is
        // 2, and the food list is not null even on failure.
        assertEquals(2, codes.size());
        assertTrue(codes.get(0) != 0);
        assertEquals(2, (int) codes.get(1));
        assertNotNull(foods);
    }

    @Test
    public void cancelledAndDestroyedLoadsDeliverNothing() {
        new FoodListThread(context, foodCallback(true), -1).run();
        assertEquals(1, (int) codes.get(0));
        assertEquals(0, foods.size());

        new CategoryLoader(context, categoryListener(true), false, 0).run();
        assertEquals(1, codes.size());

        new FoodListThread(context, foodCallback(false), -1).run();
        assertEquals(0, (int) codes.get(1));
        assertEquals(11, foods.size());
    }
}
