/*
 * Feeds a ListView with rows of two category cells each, so a flat category list shows as a
 * two-column grid. getView inflates a container with two fixed-size cells once, caches their
 * holders on the row, and rebinds them by index when the row is reused. Each visible cell carries
 * its CategoryItem as a tag and sends taps through onClick to the registered
 * OnCategoryClickListener. The DrawableCache that supplies icons is given CategoryRefreshHandler
 * as a listener, and a message with what 1 on that handler redraws the list.
 */
package com.meldatra.babyfood.ui.category;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.babyfood.Config;
import com.meldatra.babyfood.R;
import com.meldatra.babyfood.loader.DrawableCache;
import com.meldatra.babyfood.model.CategoryItem;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * View lookups for one cell, cached so that rebinding a recycled row needs no findViewById
     * calls.
     */
    private static final class CategoryCellHolder
    {
        View      itemView;
        
        ImageView iconView;
        
        TextView  nameView;
        
        TextView  noteView;
    }
    
    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * adapter, and notifyDataSetChanged runs on that thread.
     */
    final class CategoryRefreshHandler extends Handler
    {
        @Override
        public final void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Code 1 redraws every visible row, so getView asks the cache for icons again; any
                // other code is ignored.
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
    
    public interface OnCategoryClickListener
    {
        public void onCategoryClick(CategoryItem item);
    }
    
    private Context               context;
    
    /**
     * Null until setCategories is called; getCount then reports no rows.
     */
    private ArrayList<CategoryItem> categories   = null;
    
    private DrawableCache           imageLoader = null;
    
    final CategoryRefreshHandler        handler     = new CategoryRefreshHandler();
    
    private OnCategoryClickListener listener;
    
    private LayoutInflater  inflater;
    
    private final int       itemWidth;
    
    private final int       itemHeight;
    
    private final int       itemMargin;
    
    public CategoryAdapter(Context context)
    {
        this.context = context;
        this.itemWidth = Config.itemWidth;
        // The cell height adds the grid_textview_height dimension to Config.itemHeight;
        // getDimension returns a float in pixels and the cast drops the fraction.
        this.itemHeight = Config.itemHeight
                + (int) context.getResources().getDimension(
                        R.dimen.grid_textview_height);
        // split into two parts
        this.itemMargin = Config.gridMargin / 2;
        
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        this.imageLoader = new DrawableCache(context);
        // The handler already exists here because field initializers run before the constructor
        // body.
        this.imageLoader.addListener(handler);
    }
    
    public final void setCategories(ArrayList<CategoryItem> categories)
    {
        this.categories = categories;
    }
    
    @Override
    public final int getCount()
    {
        if(categories != null)
        {
       	 final int length = categories.size();
       	 
       	 // Two categories per row, rounded up: 5 categories give (5 + 1) / 2 = 3 rows, 4 give 2,
       	 // and 0 give 0.
       	 return (length + 2 - 1) / 2;
        }
        else
        {
       	 return 0;
        }
    }
    
    @Override
    public final Object getItem(int position)
    {
        // A row holds two categories, so no single item is returned per position; getCategoryAt
        // looks items up by category index.
        return null;
    }
    
    @Override
    public final long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ViewGroup container = null;
        ArrayList<CategoryCellHolder> holders = null;
        if (convertView == null)
        {
            // First use of a row: inflate the container and add both cells with the same fixed
            // size, so every row lays out alike.
            container = (ViewGroup) inflater.inflate(
                    R.layout.view_category_list_container, null);
            
            holders = new ArrayList<CategoryCellHolder>(3);
            for (int i = 0; i < 2; i++)
            {
                CategoryCellHolder holder = new CategoryCellHolder();
                
                View itemView = inflater.inflate(R.layout.view_category_grid_item,
                        null);
                
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        itemWidth, itemHeight);
                // Only a left margin is set, half of Config.gridMargin with integer division, so a
                // gridMargin of 9 gives 4 pixels before each cell.
                lp.leftMargin = itemMargin;
                container.addView(itemView, lp);
                
                holder.itemView = itemView;
                holder.iconView = (ImageView) itemView
                        .findViewById(R.id.item_icon);
                holder.nameView = (TextView) itemView
                        .findViewById(R.id.item_name);
                holder.noteView = (TextView) itemView
                        .findViewById(R.id.item_note);
                
                holders.add(holder);
            }

            // The holder list is kept on the row's tag, so a recycled convertView can be rebound
            // without new lookups.
            container.setTag(holders);
            convertView = container;
        }
        else
        {
            // Recycled rows come from this method, so their tag is the holder list set above.
            holders = (ArrayList<CategoryCellHolder>) convertView.getTag();
        }
        
        // bind data
        for (int i = 0; i < 2; i++)
        {
            CategoryCellHolder holder = holders.get(i);
            // Maps row and column to a list index: row 2, cell 1 gives 2 * 2 + 1 = 5, and with 5
            // categories that index is past the end, so the cell is made INVISIBLE, keeping its
            // space so the lone cell stays in the left column.
            int offset = position * 2 + i;
            if (offset < categories.size())
            {
                CategoryItem item = categories.get(offset);
                
                holder.itemView.setVisibility(View.VISIBLE);
                // onClick reads this tag to know which category was tapped; it is set on every
                // bind because rows are recycled.
                holder.itemView.setTag(item);
                
                holder.nameView.setText(item.name);
                
                holder.noteView.setText(String.valueOf(item.note));
                
                // If getDrawable returns null, setImageDrawable(null) clears any icon left over
                // from a recycled row.
                holder.iconView.setImageDrawable(imageLoader.getDrawable(
                        item.icon, offset));
                
                holder.itemView.setOnClickListener(this);
            }
            else
            {
                // hidden the empty item
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }
        
        return convertView;
    }
    
    public final CategoryItem getCategoryAt(int position)
    {
        // Looks up by category index, not by row; returns null when no list is set or the position
        // is at or past the end.
        return categories != null && categories.size() > position ? categories
                .get(position) : null;
    }
    
    public final void setOnCategoryClickListener(OnCategoryClickListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Taps come from the cells bound in getView; a view with no CategoryItem tag, or no
        // registered listener, is ignored.
        if(v != null && listener != null)
        {
            CategoryItem item = (CategoryItem) v.getTag();
            if(item != null)
            {        
                listener.onCategoryClick(item);
            }
        }
    }
}
