/*
 * Keeps favourite recipes in a local SQLite file, one row per qid with name, picture and brief.
 * The static add, remove and isFavorite each open a fresh store, do a single operation and close
 * it, catching exceptions so callers see no errors. Readable and writable handles are opened
 * lazily and cached in fields; an open failure leaves the field null, so the next call on it
 * throws inside the caught block. query differs: it leaves the readable handle open for the cursor
 * it returns.
 */
package com.meldatra.babyfood.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 采用SQLite对食谱收藏进行更新和管理
 * 0. 是否已经收藏；
 * 1. 获取被收藏的食谱列表;
 * 2. 收藏食谱;
 * 3. 取消收藏;
 */
public class FavoriteStore {
    private static final String TAG = FavoriteStore.class.getSimpleName();

    public FavoriteStore(Context context) {
        this.context = context;
    }

    /**
     * 打开数据库，获取SQlite
     */
    private void openReadable() {
        // Reuses an already open handle, so repeated calls do not build another helper.
        if (readableDb != null) {
            return;
        }

        try {
            FavoriteDbHelper helper = new FavoriteDbHelper(context);
            readableDb = helper.getReadableDatabase();
        } catch (Exception e) {
            readableDb = null;
        }
    }

    private void openWritable() {
        if (writableDb != null) {
            return;
        }

        try {
            FavoriteDbHelper helper = new FavoriteDbHelper(context);
            writableDb = helper.getWritableDatabase();
        } catch (Exception e) {
            writableDb = null;
        }
    }

    /**
     * 关闭数据库
     */
    public final void close() {
        // Each handle closes in its own try, so a failure on one does not skip the other.
        if (readableDb != null) {
            try {
                readableDb.close();
            } catch (Exception e) {
            }
        }
        if (writableDb != null) {
            try {
                writableDb.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 添加食谱到收藏列表
     * @param context Context
     * @param table 表名
     * @param foodId 食物ID，需要提供
     * @param name 名称
     * @param picture 图片
     * @param brief 简要信息
     */
    public static void add(Context context, String table, int foodId,
                           String name, String picture,
                           String brief) {
        FavoriteStore favorites = new FavoriteStore(context);
        try {
            favorites.openWritable();
            ContentValues values = new ContentValues();
            // In favorite_list qid is the primary key, so adding an id that is already stored
            // makes insert return -1 and leaves the existing row unchanged.
            values.put("qid", foodId);
            values.put("name", name);
            values.put("picture", picture);
            values.put("brief", brief);
            favorites.writableDb.insert(table, null, values);
        } catch (Exception e) {
            //nothing
        } finally {
            try {
                favorites.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 从食谱收藏列表中移除指定的食谱
     * @param context Context
     * @param table 表名
     * @param foodId 食物ID，需要提供
     */
    public static void remove(Context context, String table, int foodId) {
        FavoriteStore favorites = new FavoriteStore(context);
        try {
            /*Remove From table*/
            favorites.openWritable();
            // Deletes every row with this qid; an absent id deletes nothing and is not an error.
            String where = "qid=" + foodId;
            favorites.writableDb.delete(table, where, null);
        } catch (Exception e) {
        } finally {
            try {
                favorites.close();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 获取收藏列表
     * @return 收藏的食谱列表，列表项包含4个字段：qid，name，picture，brief
     */
    public final Cursor query(String table) {
        // The cursor depends on readableDb staying open, so close should be called only after the
        // caller is done with it; null is returned if opening or querying fails.
        openReadable();
        Cursor cursor = null;
        try {
            cursor = readableDb.query(table, null, null, null, null, null, "qid ASC");
        } catch (Exception e) {
        }
        return cursor;
    }


    /**
     * 判断数据库中是否存在指定的食谱id
     * @param qid 食物ID，需要提供
     */
    private boolean contains(String table, int qid) {
        int count = 0;
        Cursor cursor = null;
        openReadable();

        try {
            cursor = readableDb.query(table, null,"qid=" + qid, null, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }

        // count stays 0 when the database cannot be opened or the query throws, so failures read
        // as not a favourite.
        if (count > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断此食谱是否已经是收藏状态
     * @param context Context
     * @param qid 食物ID，需要提供
     * @return 如果已经是收藏食谱则返回true，否则（包括出现意外，如打开数据库失败等）为false
     */
    public static boolean isFavorite(Context context, String table, int qid) {
        FavoriteStore favorites = new FavoriteStore(context);
        try {
            return favorites.contains(table, qid);
        } catch (Exception e) {
            return false;
        } finally {
            try {
                favorites.close();
            } catch (Exception e) {
            }
        }
    }

    private final Context context;
    private SQLiteDatabase readableDb;
    private SQLiteDatabase writableDb;

    /**
     * Creates favorite_list on first open at schema version 1; the empty onUpgrade and onDowngrade
     * leave an existing file as it is, and overriding onDowngrade stops the platform default from
     * throwing when a newer file is opened.
     */
    private final class FavoriteDbHelper extends SQLiteOpenHelper {
        protected FavoriteDbHelper(Context context) {
            super(context, "food_user.db", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS favorite_list (qid INTEGER PRIMARY KEY, "
                    + "name TEXT, picture TEXT, brief TEXT);");
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }

        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
