/*
 * Runs on the favorite fragment's handler to give loaded foods to the adapter, setting the list
 * before notifyDataSetChanged so the redraw counts the new rows.
 */
package com.meldatra.babyfood.ui.category;

import com.meldatra.babyfood.model.FoodItem;

import java.util.ArrayList;

final class FavoriteUpdateRunnable implements Runnable
{
    final FavoriteLoadCallback callback;
    
    final ArrayList<FoodItem> foods;
    
    FavoriteUpdateRunnable(FavoriteLoadCallback callback, ArrayList<FoodItem> foods)
    {
        this.callback = callback;
        this.foods = foods;
    }
    
    @Override
    public final void run()
    {
        callback.fragment.adapter.setItems(foods);
        callback.fragment.adapter.notifyDataSetChanged();
    }
}
