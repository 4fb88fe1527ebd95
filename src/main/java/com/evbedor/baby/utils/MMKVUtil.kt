package com.evbedor.baby.utils

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * Every method here first calls getMMKVInstance, so the first call also triggers the MMKV
 * initialization in init.
 */
object MMKVUtil {
    /**
     * This runs once, on the first access to the object, and needs BaseApplication.instance to be
     * set already; MMKV must be initialized before any instance is opened.
     */
    init {
        val rootDir = MMKV.initialize(BaseApplication.instance)
        println("MMKV 初始化完成，根目录：$rootDir")
    }

    private val gson = Gson()
    /**
     * An instance opened for an id stays in this map for the life of the process and is never
     * removed, not even by clearAll.
     */
    private val mmkvCache = mutableMapOf<String, MMKV>() // 缓存不同 ID 的 MMKV 实例，避免重复创建

    /**
     * 获取指定ID的 MMKV 实例（私有方法）
     */
    private fun getMMKVInstance(id: String? = null): MMKV {
        // Both a null and an empty id select the default region.
        return if (id.isNullOrEmpty()) {
            // Throws if MMKV returns no default instance.
            MMKV.defaultMMKV()!! // 默认实例
        } else {
            mmkvCache.getOrPut(id) { MMKV.mmkvWithID(id) } // 从缓存获取或新建实例
        }
    }

    // -------------------------- 基础类型存储 --------------------------
    /**
     * 存储字符串
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putString(key: String, value: String?, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储整数
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putInt(key: String, value: Int, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储布尔值
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储浮点数
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putFloat(key: String, value: Float, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储长整数
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putLong(key: String, value: Long, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储字符串集合
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putStringSet(key: String, value: Set<String>?, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储字节数组
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putByteArray(key: String, value: ByteArray?, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    /**
     * 存储 Parcelable 对象
     * @param key 键名
     * @param value 值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun putParcelable(key: String, value: Parcelable?, id: String? = null) {
        getMMKVInstance(id).encode(key, value)
    }

    // -------------------------- 基础类型获取 --------------------------
    /**
     * 获取字符串
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String = "", id: String? = null): String {
        // The decoded value can still be null, so the fallback keeps the non-null return type.
        return getMMKVInstance(id).decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * 获取整数
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0, id: String? = null): Int {
        return getMMKVInstance(id).decodeInt(key, defaultValue)
    }

    /**
     * 获取布尔值
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false, id: String? = null): Boolean {
        return getMMKVInstance(id).decodeBool(key, defaultValue)
    }

    /**
     * 获取浮点数
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getFloat(key: String, defaultValue: Float = 0f, id: String? = null): Float {
        return getMMKVInstance(id).decodeFloat(key, defaultValue)
    }

    /**
     * 获取长整数
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L, id: String? = null): Long {
        return getMMKVInstance(id).decodeLong(key, defaultValue)
    }

    /**
     * 获取字符串集合
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getStringSet(key: String, defaultValue: Set<String> = HashSet(), id: String? = null): Set<String> {
        return getMMKVInstance(id).decodeStringSet(key, defaultValue) ?: defaultValue
    }

    /**
     * 获取字节数组
     * @param key 键名
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun getByteArray(key: String, defaultValue: ByteArray = ByteArray(0), id: String? = null): ByteArray {
        return getMMKVInstance(id).decodeBytes(key, defaultValue) ?: defaultValue
    }

    /**
     * 获取 Parcelable 对象
     * @param key 键名
     * @param tClass Parcelable 类型
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, id: String? = null): T? {
        // Returns null when the key is absent, because no default can be given here.
        return getMMKVInstance(id).decodeParcelable(key, tClass)
    }

    // -------------------------- 集合类型存储（List/HashMap） --------------------------
    /**
     * 存储 List 集合（通过 Gson 序列化）
     * @param key 键名
     * @param list 待存储的 List
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun <T> putList(key: String, list: List<T>?, id: String? = null) {
        val mmkv = getMMKVInstance(id)
        // A null list is stored as "", which getList treats the same as a missing key. containsKey
        // still reports the key as present.
        val jsonStr = list?.let { gson.toJson(it) } ?: ""
        mmkv.encode(key, jsonStr)
    }

    /**
     * 获取 List 集合（通过 Gson 反序列化）
     * @param key 键名
     * @param typeToken 集合类型令牌（#TypeToken#）
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun <T> getList(
        key: String,
        typeToken: TypeToken<List<T>>,
        defaultValue: List<T> = ArrayList(),
        id: String? = null
    ): List<T> {
        val mmkv = getMMKVInstance(id)
        val jsonStr = mmkv.decodeString(key, "") ?: ""
        // An empty list was stored as "[]", which is not empty, so it comes back as an empty list
        // rather than defaultValue.
        return if (jsonStr.isEmpty()) {
            defaultValue
        } else {
            try {
                // The TypeToken carries the element type, which the generic parameter alone does
                // not keep at runtime. Stored JSON of "null" yields null, so defaultValue is
                // returned.
                gson.fromJson(jsonStr, typeToken.type) ?: defaultValue
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }
    }

    /**
     * 存储 HashMap 集合（通过 Gson 序列化）
     * @param key 键名
     * @param map 待存储的 HashMap
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun <K, V> putHashMap(key: String, map: HashMap<K, V>?, id: String? = null) {
        val mmkv = getMMKVInstance(id)
        // A null map is stored as "" and reads back as defaultValue, the same as a missing key.
        val jsonStr = map?.let { gson.toJson(it) } ?: ""
        mmkv.encode(key, jsonStr)
    }

    /**
     * 获取 HashMap 集合（通过 Gson 反序列化）
     * @param key 键名
     * @param typeToken 集合类型令牌（#TypeToken#）
     * @param defaultValue 默认值
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun <K, V> getHashMap(
        key: String,
        typeToken: TypeToken<HashMap<K, V>>,
        defaultValue: HashMap<K, V> = HashMap(),
        id: String? = null
    ): HashMap<K, V> {
        val mmkv = getMMKVInstance(id)
        val jsonStr = mmkv.decodeString(key, "") ?: ""
        return if (jsonStr.isEmpty()) {
            defaultValue
        } else {
            try {
                gson.fromJson(jsonStr, typeToken.type) ?: defaultValue
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }
    }

    // -------------------------- 其他常用方法 --------------------------
    /**
     * 判断键是否存在
     * @param key 键名
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun containsKey(key: String, id: String? = null): Boolean {
        return getMMKVInstance(id).contains(key)
    }

    /**
     * 删除指定键
     * @param key 键名
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun removeKey(key: String, id: String? = null) {
        getMMKVInstance(id).remove(key)
    }

    /**
     * 清空指定区域的所有数据
     * @param id 存储区域ID（可选，默认全局）
     */
    @JvmStatic
    fun clearAll(id: String? = null) {
        getMMKVInstance(id).clearAll()
    }
}
