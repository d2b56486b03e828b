/*
 * Handles the action bar's left button for CategoryListFragment by calling
 * NavigationHelper.navigateBack; it does nothing once the fragment is detached and getActivity
 * returns null.
 */
package com.meldatra.babyfood.ui.category;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.meldatra.babyfood.ui.navigation.NavigationHelper;

final class CategoryNavigateListener implements View.OnClickListener
{
    final CategoryListFragment fragment;
    
    CategoryNavigateListener(CategoryListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v)
    {
        FragmentActivity activity = fragment.getActivity();
        if(activity != null)
        {
            NavigationHelper.navigateBack(activity);
        }
    }
}
