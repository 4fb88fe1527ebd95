/*
 * Caches program category objects as JSON text, one row per category id. save converts the entity
 * to a Gson tree, drops four bulky fields and writes it with insert-or-replace, so saving the same
 * id again overwrites the previous row. getCategory parses the stored text back into a
 * ProgramDetailCategory, whose dropped fields are then absent.
 */
package com.evbedor.baby.db;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.lib.utils.JsonFactory;

import java.util.Locale;

public class CategoryCacheDb extends BaseDbAdapter {

    public static final String TABLE_CATEGORY_CACHE = "table_category_cache";
    public static final String COL_CAT_ID = "COL_CAT_ID";
    public static final String COL_ENTITY = "COL_ENTITY";

    private CategoryCacheDb(){}

    private static CategoryCacheDb instance;

    public static CategoryCacheDb getInstance() {
        if (instance == null){
            synchronized (CategoryCacheDb.class){
                if (instance == null){
                    instance = new CategoryCacheDb();
                }
            }
        }
        instance.refreshUserId();
        return instance;
    }

    public void save(ProgramDetailCategory entity){
        // Entities without a category id are ignored and nothing is written.
        if (entity==null || TextUtils.isEmpty(entity.catid))return;
        try {
            JsonObject object = JsonFactory.toJsonTree(entity).getAsJsonObject();
            // These keys are stripped before storage, so a category read back from this cache has
            // no pic_description, list, doubleList or intro.
            object.remove("pic_description");
            object.remove("list");
            object.remove("doubleList");
            object.remove("intro");
            // The REPLACE relies on COL_CAT_ID being UNIQUE in CreateSQL.getCategoryCacheDb. Only
            // SQLException is caught here, so other exception types raised in this block reach the
            // caller.
            db.execSQL(String.format(Locale.CHINA, "insert or REPLACE into %s (%s,%s) values(?,?) ",
                    TABLE_CATEGORY_CACHE,COL_CAT_ID,COL_ENTITY),new String[]{entity.catid,object.toString()});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the parsed first matching row. It returns null when there is no row for catId or
     * when the query or parsing throws.
     */
    public ProgramDetailCategory getCategory(String catId){
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_CATEGORY_CACHE, new String[]{COL_ENTITY},
                    COL_CAT_ID + "=?",new String[]{catId},null,null,null);
            if (cursor!=null && cursor.moveToFirst()){
                return JsonFactory.fromJson(cursor.getString(0),ProgramDetailCategory.class);
            }
        } catch (Exception e){
            e.printStackTrace();
        }finally {
            if (cursor!=null)cursor.close();
        }
        return null;
    }
}
