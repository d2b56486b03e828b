/*
 * Relays CategoryLoader results to the fragment: it clears the fragment's loader field and, only
 * for load code 0, posts the categories to the fragment's handler for the adapter.
 */
package com.meldatra.babyfood.ui.category;

import com.meldatra.babyfood.model.CategoryItem;
import com.meldatra.babyfood.loader.CategoryLoader;

import java.util.ArrayList;

final class CategoryLoadCallback implements CategoryLoader.CategoryLoadListener
{
    final CategoryListFragment fragment;
    
    CategoryLoadCallback(CategoryListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean isDestroyed()
    {
        return fragment.destroyed;
    }
    
    @Override
    public final void onLoaded(int loadCode, ArrayList<CategoryItem> categories)
    {
        fragment.loader = null;
        if(loadCode == 0)
        {
            // Posting moves the adapter update onto the handler's thread, whichever thread calls
            // onLoaded.
            fragment.handler.post(new CategoryUpdateRunnable(this, categories));
        }
    }
}
