/*
 * Reads every row of the favorite_list table through FavoriteStore into FoodItem objects on a
 * worker thread. FoodDetailFragment adds and removes rows in that same table. Cursor and store are
 * closed before the listener is called, on this thread, and only if it is not destroyed.
 */
package com.meldatra.babyfood.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldatra.babyfood.db.FavoriteStore;
import com.meldatra.babyfood.model.FoodItem;

import java.util.ArrayList;

/**
 * Reads the favourite foods on its own thread and hands them to the listener: code 0 with the
 * list, or 1 when the favourites could not be read.
 */
public final class FavoriteLoader extends Thread {

    public interface FavoriteLoadListener {
        boolean isDestroyed();

        void onLoaded(int loadCode, ArrayList<FoodItem> foods);
    }

    private final Context context;
    private final FavoriteLoadListener listener;

    public FavoriteLoader(Context context, FavoriteLoadListener listener, int parentId) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ArrayList<FoodItem> foods = new ArrayList<FoodItem>();
        FavoriteStore store = new FavoriteStore(context);
        // A null cursor gives code 1 with an empty list; the loop then never runs.
        Cursor cursor = store.query("favorite_list");
        int loadCode = cursor == null ? 1 : 0;
        try {
            while (cursor != null && cursor.moveToNext()) {
                FoodItem item = new FoodItem();
                // The id comes from the qid column here, not the fid column the food list reads.
                item.id = cursor.getInt(cursor.getColumnIndex("qid"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.picture = cursor.getString(cursor.getColumnIndex("picture"));
                item.brief = cursor.getString(cursor.getColumnIndex("brief"));
                foods.add(item);
            }
        } catch (Exception e) {
            // Rows read before the failure stay in the list handed on with code 1.
            loadCode = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            store.close();
        }

        if (!listener.isDestroyed()) {
            listener.onLoaded(loadCode, foods);
        }
    }
}
