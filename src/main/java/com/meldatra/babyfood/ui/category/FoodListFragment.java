/*
 * onCreate reads parentId and title from the arguments and starts a FoodListThread at once, before
 * any view exists. The thread calls back on its own thread, and onLoaded posts the list to the
 * handler to fill the adapter. onDestroy sets destroyed, which the thread reads through
 * isCancelled to stop early. Choosing a row opens SmartFragmentActivity with FoodDetailFragment
 * and the food's id and name.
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
import com.meldatra.babyfood.task.FoodListThread;
import com.meldatra.babyfood.ui.activity.SmartFragmentActivity;
import com.meldatra.babyfood.ui.navigation.NavigationHelper;
import com.meldatra.babyfood.ui.widget.ActionBar;

import java.util.ArrayList;

/**
 * Shows the foods of one category and opens the detail screen for the one chosen.
 */
public class FoodListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener, FoodListThread.Callback
{
    private Context                         context;
    
    private String                          title;
    
    private int                             parentId;
    
    /**
     * Created with the fragment, given its views in onCreateView and released in onDestroy.
     */
    private AdManager                       adManager   = AdManager.create();
    
    FoodAdapter                             adapter;
    
    /**
     * Written on the main thread and read by the load thread through isCancelled.
     */
    boolean                                 destroyed   = false;
    
    /**
     * Created with the fragment, so it is bound to the looper of the thread that builds the
     * fragment.
     */
    final Handler                           handler     = new Handler();
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        this.context = activity.getApplicationContext();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        Bundle bundle = this.getArguments();
        if (bundle != null)
        {
            // Defaults to 0 when the key is missing, and stays 0 with no arguments at all;
            // FoodListThread treats -1, not 0, as all foods.
            parentId = bundle.getInt("extra_parent_id", 0);
            title = bundle.getString("extra_title");
        }
        
        // Created before the thread starts, so onLoaded always has an adapter to post to.
        adapter = new FoodAdapter(context);
        new FoodListThread(context, this, parentId).start();
    }
    
    @Override
    public void onDestroy()
    {
        destroyed = true;
        // The ad manager is released before super.onDestroy runs.
        adManager.release();
        super.onDestroy();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_food_list, container, false);
        
        ActionBar actionBar = (ActionBar) view.findViewById(R.id.action_bar);
        actionBar.titleView.setText(title);
        actionBar.leftButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getActivity() != null)
                {
                    NavigationHelper.navigateBack(getActivity());
                }
            }
        });
        
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        // Until a load fills the adapter, and after a cancelled or failed load, the empty view
        // shows.
        listView.setEmptyView(view.findViewById(R.id.list_empty_view));
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        
        adManager.initViews(this, view);
        
        return view;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Null when there is no food at that position; the click then does nothing.
        FoodItem item = adapter.getFoodAt(position);
        if (item != null)
        {
            Activity activity = getActivity();
            if (activity != null)
            {
                Intent intent = new Intent(activity, SmartFragmentActivity.class);
                // These are the extras FoodDetailFragment reads: extra_fid for the lookup and
                // extra_title for its action bar.
                intent.putExtra("extra_fragment_class_name", FoodDetailFragment.class.getName());
                intent.putExtra("extra_title", item.name);
                intent.putExtra("extra_fid", item.id);
                activity.startActivity(intent);
                // Slides in from the right, the reverse of navigateBack's in-from-left transition.
                activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    }
    
    @Override
    public final boolean isCancelled()
    {
        return destroyed;
    }
    
    /**
     * Nothing needs doing before the load; this is called on the load thread.
     */
    @Override
    public final void onLoadStart()
    {
    }
    
    @Override
    public final void onLoaded(int statusCode, final ArrayList<FoodItem> items)
    {
        // Only code 0 fills the list; 1 and 2 leave the adapter as it was, so the empty view
        // stays.
        if (statusCode == 0)
        {
            // The adapter is changed on the thread that created it.
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
