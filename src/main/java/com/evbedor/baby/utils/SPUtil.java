/*
 * Reads and writes SharedPreferences values of the five types the platform stores: String,
 * Integer, Boolean, Float and Long. A static SharedPreferences and its editor are fetched lazily
 * by initSPUtil from the file named sp_name, and the key-only put, get and del fall back to that
 * pair. setCurrentSPName switches the file and re-fetches both. Other overloads take an explicit
 * editor or preferences object, and get can read from a named file instead.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evbedor.baby.BaseApplication;

/**
 * 描述：SharepPreference配置管理
 */
public class SPUtil {

	/**
	 * Shared by the static methods; null until initSPUtil runs with a live BaseApplication.
	 */
	private static SharedPreferences sp;

	private static SharedPreferences.Editor editor;

	public static final String DEFAULT_SP_NAME = "keke_sp";

	private static String sp_name = DEFAULT_SP_NAME;

	private static int mode = Context.MODE_PRIVATE;

	public static void initSPUtil(boolean againGet) {
		// againGet forces a re-fetch, used after the file name changes; otherwise an existing pair
		// is kept.
		if (sp == null || againGet) {
			final BaseApplication instance = BaseApplication.getInstance();
			if (instance != null) {
				sp = instance.getSharedPreferences(sp_name, mode);
				if (sp != null) {
					editor = sp.edit();
				}
			}
		}
	}

	public static String getCurrentSPName() {
		return sp_name;
	}

	public static void setCurrentSPName(String current_sp_name) {
		sp_name = current_sp_name;
		initSPUtil(true);
	}

	public static SharedPreferences getTempSP(String sp_name, int mode) {
		if (BaseApplication.getInstance() == null)
			return null;
		if (TextUtils.isEmpty(sp_name))
			return null;

		// -1 stands for the class-wide mode, MODE_PRIVATE unless changed.
		if (-1 == mode) {
			mode = SPUtil.mode;
		}
		return BaseApplication.getInstance().getSharedPreferences(sp_name, mode);
	}

	/**
	 * 保存配置信息
	 */
	public static void put(SharedPreferences.Editor editor, String key, Object value) {
		// Values of other types are not stored, but the editor is still committed.
		if (null == editor || TextUtils.isEmpty(key) || null == value)
			return;
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
		// commit writes synchronously, while remove below uses apply, which returns before the
		// disk write.
		editor.commit();
	}

	/**
	 * 保存配置信息
	 */
	public static void put(String key, Object value) {
		initSPUtil(false);
		put(editor, key, value);

	}

	public static void remove(String key) {
		if (null == editor || TextUtils.isEmpty(key))
			return;
		editor.remove(key).apply();
	}

	/**
	 * 获取配置信息
	 * @param map 	从什么“容器”获取
	 * @param key 	key名称
	 * @param t 	值，如果没有则以此填充
	 */
	public static  <T> T get(SharedPreferences map, String key, T t) {
		// A null container, empty key or null default yields null rather than the default.
		if (null == map || TextUtils.isEmpty(key) || null == t) return null;

		// A stored value of a different type makes the typed getter throw; the catch turns that
		// into returning the default t.
		try {
			if (t instanceof String) {
				return (T)map.getString(key, (String) t);
			} else if (t instanceof Integer) {
				return (T) Integer.valueOf(map.getInt(key, (Integer) t));
			} else if (t instanceof Boolean) {
				return (T) Boolean.valueOf(map.getBoolean(key, (Boolean) t));
			} else if (t instanceof Float) {
				return (T) Float.valueOf(map.getFloat(key, (Float) t));
			} else if (t instanceof Long) {
				return (T) Long.valueOf(map.getLong(key, (Long) t));
			}
		} catch (Exception e) {
		}

		return t;
	}

	/**
	 * 获取配置信息
	 * @param key key名称
	 * @param t 值，如果没有则以此填充
	 * @param spname sp文件名称, 该名称和在配置当中一致
	 */
	public static <T> T get(String key, T t, String spname) {
		if (TextUtils.isEmpty(key) || null == t)
			return null;

		// A null or empty spname makes getTempSP return null, so the shared default file is read
		// instead.
		SharedPreferences map = getTempSP(spname, mode);
		if(null == map) {
			initSPUtil(false);
			map = sp;
		}
		return get(map, key, t);
	}

	/**
	 * 获取配置信息
	 * @param key key名称
	 * @param t 值，如果没有则以此填充
	 */
	public static <T> T get(String key, T t) {
		return get(key, t, null);
	}

	/**
	 * 清除键值，如果传入空则清除所有配置信息
	 */
	public static void del(SharedPreferences.Editor editor, String key) {
		// An empty or null key clears the whole file.
		if (TextUtils.isEmpty(key)) {
			editor.clear();
			editor.commit();
		} else {
			editor.remove(key);
			editor.commit();
		}
	}

	/**
	 * 清除所有配置信息
	 */
	public void delAll() {

		initSPUtil(false);
		SPUtil.del(editor, null);
	}

	/**
	 * 清除键值，如果传入空则清除所有配置信息
	 */
	public static void del(String key) {
		initSPUtil(false);
		del(editor, key);
	}
}
