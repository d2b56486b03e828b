/*
 * Reads the child categories of parentId from FoodDatabase on a worker thread and turns each row
 * into a CategoryItem. It then calls the listener once, if it is still alive. The cursor and
 * database are closed before that callback, and the callback runs on this worker thread, not on
 * the thread that started the loader.
 */
package com.meldatra.babyfood.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldatra.babyfood.db.FoodDatabase;
import com.meldatra.babyfood.model.CategoryItem;

import java.util.ArrayList;

/**
 * Reads the sub-categories of one parent on its own thread and hands them to the listener: code 0
 * with the list, or 1 when the database could not be read.
 */
public final class CategoryLoader extends Thread {

    public interface CategoryLoadListener {
        boolean isDestroyed();

        void onLoaded(int loadCode, ArrayList<CategoryItem> categories);
    }

    private final Context context;
    private final CategoryLoadListener listener;
    private final int parentId;

    public CategoryLoader(Context context, CategoryLoadListener listener, boolean isChapter,
            int parentId) {
        this.context = context;
        this.listener = listener;
        this.parentId = parentId;
    }

    @Override
    public final void run() {
        // The list is created up front so the listener gets an empty list, never null, when
        // reading fails.
        ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
        FoodDatabase db = new FoodDatabase(context);
        Cursor cursor = db.getSubCategories(parentId);
        // A null cursor gives code 1 with an empty list, and the loop below then never runs.
        int loadCode = cursor == null ? 1 : 0;
        try {
            while (cursor != null && cursor.moveToNext()) {
                CategoryItem item = new CategoryItem();
                item.id = cursor.getInt(cursor.getColumnIndex("cid"));
                item.name = cursor.getString(cursor.getColumnIndex("name"));
                item.note = cursor.getInt(cursor.getColumnIndex("note"));
                item.icon = cursor.getString(cursor.getColumnIndex("icon"));
                categories.add(item);
            }
        } catch (Exception e) {
            // A failure partway through still hands on the rows read so far, with code 1.
            loadCode = 1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }

        // Checked once, after the read; a listener torn down during the read gets no callback.
        if (!listener.isDestroyed()) {
            listener.onLoaded(loadCode, categories);
        }
    }
}
