/*
 * Relays FavoriteLoader results: it clears the fragment's loader field so the next onResume can
 * load again, and only for load code 0 posts the foods to the fragment's handler.
 */
package com.meldatra.babyfood.ui.category;

import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.loader.FavoriteLoader;

import java.util.ArrayList;

final class FavoriteLoadCallback implements FavoriteLoader.FavoriteLoadListener
{
    final FavoriteListFragment fragment;
    
    FavoriteLoadCallback(FavoriteListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean isDestroyed()
    {
        return fragment.destroyed;
    }

    @Override
    public final void onLoaded(int loadCode, ArrayList<FoodItem> foods)
    {
        fragment.loader = null;
        if(loadCode == 0)
        {
            fragment.handler.post(new FavoriteUpdateRunnable(this, foods));
        }
    }
}
