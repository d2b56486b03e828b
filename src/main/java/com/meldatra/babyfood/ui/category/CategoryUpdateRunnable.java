/*
 * Runs on the fragment's handler to hand loaded categories to the adapter; the list is set before
 * notifyDataSetChanged so the redraw counts rows from the new data.
 */
package com.meldatra.babyfood.ui.category;

import com.meldatra.babyfood.model.CategoryItem;

import java.util.ArrayList;

final class CategoryUpdateRunnable implements Runnable
{
    final CategoryLoadCallback callback;
    
    final ArrayList<CategoryItem> categories;
    
    CategoryUpdateRunnable(CategoryLoadCallback callback, ArrayList<CategoryItem> categories)
    {
        this.callback = callback;
        this.categories = categories;
    }
    
    @Override
    public final void run()
    {
        callback.fragment.adapter.setCategories(categories);
        callback.fragment.adapter.notifyDataSetChanged();
    }
}
