/*
 * Shows the categories under one parent as a two-column grid and opens the next screen when a
 * category is tapped. onCreate reads the parent id, chapter flag and title from its arguments and
 * starts a CategoryLoader. The loader reports through CategoryLoadCallback, which posts a
 * CategoryUpdateRunnable to this fragment's handler to fill the adapter. onCreateView wires the
 * action bar, list, empty view and ads, and onDestroy sets the destroyed flag that the callback
 * passes on to the loader. A tap opens either another CategoryListFragment for the child
 * categories or a FoodListFragment, both hosted by SmartFragmentActivity.
 */
package com.meldatra.babyfood.ui.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.ads.AdManager;
import com.meldatra.babyfood.db.FoodDatabase;
import com.meldatra.babyfood.model.CategoryItem;
import com.meldatra.babyfood.loader.CategoryLoader;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

public class CategoryListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        CategoryAdapter.OnCategoryClickListener
{
    private static final String             TAG         = CategoryListFragment.class
                                                      .getSimpleName();
    
    private Context                         context;
    
    private String                          title;
    
    private int                             parentId;
    
    private boolean                         isChapter;
    
    private AdManager                       adManager   = AdManager.create();
    
    private ActionBar                       actionBar;
    
    private ListView                        listView;
    
    CategoryAdapter                         adapter;
    
    CategoryLoader                          loader;
    
    boolean                                 destroyed   = false;
    
    final Handler                           handler     = new Handler();
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        // Keeps the application context, which outlives the activity; onAttach runs before
        // onCreate, so the adapter and loader created there get a non-null context.
        this.context = activity.getApplicationContext();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = this.getArguments();
        // Without arguments isChapter stays false, parentId 0 and title null; with arguments, a
        // missing chapter flag defaults to true instead.
        if (bundle != null)
        {
            isChapter = bundle.getBoolean("extra_is_chapter", true);
            parentId = bundle.getInt("extra_parent_id", 0);
            title = bundle.getString("extra_title");
        }
        
        adapter = new CategoryAdapter(context);
        // CategoryLoadCallback clears this field when a load finishes, so a load is only started
        // when none is held.
        if (loader == null)
        {
            loader = new CategoryLoader(context,
                    new CategoryLoadCallback(this), isChapter, parentId);
            loader.start();
        }
    }
    
    @Override
    public void onDestroy()
    {
        // CategoryLoadCallback.isDestroyed reports this flag to the loader.
        destroyed = true;
        adManager.release();
        super.onDestroy();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        
        actionBar = (ActionBar) view.findViewById(R.id.action_bar);
        actionBar.leftButton
                .setOnClickListener(new CategoryNavigateListener(this));
        actionBar.titleView.setText(title);
        
        listView = (ListView) view.findViewById(android.R.id.list);
        TextView emptyView = (TextView) view.findViewById(R.id.list_empty_view);
        // The empty view shows until the first load posts categories, because the adapter reports
        // zero rows while its list is null.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The adapter made in onCreate survives view recreation, so categories already loaded come
        // back without a new load.
        listView.setAdapter(adapter);
        
        // Cell taps reach onCategoryClick through the adapter, since a row holds two categories
        // and a row click cannot tell them apart.
        adapter.setOnCategoryClickListener(this);
        
        adManager.initViews(this, view);
        
        // Marks the view ready and replays a markVisible that arrived before the view existed.
        viewCreated = true;
        if(pendingVisible)
        {
            markVisible();
        }
        
        return view;
    }
    
    @Override
    public void onDestroyView()
    {
        viewCreated = false;
        super.onDestroyView();
    }
    
    @Override
    public final void markVisible()
    {
        super.markVisible();
        
        if(viewCreated)
        {
        }
    }
    
    @Override
    public final void markHidden()
    {
        super.markHidden();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        CategoryItem item = adapter.getCategoryAt(position);
        if (item != null)
        {
            Activity activity = getActivity();
            if (activity != null)
            {
            }
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
    }
    
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id)
    {
        adapter.getCategoryAt(position);
        
        return false;
    }
    
    @Override
    public final boolean isBusy()
    {
        return false;
    }

    @Override
    public final void onCategoryClick(CategoryItem item)
    {
        if(item != null)
        {
            Activity activity = getActivity();
            if(activity != null)
            {
                if(FoodDatabase.hasSubCategories(context, item.id))
                {
                    // A category with sub-categories opens this same fragment again with the
                    // tapped id as the new parent and the same chapter flag, so navigation can go
                    // any number of levels deep.
                    Intent intent = new Intent(activity, SmartFragmentActivity.class);
                    intent.putExtra("extra_fragment_class_name", CategoryListFragment.class.getName());
                    intent.putExtra("extra_title", item.name);
                    intent.putExtra("extra_is_chapter", isChapter);
                    intent.putExtra("extra_parent_id", item.id);
                    startActivity(intent);
                    // Called right after starting the activity, as overridePendingTransition
                    // requires, so the new screen slides in from the right.
                    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                else
                {
                    // A leaf category opens FoodListFragment with its id as the parent; the
                    // chapter flag is not passed on.
                    Intent intent = new Intent(activity, SmartFragmentActivity.class);
                    intent.putExtra("extra_fragment_class_name", FoodListFragment.class.getName());
                    intent.putExtra("extra_title", item.name);
                    intent.putExtra("extra_parent_id", item.id);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        }
    }
}
