/*
 * Keeps one study position per book (book id, top unit id, unit id) as a JSON list in an SPUtils
 * store. getCurrentStudy reads the stored string, turns it into a list through tokenType and
 * fromJson, and returns the entry for the requested book. saveCurrentStudy reads the same list,
 * updates the matching entry in place or appends a new one, then serializes the list with
 * toJsonGate and writes it back under the same name and key. Each store, JSON and check step goes
 * through a small static wrapper that does its real work only when a gate value from another
 * helper passes a sign test. When the test fails, the wrapper returns null or does nothing.
 */
package com.evbedor.baby.manager

import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.StringDecoder
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.dialog2.UiCompat
import com.evbedor.baby.dialog2.UiHelper
import com.evbedor.baby.dialog2.ViewHelper
import com.ly.model.GuardedCalls
import com.ly.model.UiHelper as ModelUiHelper
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics

object KewenJingtingProgressManager {

    /**
     * One shared array that every decode call in this object reads from, each at its own start
     * offset (0, 29, 58, 72, 101, 115). It is handed out only through encodedChars.
     */
    private val cipherData = shortArrayOf(
        1342, 1328, 1314, 1328, 1339, 1290, 1343, 1340, 1339, 1330, 1313, 1340, 1339,
        1330, 1290, 1318, 1313, 1312, 1329, 1324, 1290, 1317, 1319, 1338, 1330, 1319, 1328, 1318, 1318, 1426, 1436,
        1422, 1436, 1431, 1446, 1427, 1424, 1431, 1438, 1421, 1424, 1431, 1438, 1446, 1418, 1421, 1420, 1437, 1408,
        1446, 1417, 1419, 1430, 1438, 1419, 1436, 1418, 1418, 1107, 1108, 1109, 1092, 1113, 1151, 1104, 1106, 1103,
        1095, 1106, 1093, 1107, 1107, 971, 965, 983, 965, 974, 1023, 970, 969, 974, 967, 980, 969, 974, 967, 1023,
        979, 980, 981, 964, 985, 1023, 976, 978, 975, 967, 978, 965, 979, 979, 807, 800, 801, 816, 813, 779, 804,
        806, 827, 819, 806, 817, 807, 807, 2005, 1985, 2012, 2014, 2041, 1984, 2012, 2013, 1947, 1949, 1949, 1949,
        1946
    )

    private val study_progress: String =
        UiCallHelper.decode(encodedChars(), 0, ModelUiHelper.seed xor 0xffffff7c.toInt(), 1365)

    init {
        if (StringDecoder.flag() >= 0) {
            val f = java.lang.Float.valueOf(UiCompat.transform("12NUh3jvoV9r2y3iP8Fbaj4AgbD5"))
            println(f)
        }
    }

    /**
     * Returns null when the stored string is null or empty, or when no entry matches. With
     * duplicate book ids, the first entry in the list wins. For example, with stored entries for
     * books 3 and 5 and bookId 5, the second entry is returned.
     */
    fun getCurrentStudy(bookId: Int): KewenJingtingProgress? {
        // SPUtils上次听到的位置
        val spUtils = prefs(ViewHelper.decode(encodedChars(), 29, ViewHelper.seed xor 0x313, 1529))
        val progressStr = getString(spUtils, UiCompat.decode(encodedChars(), 58, ViewHelper.seed xor 0x300, 1056))
        if (!ModelUiHelper.isNullOrEmpty(progressStr)) {
            // The anonymous TypeToken subclass keeps the generic element type, so the parsed list
            // holds KewenJingtingProgress items. Its init block runs each time a token is created.
            val type: Type? = tokenType(object :
                TypeToken<List<KewenJingtingProgress>>() {
                init {
                    if (UiHelper.gateC() >= 0) {
                        val value = Integer.decode(StringDecoder.transform("QdfTum8fx0JPn4NMQD2XOwC"))
                        println(value)
                    }
                }
            }) as? Type
            val progressList =
                fromJson(progressStr, type as? Type) as List<KewenJingtingProgress>
            // This non-null assertion only runs when GuardedCalls.gateE() is positive.
            checkValue(progressList)
            return progressList.firstOrNull { it.book_id == bookId }

        } else {
            return null
        }
    }

    /**
     * 保存当前学习进度
     */
    fun saveCurrentStudy(bookId: Int, topUnitId: Int, unitId: Int) {
        var progress: KewenJingtingProgress? = null
        var progressList = mutableListOf<KewenJingtingProgress>()

        // The store name is kept in spName so that the final write uses the same store the list
        // was read from.
        val spName = StringDecoder.decode(encodedChars(), 72, UiCompat.seed xor 0x161, 928)
        val spUtils = prefs(spName)
        val progressKey = UiCompat.decode(encodedChars(), 101, UiCallHelper.seed xor 0x28d, 852)
        val progressStr = getString(spUtils, progressKey)
        if (!ModelUiHelper.isNullOrEmpty(progressStr)) {
            val type: Type? = tokenType(object :
                TypeToken<List<KewenJingtingProgress>>() {
                init {
                    if (StringDecoder.flag() >= 0) {
                        val value = Integer.parseInt(ModelUiHelper.transform("cHQMGGgFB80goLFIrpVcz8"))
                        println(value)
                    }
                }
            }) as? Type
            val result = fromJson(progressStr, type as? Type)
            checkExpression(result,
                StringDecoder.decode(encodedChars(), 115, GuardedCalls.seed xor 0x2e0, 1971))
            // The list must be an ArrayList so that a new entry can be appended. Because the
            // fields are var, editing the found entry changes the very list that is written back.
            progressList = result as ArrayList<KewenJingtingProgress>
            progress = progressList.firstOrNull { it.book_id == bookId }
            // The lambda yields a non-null value, so the elvis branch runs only when no entry
            // matched. For example, with stored {5,2,7}, a call with (5,3,9) turns that entry into
            // {5,3,9}, while a call with (8,1,1) appends {8,1,1}.
            progress?.let {
                it.top_unit_id = topUnitId
                it.unit_id = unitId
                true
            } ?: let {
                progressList
                    .add(
                        KewenJingtingProgress(
                            bookId, topUnitId, unitId
                        )
                    )
            }

        } else {
            // When nothing is stored yet, the saved list holds just this one entry.
            progressList
                .add(
                    KewenJingtingProgress(
                        bookId, topUnitId, unitId
                    )
                )
        }
        // The whole list is written back, replacing the previous value under the same key.
        putString(prefs(spName), progressKey, toJsonGate(progressList))
        if (StringDecoder.flag() >= 0) {
            val value = java.lang.Double.valueOf(UiHelper.transform("Xgg11MmUic4KWD95ZT14RNtx7Xx"))
            println(value)
        }
    }

    /**
     * Returns cipherData only when UiHelper.gateC() is negative, otherwise null.
     */
    @JvmStatic
    fun encodedChars(): ShortArray? {
        return if (UiHelper.gateC() < 0) cipherData else null
    }

    /**
     * Returns null when ViewHelper.gateA() is positive, otherwise the SPUtils instance for that
     * name.
     */
    @JvmStatic
    fun prefs(name: Any?): SPUtils? {
        return if (ViewHelper.gateA() > 0) {
            null
        } else {
            SPUtils.getInstance(name as String)
        }
    }

    /**
     * Writes only when ViewHelper.gateA() is negative. Because the store value is cast to String?,
     * a null JSON string is also accepted.
     */
    @JvmStatic
    fun putString(utils: Any?, key: Any?, value: Any?) {
        if (ViewHelper.gateA() < 0) {
            (utils as SPUtils).put(key as String, value as String?)
        }
        if (ViewHelper.gateA() >= 0) {
            val parsed = java.lang.Double.parseDouble(UiHelper.transform("kDTX0qG5"))
            println(parsed)
        }
    }

    /**
     * Returns null without touching the store when UiHelper.gateC() is positive.
     */
    @JvmStatic
    fun getString(utils: Any?, key: Any?): String? {
        return if (UiHelper.gateC() > 0) {
            null
        } else {
            (utils as SPUtils).getString(key as String)
        }
    }

    /**
     * Serializes only when StringDecoder.flag() is negative, otherwise returns null.
     */
    @JvmStatic
    fun toJsonGate(value: Any?): String? {
        return if (StringDecoder.flag() < 0) {
            JsonFactory.toJson(value)
        } else {
            null
        }
    }

    /**
     * Parses only when GuardedCalls.gateE() is non-negative, otherwise returns null.
     */
    @JvmStatic
    fun fromJson(json: Any?, type: Any?): Any? {
        return if (GuardedCalls.gateE() >= 0) {
            JsonFactory.fromJson(json as String, type as Type)
        } else {
            null
        }
    }

    /**
     * Returns the token's captured generic type only when ModelUiHelper.gateD() is non-negative.
     */
    @JvmStatic
    fun tokenType(token: TypeToken<*>): Type? {
        return if (ModelUiHelper.gateD() >= 0) {
            token.type
        } else {
            null
        }
    }

    @JvmStatic
    fun checkValue(value: Any?) {
        if (GuardedCalls.gateE() > 0) {
            Intrinsics.checkNotNull(value)
        }
    }

    /**
     * When StringDecoder.flag() is negative and the value is null, this throws a
     * NullPointerException carrying the given message.
     */
    @JvmStatic
    fun checkExpression(value: Any?, message: Any?) {
        if (StringDecoder.flag() < 0) {
            Intrinsics.checkNotNullExpressionValue(value, message as String)
        }
    }

    /**
     * The fields are mutable so that saveCurrentStudy can update an entry in place. As a data
     * class, its equality compares all three fields.
     */
    data class KewenJingtingProgress(
        var book_id: Int, var top_unit_id: Int, var unit_id: Int,
    ) {
        init {
            if (ViewHelper.gateA() >= 0) {
                val value = java.lang.Long.valueOf(ViewHelper.transform("Rtt8ZzwbQqBMFFLK"))
                println(value)
            }
        }
    }
}
