/*
 * Loads the food named by extra_fid in onCreate and fills the views in onCreateView. The picture
 * comes from a DrawableCache, which messages the handler when a picture arrives so showPicture can
 * read it again. Favourite state lives in FavoriteStore's favorite_list table, the one
 * FavoriteLoader reads, and is looked up again on each click. With no food found, the texts,
 * picture and favourite button are skipped, and every click goes back.
 */
package com.meldatra.babyfood.ui.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.db.FavoriteStore;
import com.meldatra.babyfood.db.FoodDatabase;
import com.meldatra.babyfood.loader.DrawableCache;
import com.meldatra.babyfood.model.FoodDetail;
import com.meldatra.babyfood.ui.navigation.NavigationHelper;
import com.meldatra.babyfood.ui.widget.ActionBar;

/**
 * Shows one food with its picture and texts; the action bar's button adds it to the favourites or
 * removes it from them.
 */
public class FoodDetailFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * The same table FavoriteLoader reads the favourites from.
     */
    private static final String             TABLE       = "favorite_list";
    
    private Context                         context;
    
    /**
     * Null when FoodDatabase has no food for the id; each use below checks it or is reached only
     * through the favourite button, which exists only when it is set.
     */
    private FoodDetail                      food;
    
    private DrawableCache                   imageLoader;
    
    private ImageView                       pictureView;
    
    private TextView                        favoriteButton;
    
    /**
     * Shows the picture once the drawable cache reports it loaded.
     */
    final Handler                           handler     = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The message's contents are not used; any message makes showPicture read the cache
            // again.
            showPicture();
        }
    };
    
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        
        // The application context is kept for the database, store and cache calls.
        this.context = activity.getApplicationContext();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The arguments must carry extra_fid; FoodListFragment puts the chosen food's id there.
        food = FoodDatabase.getFood(context, getArguments().getInt("extra_fid"));
        imageLoader = new DrawableCache(context);
        // Registered before any view exists; showPicture does nothing until pictureView is set.
        imageLoader.addListener(handler);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_food_details, container, false);
        
        ActionBar actionBar = (ActionBar) view.findViewById(R.id.action_bar);
        // FoodListFragment passes the food's name as the title.
        actionBar.titleView.setText(getArguments().getString("extra_title"));
        actionBar.leftButton.setOnClickListener(this);
        
        pictureView = (ImageView) view.findViewById(R.id.picture);
        if (food != null)
        {
            ((TextView) view.findViewById(R.id.name)).setText(food.name);
            ((TextView) view.findViewById(R.id.ingredients)).setText(food.ingredients);
            ((TextView) view.findViewById(R.id.practice)).setText(food.practice);
            ((TextView) view.findViewById(R.id.prompt)).setText(food.prompt);
            // Shows whatever the cache holds now; a later handler message replaces it once the
            // picture is loaded.
            showPicture();
            
            // The button is added only when a food was found.
            favoriteButton = actionBar.addFavoriteButton(this);
            // Only the already-favourite case sets a label here; otherwise the button keeps the
            // label addFavoriteButton gave it.
            if (FavoriteStore.isFavorite(context, TABLE, food.id))
            {
                favoriteButton.setText(R.string.common_remove_favorite);
            }
        }
        
        return view;
    }
    
    final void showPicture()
    {
        // pictureView is null until onCreateView, and a cache message may arrive before that.
        if (pictureView != null && food != null)
        {
            pictureView.setImageDrawable(imageLoader.getDrawable(food.picture, 0));
        }
    }
    
    @Override
    public void onClick(View v)
    {
        if (v == favoriteButton)
        {
            // Asked from the store on each click, so the toggle follows the stored state even if
            // another screen changed it.
            if (FavoriteStore.isFavorite(context, TABLE, food.id))
            {
                FavoriteStore.remove(context, TABLE, food.id);
                favoriteButton.setText(R.string.common_add_favorite);
            }
            else
            {
                // The prompt is stored with the name and picture; FoodListThread also shows a
                // food's prompt as its brief.
                FavoriteStore.add(context, TABLE, food.id, food.name, food.picture, food.prompt);
                favoriteButton.setText(R.string.common_remove_favorite);
            }
        }
        else if (getActivity() != null)
        {
            // getActivity is null once the fragment is detached.
            NavigationHelper.navigateBack(getActivity());
        }
    }
}
