/*
 * Binds a list of FoodItem objects to list rows, one food per row, showing name, brief and
 * picture. getView reuses rows through a FoodCellHolder kept in the row's tag. Pictures come from
 * a DrawableCache that is given FoodRefreshHandler as a listener; a message with what 1 on that
 * handler redraws the list.
 */
package com.meldatra.babyfood.ui.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldatra.babyfood.R;
import com.meldatra.babyfood.loader.DrawableCache;
import com.meldatra.babyfood.model.FoodItem;

import java.util.ArrayList;

public final class FoodAdapter extends BaseAdapter
{
    /**
     * Cached child views of one row, plus the food last bound to it.
     */
    final class FoodCellHolder
    {
        FoodItem  food;
        
        TextView  nameView;
        
        ImageView pictureView;
        
        TextView  briefView;
    }
    
    /**
     * Bound to the looper of the thread that creates the adapter; code 1 calls
     * notifyDataSetChanged and any other code is ignored.
     */
    final class FoodRefreshHandler extends Handler
    {
        @Override
        public final void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                {
                    notifyDataSetChanged();
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }
    
    private Context             context;

    /**
     * Null until setItems is called; getCount reports 0 while it is null.
     */
    private ArrayList<FoodItem> items = null;
    
    private DrawableCache       imageLoader = null;

    final FoodRefreshHandler      handler     = new FoodRefreshHandler();
    
    public FoodAdapter(Context context)
    {
        this.context = context;
        this.imageLoader = new DrawableCache(context);
        this.imageLoader.addListener(handler);
    }
    
    @Override
    public final int getCount()
    {
        return items != null ? items.size() : 0;
    }
    
    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }
    
    @Override
    public final long getItemId(int position)
    {
        // Row ids are the food ids, not the positions.
        return items.get(position).id;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        FoodCellHolder foodCell = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_food, null);
            
            foodCell = new FoodCellHolder();
            
            foodCell.briefView = (TextView) convertView.findViewById(R.id.brief);
            foodCell.nameView = (TextView) convertView.findViewById(R.id.name);
            foodCell.pictureView = (ImageView) convertView
                    .findViewById(R.id.picture);
            
            convertView.setTag(foodCell);
        }
        else
        {
            // Recycled rows come from this method, so their tag is the holder set above.
            foodCell = (FoodCellHolder) convertView.getTag();
        }
        
        FoodItem foodItem = items.get(position);
        foodCell.food = foodItem;
        foodCell.nameView.setText(foodItem.name.trim());
        
        Drawable drawable = imageLoader.getDrawable(foodItem.picture, position);
        if (drawable != null)
        {
            foodCell.pictureView.setImageDrawable(drawable);
        }
        
        foodCell.briefView.setText(foodItem.brief.trim());
        
        return convertView;
    }
    
    public final void setItems(ArrayList<FoodItem> items)
    {
        this.items = items;
    }
    
    public final FoodItem getFoodAt(int position)
    {
        // Returns null when no list is set or the position is at or past the end; getItem, by
        // contrast, indexes the list without checks.
        return items != null && position < items.size() ? items.get(position)
                : null;
    }
}
