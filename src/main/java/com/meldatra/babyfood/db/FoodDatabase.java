/*
 * Reads the recipe database named baby_food.db, built through BaseDatabaseHelper with the app
 * cache directory path. Instance queries return open cursors, or null when the open or query
 * throws, and leave both cursor and database for the caller to close. The static getFood and
 * hasSubCategories make their own instance, read one result, then close the cursor and the helper.
 * cookbook_category holds the category tree keyed by pid, food_Table the recipes, and
 * cookbook_relationship links a cid to each fid.
 */
package com.meldatra.babyfood.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.meldatra.babyfood.database.BaseDatabaseHelper;
import com.meldatra.babyfood.model.FoodDetail;

public final class FoodDatabase extends BaseDatabaseHelper {

    public FoodDatabase(Context context) {
        super(context, "baby_food.db", context.getCacheDir().getAbsolutePath());
    }

    /**
     * @param categoryId 父节点ID
     * @return Cursor，按cid排序
     */
    public final Cursor getSubCategories(int categoryId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Selects the children of one parent; e.g. categoryId 3 returns the rows whose pid is
            // 3, sorted by cid.
            String whereClause = "pid=" + categoryId;
            String orderBy = "cid";
            cursor = db.query("cookbook_category", null, whereClause, null, null, null, orderBy);
        } catch (Exception e) {
            com.umeng.common.a_2.d("test", "getSubCategory", e);
        }
        return cursor;
    }

    /**
     * @param categoryId 类别ID, -1表示全部食物
     * @return Cursor
     * fid: 食物的ID;
     * name: 食物的名称;
     * picture: 图片;
     * prompt: 提示
     */
    public final Cursor getFoodsInCategory(int categoryId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();

            // -1 is the sentinel for every food and returns all food_Table columns; any other id
            // goes through the join and yields only fid, name, picture and prompt.
            if (categoryId == -1) {
                cursor = db.query("food_Table", null, null, null, null, null, "fid");
            } else {
                String sql = "SELECT food_Table.fid,name,picture,prompt FROM cookbook_relationship," +
                        "food_Table Where cookbook_relationship.fid = food_Table.fid and " +
                        "cookbook_relationship.cid=" + categoryId;
                cursor = db.rawQuery(sql, null);
            }
        } catch (Exception e) {
            //nothing
        }
        return cursor;
    }

    /**
     * 获取菜谱详细信息
     * @param foodId 菜谱ID
     * @return 游标
     **/
    private Cursor getFoodCursor(int foodId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            String where = "fid=" + foodId;
            cursor = db.query("food_Table", null, where, null, null, null, null);
        } catch (Exception e) {
        }
        return cursor;
    }

    public static FoodDetail getFood(Context context, int foodId) {
        Cursor cursor = null;
        FoodDatabase db = new FoodDatabase(context);
        FoodDetail food;
        try {
            cursor = db.getFoodCursor(foodId);
            // If no row matches, moveToFirst fails and the first getString throws, which the catch
            // turns into a null result.
            cursor.moveToFirst();
            food = new FoodDetail();
            food.id = foodId;
            food.picture = cursor.getString(cursor.getColumnIndex("picture"));
            food.name = cursor.getString(cursor.getColumnIndex("name"));
            food.ingredients = cursor.getString(cursor.getColumnIndex("ingredients"));
            food.practice = cursor.getString(cursor.getColumnIndex("practice"));
            food.prompt = cursor.getString(cursor.getColumnIndex("prompt"));
        } catch (Exception e) {
            food = null;
        } finally {
            try {
                if (null != cursor) {
                    cursor.close();
                }
                // The helper is closed too, so the returned FoodDetail holds plain strings and no
                // open cursor.
                db.close();
            } catch (Exception e) {
                //nothing
            }
        }
        return food;
    }

    public static boolean hasSubCategories(Context context, int categoryId) {
        boolean result = false;
        FoodDatabase db = new FoodDatabase(context);
        Cursor cursor = null;
        try {
            cursor = db.getSubCategories(categoryId);
            // A null cursor from a failed query throws here and is caught, so errors report false.
            if (cursor.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
            //nothing
        } finally {
            try {
                if (null != cursor) {
                    cursor.close();
                }
                db.close();
            } catch (Exception e) {
                //nothing
            }
        }
        return result;
    }
}
