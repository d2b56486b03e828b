/*
 * Keeps a food as a favourite from its detail screen and removes it again, checking the favourites
 * page on the third main tab after each change. The detail is started directly through
 * SmartFragmentActivity with the extras it reads. A pause and resume of MainActivity makes the
 * page reload.
 */
package com.meldatra.babyfood.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.Screens;
import com.meldatra.babyfood.ui.activity.MainActivity;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.category.FoodDetailFragment;
import com.meldatra.babyfood.ui.widget.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /** The favourite button: the text item that the food detail adds to its action bar. */
    static TextView favoriteButton(Activity detail) {
        // Relies on the favourite item being the container's first child.
        View container = detail.findViewById(R.id.action_container);
        return (TextView) ((android.view.ViewGroup) container).getChildAt(0);
    }

    @Test
    public void keepsAFoodAndRemovesItAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_btn_third).performClick();
        View page = AppTest.page(main, 2);
        // The page starts with no rows.
        ListView list = CategoryTest.list(page, 0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartFragmentActivity.class);
        intent.putExtra("extra_fragment_class_name", FoodDetailFragment.class.getName());
        intent.putExtra("extra_title", "Carrot puree");
        // The fid selects the food whose name, texts and picture the detail shows.
        intent.putExtra("extra_fid", 3);
        Activity detail = Robolectric.buildActivity(SmartFragmentActivity.class, intent).setup().get();
        assertEquals("Carrot puree", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        for (int id : new int[] {R.id.ingredients, R.id.practice, R.id.prompt}) {
            assertTrue(((TextView) detail.findViewById(id)).getText().length() > 0);
        }
        ImageView picture = (ImageView) detail.findViewById(R.id.picture);
        // Waits for the food picture to load in the background.
        Screens.waitFor(() -> picture.getDrawable() != null);

        // The text flips between Keep and Unkeep right on click, with no reload.
        assertEquals("Keep", favoriteButton(detail).getText().toString());
        favoriteButton(detail).performClick();
        assertEquals("Unkeep", favoriteButton(detail).getText().toString());

        // Back on the main screen, the favourites reload.
        controller.pause().resume();
        CategoryTest.list(page, 1);
        // One row, showing the food's name and then the same prompt text as the detail.
        assertEquals(Arrays.asList("Carrot puree", ((TextView) detail.findViewById(R.id.prompt)).getText().toString()),
                Screens.texts(list));

        // The id argument is 3, the same fid the detail was opened with.
        list.performItemClick(list.getChildAt(0), 0, 3);
        Activity again = Screens.next(main);
        assertEquals("Carrot puree",
                ((ActionBar) again.findViewById(R.id.action_bar)).titleView.getText().toString());
        // The new detail reads the stored state, so it starts as Unkeep.
        assertEquals("Unkeep", favoriteButton(again).getText().toString());
        favoriteButton(again).performClick();
        assertEquals("Keep", favoriteButton(again).getText().toString());

        controller.pause().resume();
        CategoryTest.list(page, 0);
        // With no favourites left, the list has no rows and its empty view shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.list_empty_view).getVisibility());
    }
}
