/*
 * Lists favorite foods, one per row, and opens a food's detail screen on tap. The FoodAdapter is
 * made in onCreate, while a FavoriteLoader starts in onResume whenever none is running, so the
 * list is loaded again each time the fragment resumes. Results come back through
 * FavoriteLoadCallback and are posted to this fragment's handler as a FavoriteUpdateRunnable.
 * onDestroy sets the destroyed flag that the callback passes on to the loader.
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
import com.meldatra.babyfood.model.FoodItem;
import com.meldatra.babyfood.loader.FavoriteLoader;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.widget.ActionBar;

public class FavoriteListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    private static final String             TAG         = FavoriteListFragment.class
                                                      .getSimpleName();
    
    private Context                         context;
    
    private int                             parentId;
    
    private AdManager                       adManager   = AdManager.create();
    
    private ActionBar                       actionBar;
    
    private ListView                        listView;
    
    FoodAdapter                             adapter;
    
    FavoriteLoader                          loader;
    
    boolean                                 destroyed   = false;
    
    final Handler                           handler     = new Handler();
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        // onAttach runs before onCreate, so the adapter gets this application context.
        this.context = activity.getApplicationContext();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        adapter = new FoodAdapter(context);
    }
    
    @Override
    public void onDestroy()
    {
        destroyed = true;
        adManager.release();
        super.onDestroy();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_favorite_list, container, false);
        
        actionBar = (ActionBar) view.findViewById(R.id.action_bar);
        actionBar.leftButton
                .setOnClickListener(new FavoriteNavigateListener(this));

        listView = (ListView) view.findViewById(android.R.id.list);
        TextView emptyView = (TextView) view.findViewById(R.id.list_empty_view);
        // The empty view shows while the adapter has no items, including before the first load
        // finishes.
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setAdapter(adapter);
        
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
        // One food per row, so the row position indexes the list directly; null means nothing has
        // loaded or the position is past the end.
        FoodItem item = adapter.getFoodAt(position);
        if (item != null)
        {
            Activity activity = getActivity();
            if (activity != null)
            {
                Intent intent = new Intent(activity, SmartFragmentActivity.class);
                intent.putExtra("extra_fragment_class_name", FoodDetailFragment.class.getName());
                intent.putExtra("extra_title", item.name);
                // The detail screen gets the food id, with the food name as its title; the slide
                // transition follows right after startActivity.
                intent.putExtra("extra_fid", item.id);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // The callback clears loader when a load finishes, so resuming during a load does not
        // start a second one.
        if (loader == null)
        {
            loader = new FavoriteLoader(context, new FavoriteLoadCallback(this), parentId);
            loader.start();
        }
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
        return false;
    }
    
    @Override
    public final boolean isBusy()
    {
        return false;
    }
}
