/*
 * Keeps, for each category id, the last news id studied, as a JSON list of StudyProgress records
 * in one SharedPreferences string read and written through SPUtils. getCurrentStudy reads and
 * parses the stored list and returns the first record whose cateId matches. saveCurrentStudy
 * parses the list it reads, changes the matching record's newsId or adds a new record, then writes
 * the whole list back as JSON. Preference names and keys are decoded from short tables at call
 * time. Each private helper gives its real result only when a level or check value from another
 * class passes its test, and otherwise returns null or Unit.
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

/**
 * Holds no progress in memory, so every read and save goes through the preference store.
 */
object ZhuantikeProgressManager {
    private val study_progress = UiCallHelper.decodeName(table(), 0, UiCompat.maskSeed xor 0x164, 2155)

    /**
     * Both fields are var so saveCurrentStudy can change newsId on a record already in its list
     * and write the list back.
     */
    data class StudyProgress(
        var cateId: Int,
        var newsId: Int,
    ) {
        // Two records are equal only when both cateId and newsId match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StudyProgress) return false
            if (cateId != other.cateId) return false
            if (newsId != other.newsId) return false
            return true
        }

        // Reads only the two fields that equals compares, so equal records always hash alike:
        // cateId times a multiplier from StringDecoder.maskSeed, plus newsId.
        override fun hashCode(): Int {
            var result = cateId
            result = result * (StringDecoder.maskSeed xor 0xffffff67.toInt()) + newsId
            return result
        }

        // Places cateId and newsId between three decoded text pieces taken from this class's own
        // table.
        override fun toString(): String {
            val sb = StringBuilder(StringDecoder.decode(table(), 0, ModelUiHelper.maskSeed xor 0xffffff74.toInt(), 635))
            sb.append(cateId)
            sb.append(
                ViewHelper.decodeRange(
                    table(),
                    21,
                    UiCompat.maskSeed xor 0x175,
                    3011
                )
            )
            sb.append(newsId)
            sb.append(StringDecoder.decode(table(), 30, 1, 1254))
            return sb.toString()
        }

        // Returns the table only when ModelUiHelper.check() is zero or more, and null otherwise;
        // the offsets passed to the decode calls index into it.
        private fun table(): ShortArray? = if (ModelUiHelper.check() >= 0) shortArrayOf(
            552,
            527,
            526,
            543,
            514,
            555,
            521,
            532,
            540,
            521,
            542,
            520,
            520,
            595,
            536,
            538,
            527,
            542,
            562,
            543,
            582,
            3055,
            3043,
            2989,
            2982,
            2996,
            2992,
            2954,
            2983,
            3070,
            1231
        ) else null
    }

    /**
     * Returns null when nothing is stored or no record has this cateId.
     */
    fun getCurrentStudy(cateId: Int): StudyProgress? {
        val studyStr = spGetString(
            spUtilsOf(
            ViewHelper.decodeRange(
                table(),
                24,
                ModelUiHelper.maskSeed xor 0xffffff79.toInt(),
                1670
            )
        ),
            ViewHelper.decodeRange(
                table(),
                48,
                ViewHelper.maskSeed xor 0x300,
                2877
            )
        )
        // An empty or missing string skips parsing, so a store that was never written gives null
        // rather than an error.
        if (!isEmpty(studyStr)) {
            // The anonymous TypeToken subclass keeps the generic List<StudyProgress> type for the
            // parser; currentTypeOf passes it on only when UiHelper.level() is below zero.
            val progessList = parseJson(studyStr, currentTypeOf(object :
                TypeToken<List<StudyProgress>>() {})) as List<StudyProgress>?
            requireNotNullValue(progessList)
            // A linear scan, so if several records share a cateId the first one wins.
            for (progress in progessList!!) {
                if (progress.cateId == cateId) {
                    return progress
                }
            }
        }
        return null
    }

    /**
     * Example: with [{cateId 3, newsId 10}] stored, saving (3, 12) leaves [{3, 12}], and then
     * saving (5, 1) gives [{3, 12}, {5, 1}].
     */
    fun saveCurrentStudy(cateId: Int, newsId: Int) {
        // The empty list is what gets the new record when nothing is stored yet.
        var progessList:ArrayList<StudyProgress> = ArrayList()
        // Name and key are decoded once and used for both the read and the final write.
        val spName = UiCallHelper.decodeName(table(), 62, UiCompat.maskSeed xor 0x164, 2966)
        val listKey = UiCompat.decodeSlice(table(), 86, GuardedCalls.maskSeed xor 0x2e3, 1649)
        val studyStr = spGetString(spUtilsOf(spName), listKey)
        if (!isEmpty(studyStr)) {
            val parsed = parseJson(studyStr, saveTypeOf(object :
                TypeToken<List<StudyProgress>>() {}))
            requireValue(parsed, ViewHelper.decodeRange(
                    table(),
                    100,
                    UiHelper.maskSeed xor 0xfffffe53.toInt(),
                    1966
                ))
            progessList = parsed as ArrayList<StudyProgress>
            var curProgress: StudyProgress? = null
            // Stops at the first match, like getCurrentStudy.
            for (progress in progessList) {
                if (progress.cateId == cateId) {
                    curProgress = progress
                    break
                }
            }
            if (curProgress != null) {
                // Changes the record inside the list in place, so the write below carries the new
                // newsId.
                curProgress.newsId = newsId
            } else {
                UiCallHelper.addItem(progessList, StudyProgress(cateId, newsId))
            }
        } else {
            UiCallHelper.addItem(progessList, StudyProgress(cateId, newsId))
        }
        // Writes the whole list as JSON, replacing whatever was stored under the key.
        spPut(spUtilsOf(spName), listKey, toJsonString(progessList))
    }

    /**
     * SP util
     */
    private fun spUtilsOf(study_progress: String?) = if (UiCompat.level() > 0) SPUtils.getInstance(study_progress) else null


    /**
     * Uses !! on the SPUtils and the key, so a null SPUtils from spUtilsOf throws here when the
     * check passes.
     */
    private fun spPut(spUtils: SPUtils?, study_progress_list: String?, s: String?) = if (ModelUiHelper.check() >= 0) spUtils!!.put(study_progress_list!!, s) else kotlin.Unit

    /**
     * Returns null without reading when ModelUiHelper.check() is negative, which callers treat as
     * an empty store.
     */
    private fun spGetString(spUtils: SPUtils?, study_progress_list: String?) = if (ModelUiHelper.check() >= 0) spUtils!!.getString(study_progress_list!!) else null


    /**
     * GSON util
     */
    private fun currentTypeOf(value: TypeToken<*>) = if (UiHelper.level() < 0) value.type else null


    /**
     * Unlike currentTypeOf, gated on ModelUiHelper.check() being zero or more.
     */
    private fun saveTypeOf(value: TypeToken<*>) = if (ModelUiHelper.check() >= 0) value.type else null


    /**
     * With a null type or text the result depends on JsonFactory.fromJson.
     */
    private fun parseJson(value: String?, type: Type?): Any? = if (UiHelper.level() <= 0) JsonFactory.fromJson(value, type) else null


    private fun toJsonString(value: Any?) = if (UiHelper.level() <= 0) JsonFactory.toJson(value) else null


    /**
     * Utils util
     */
    private fun isEmpty(value: CharSequence?) = if (ModelUiHelper.isEmpty(value)) true else false


    /**
     * kotlin util
     */
    private fun requireValue(value: Any?, message: String) = if (StringDecoder.gate() < 0) Intrinsics.checkNotNullExpressionValue(value, message) else kotlin.Unit


    /**
     * Intrinsics.checkNotNull throws a NullPointerException for a null value.
     */
    private fun requireNotNullValue(value: Any?) = if (UiCompat.level() >= 0) Intrinsics.checkNotNull(value) else kotlin.Unit

    /**
     * The object's own table for decoding preference names, keys and messages; it is null unless
     * GuardedCalls.level() is above zero.
     */
    private fun table(): ShortArray? = if (GuardedCalls.level() > 0) shortArrayOf(
            2065,
            2051,
            2058,
            2078,
            2053,
            2079,
            2050,
            2048,
            2062,
            2100,
            2072,
            2079,
            2078,
            2063,
            2066,
            2100,
            2075,
            2073,
            2052,
            2060,
            2073,
            2062,
            2072,
            2072,
            1788,
            1774,
            1767,
            1779,
            1768,
            1778,
            1775,
            1773,
            1763,
            1753,
            1781,
            1778,
            1779,
            1762,
            1791,
            1753,
            1782,
            1780,
            1769,
            1761,
            1780,
            1763,
            1781,
            1781,
            2894,
            2889,
            2888,
            2905,
            2884,
            2914,
            2893,
            2895,
            2898,
            2906,
            2895,
            2904,
            2894,
            2894,
            3052,
            3070,
            3063,
            3043,
            3064,
            3042,
            3071,
            3069,
            3059,
            3017,
            3045,
            3042,
            3043,
            3058,
            3055,
            3017,
            3046,
            3044,
            3065,
            3057,
            3044,
            3059,
            3045,
            3045,
            1538,
            1541,
            1540,
            1557,
            1544,
            1582,
            1537,
            1539,
            1566,
            1558,
            1539,
            1556,
            1538,
            1538,
            1992,
            2012,
            1985,
            1987,
            2020,
            2013,
            1985,
            1984,
            1926,
            1920,
            1920,
            1920,
            1927
        ) else null
}
