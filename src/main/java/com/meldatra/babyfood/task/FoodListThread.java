/*
 * Loads the foods of one category from FoodDatabase on a worker thread and checks the callback for
 * cancellation before each row. onLoadStart and onLoaded each run once, on this thread. The cursor
 * and database are closed before onLoaded.
 */
package com.meldatra.babyfood.task;

import android.content.Context;
import android.database.Cursor;

import com.meldatra.babyfood.db.FoodDatabase;
import com.meldatra.babyfood.model.FoodItem;

import java.util.ArrayList;

/**
 * Reads the foods of one category (-1 for all foods) and reports them with a status code: 0 done,
 * 1 cancelled, 2 failed. The list handed on is never null.
 */
public final class FoodListThread extends Thread {

    public interface Callback {
        boolean isCancelled();

        void onLoadStart();

        void onLoaded(int statusCode, ArrayList<FoodItem> items);
    }

    private final Context context;
    private final Callback callback;
    private final int categoryId;

    public FoodListThread(Context context, Callback callback, int categoryId) {
        this.context = context;
        this.callback = callback;
        this.categoryId = categoryId;
    }

    @Override
    public final void run() {
        callback.onLoadStart();

        ArrayList<FoodItem> items = new ArrayList<FoodItem>();
        FoodDatabase db = new FoodDatabase(context);
        Cursor cursor = db.getFoodsInCategory(categoryId);
        // For example, a null cursor gives 2 with an empty list, and a cursor with three rows
        // gives 0 with three items.
        int statusCode = cursor == null ? 2 : 0;
        try {
            while (cursor != null && cursor.moveToNext()) {
                // Checked per row, so a cancel ends the read with the rows already built and code
                // 1.
                if (callback.isCancelled()) {
                    statusCode = 1;
                    break;
                }
                FoodItem item = new FoodItem();
                item.id = cursor.getInt(cursor.getColumnIndex("fid"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.picture = cursor.getString(cursor.getColumnIndex("picture"));
                // The prompt column becomes the item's brief.
                item.brief = cursor.getString(cursor.getColumnIndex("prompt"));
                items.add(item);
            }
        } catch (Exception e) {
            // A read error after some rows keeps those rows but reports 2.
            statusCode = 2;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        callback.onLoaded(statusCode, items);
    }
}
