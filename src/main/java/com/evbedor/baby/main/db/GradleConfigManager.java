/*
 * Caches the user's grade in a private SharedPreferences file named after this class. The grade
 * number and grade name are stored under keys suffixed with the current user id, so each user
 * keeps a separate value. The grade list is stored as JSON under a single fixed key. Writes use
 * apply(), so reads in the same process see the new value at once, while the disk write happens
 * later.
 */
package com.evbedor.baby.main.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 年级缓存工具类
 */
public class GradleConfigManager {

    private final SharedPreferences mPrefs;
    private static final String KEY_level_name = "level_name";
    private static final String KEY_level = "level";
    private static final String KEY_level_list = "level_list";

    /**
     * The holder class is loaded only on the first getInstance() call, so the preferences file is
     * opened lazily and class loading guarantees a single instance.
     */
    private static class SingletonHolder {
        private static final GradleConfigManager INSTANCE = new GradleConfigManager();
    }

    public static GradleConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private GradleConfigManager() {
        BaseApplication mApplication = BaseApplication.getInstance();
        mPrefs = mApplication.getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
    }

    /**
     * Appends the user id read at call time; for example, key "level" with userId 42 gives
     * "level_42". Changing the logged-in user therefore switches to a different stored value.
     */
    private String getKey(String key) {
        return String.format(Locale.getDefault(), "%s_%s", key, RetrofitMethods.getInstance().userId);
    }

    /**
     * 获取用户年级
     *
     * @return 用户年级
     */
    public int getUserLevel() {
        // Returns -1 when nothing has been saved for the current user.
        return mPrefs.getInt(getKey(KEY_level), -1);
    }

    public String getUserLevelName() {
        return mPrefs.getString(getKey(KEY_level_name), "");
    }

    /**
     * 将用户年级保存到缓存
     *
     * @param userLevel 用户年级
     * @param levelName 年级名称
     */
    public void setUserLevel(int userLevel, String levelName) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(getKey(KEY_level), userLevel);
        editor.putString(getKey(KEY_level_name), levelName);
        editor.apply();
    }

    /**
     * 获取用户等级年级
     *
     * @return 用户等级年级
     */
    public ArrayList<GradleLevelEntity.LevelListBean> getUserLevelList() {
        // Unlike the grade, the list key carries no user id, so all users read the same cached
        // list.
        String s = mPrefs.getString(KEY_level_list, "");
        // Returns null, not an empty list, when nothing is stored or the list was cleared.
        return TextUtils.isEmpty(s) ? null : JsonFactory.fromJson(s, new TypeToken<ArrayList<GradleLevelEntity.LevelListBean>>() {
        }.getType());
    }

    /**
     * 将用户等级级年级保存到缓存
     *
     * @param levelListBeans 用户等级列表
     */
    public void setUserLevelList(List<GradleLevelEntity.LevelListBean> levelListBeans) {
        // A null list is stored as an empty string, which getUserLevelList later reports as null.
        String targetValue = levelListBeans == null ? "" : JsonFactory.toJson(levelListBeans);
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(KEY_level_list, targetValue);
        editor.apply();
    }

    /**
     * Has the same effect as setUserLevelList(null).
     */
    public void clearUserLevelList() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(KEY_level_list, "");
        editor.apply();
    }
}
