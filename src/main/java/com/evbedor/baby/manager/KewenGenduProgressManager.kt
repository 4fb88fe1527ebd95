/*
 * Keeps one reading position per book, made of a top unit and a unit, in preferences through
 * SPUtils. Each preferences value is a single JSON array of KewenGenduProgress entries. A read
 * parses the whole array and returns the first entry whose book_id matches. A save parses the
 * array, updates the matching entry in place or appends a new one, then writes the full array
 * back. Preference file names and keys come from decode calls on the encoded table rather than
 * from literals.
 */
package com.evbedor.baby.manager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.dialog2.UiCompat
import com.evbedor.baby.dialog2.UiHelper
import com.evbedor.baby.dialog2.ViewHelper
import com.ly.model.GuardedCalls
import com.ly.model.UiHelper as ModelUiHelper

object KewenGenduProgressManager {
    // Strings are stored encoded and decoded where they are used
    private val encodedStrings = shortArrayOf(2239, 2225, 2211, 2225, 2234, 2227, 2225, 2234, 2224, 2209, 2187, 2215, 2208,
            2209, 2224, 2221, 2187, 2212, 2214, 2235, 2227, 2214, 2225, 2215, 2215, 2225, 2239, 2228, 2237,
            2239, 2228, 2238, 2223, 2181, 2217, 2222, 2223, 2238, 2211, 2181, 2218, 2216, 2229, 2237, 2216, 2239, 2217,
            2217, 581, 578, 579, 594, 591, 617, 582, 580, 601, 593, 580, 595, 581, 581, 2674, 2684, 2670, 2684, 2679,
            2686, 2684, 2679, 2685, 2668, 2630, 2666, 2669, 2668, 2685, 2656, 2630, 2665, 2667, 2678, 2686, 2667, 2684,
            2666, 2666, 3147, 3148, 3149, 3164, 3137, 3175, 3144, 3146, 3159, 3167, 3146, 3165, 3147, 3147, 1196, 1208,
            1189, 1191, 1152, 1209, 1189, 1188, 1250, 1252, 1252, 1252, 1251)

    private val study_progress = GuardedCalls.decode(encodedStrings, 0, GuardedCalls.seed xor 0x2f4, 2260)

    /**
     * Returns null when the stored string is empty or when no entry has this book id; if two
     * entries share a book id, the earlier one wins.
     */
    fun getCurrentStudy(bookId: Int): KewenGenduProgress? {
        val sp = SPUtils.getInstance(ViewHelper.decode(encodedStrings, 25, ViewHelper.seed xor 0x317, 2266))
        val json = sp.getString(UiHelper.decode(encodedStrings, 50, UiCallHelper.seed xor 0x28d, 566))
        if (!StringUtils.isEmpty(json)) {
            // The !! turns a null parse result into a NullPointerException instead of a null
            // return.
            val progressList = JsonFactory.fromJson<List<KewenGenduProgress>>(json, object : TypeToken<List<KewenGenduProgress>?>() {}.type)!!
            for (p in progressList) {
                if (p.book_id == bookId) {
                    return p
                }
            }
        }
        return null
    }

    fun saveCurrentStudy(bookId: Int, topUnitId: Int, unitId: Int) {
        // Starts empty, so a missing or empty stored value ends up as a list with one element.
        var list = ArrayList<KewenGenduProgress>()
        val name = UiCompat.decode(encodedStrings, 64, ModelUiHelper.mask xor 0xffffff78.toInt(), 2585)
        val sp = SPUtils.getInstance(name)
        val key = UiCallHelper.decode(encodedStrings, 89, GuardedCalls.seed xor 0x2e3, 3128)
        val json = sp.getString(key)
        if (!StringUtils.isEmpty(json)) {
            list = JsonFactory.fromJson(json, object : TypeToken<List<KewenGenduProgress>>() {}.type)
            // Only the first entry that matches bookId is changed; any later duplicates stay as
            // they are.
            var jump: KewenGenduProgress? = null
            for (p in list) {
                if (p.book_id == bookId) {
                    jump = p
                    break
                }
            }
            // The entry is mutated inside list, so the write below persists it. For example,
            // saving book 3 with units 5 and 12 over a stored 3/2/4 entry gives 3/5/12 in the same
            // position.
            if (jump != null) {
                jump.top_unit_id = topUnitId
                jump.unit_id = unitId
            } else {
                list.add(KewenGenduProgress(bookId, topUnitId, unitId))
            }
        } else {
            list.add(KewenGenduProgress(bookId, topUnitId, unitId))
        }
        // Replaces the previous value with the whole serialized list, under the same name and key
        // that were read above.
        SPUtils.getInstance(name).put(key, JsonFactory.toJson(list))
    }

    /**
     * The fields are var so that saveCurrentStudy can edit a stored entry without rebuilding the
     * list.
     */
    data class KewenGenduProgress(
        var book_id: Int,
        var top_unit_id: Int,
        var unit_id: Int
    ) {
        /**
         * Interleaves decoded text fragments with the three field values, in the order book id,
         * top unit id, unit id.
         */
        override fun toString(): String {
            val builder = StringBuilder(UiCallHelper.decode(encodedParts, 0, ModelUiHelper.mask xor 0xffffff7a.toInt(), 2429))
            builder.append(book_id)
            builder.append(ViewHelper.decode(encodedParts, 27, UiHelper.seed xor 0xfffffe50.toInt(), 2549))
            builder.append(top_unit_id)
            builder.append(UiCompat.decode(encodedParts, 41, UiCallHelper.seed xor 0x289, 966))
            builder.append(unit_id)
            builder.append(ViewHelper.decode(encodedParts, 51, 1, 2876))
            return builder.toString()
        }

        private companion object {
            /**
             * Holds the fragments for toString, read by decode at offsets 0, 27, 41 and 51.
             */
            private val encodedParts = shortArrayOf(2358, 2328, 2314, 2328, 2323, 2362, 2328, 2323, 2329, 2312, 2349, 2319,
                    2322, 2330, 2319, 2328, 2318, 2318, 2389, 2335, 2322, 2322, 2326, 2338, 2324, 2329, 2368, 2521, 2517,
                    2433, 2458, 2437, 2474, 2432, 2459, 2460, 2433, 2474, 2460, 2449, 2504, 1002, 998, 947, 936, 943, 946,
                    921, 943, 930, 1019, 2837)
        }
    }
}
