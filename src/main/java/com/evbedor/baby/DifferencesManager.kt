/*
 * Holds app-wide order and group type constants and feature flags. It also derives the VIP order
 * type and the two carousel strings at call time from keys held by other helper objects.
 * viewFlipperList decodes both of its strings from the array that loadEncodedShorts returns. That
 * array is null whenever UiCompat.getFlagValue() is negative.
 */
package com.evbedor.baby

import com.evbedor.baby.StringDecoder
import com.evbedor.baby.dialog2.UiCompat
import com.evbedor.baby.dialog2.UiHelper as DialogUiHelper
import com.evbedor.baby.dialog2.ViewHelper
import com.ly.model.ModelKeys
import com.ly.model.UiHelper

import kotlin.jvm.JvmStatic

object DifferencesManager {

    /**
     * 订单类型，课程
     */
    const val ORDER_TYPE_PROGRAM = 5
    const val ORDER_TYPE_BOOK_NOT_SDK = 6
    const val ORDER_TYPE_BOOK = 7
    const val GROUP_TYPE_BOOK = 27
    const val MALL_IS_OPEN = true
    /**
     * 是否显示官网
     */
    val isShowWebsite: Boolean
        @JvmStatic
        get() = true

    /**
     * vip订单类型
     */
    @JvmStatic
    fun getVipOrderType(subject: Int): Int {
        // Subjects 1 and 2 derive from ModelKeys.key and subject 3 from UiHelper.key. Any other
        // value, including 0 or a negative one, falls back to ViewHelper.seed.
        return if (subject == 1) {
            ModelKeys.key xor 0x2fd
        } else if (subject == 2) {
            ModelKeys.key xor 0x2e3
        } else if (subject == 3) {
            UiHelper.key xor 0xffffff6e.toInt()
        } else {
            ViewHelper.seed xor 0x30a
        }
    }

    /**
     * 轮播图
     */
    val viewFlipperList: Array<String?>
        @JvmStatic
        get() {
            // Each entry makes its own call to loadEncodedShorts; the first decodes from offset 0
            // and the second from offset 11.
            val s = StringDecoder.decode(loadEncodedShorts(), 0, ModelKeys.key xor 0x2e6, 740)
            val s1 = ViewHelper.decode(loadEncodedShorts(), 11, DialogUiHelper.guardKey xor 0xfffffe53.toInt(), 2035)
            val ss = arrayOfNulls<String>(2)
            // The slot indices are computed at runtime from seeds, and the array has only 2 slots,
            // so any index outside 0 and 1 throws ArrayIndexOutOfBoundsException.
            ss[UiCompat.seed xor 0x17c] = s
            ss[StringDecoder.constant xor 0xffffff79.toInt()] = s1
            return ss
        }

    private val encodedShorts = shortArrayOf(28563, -27861, 32346, 22053, -30438, 708, 21417, -28707, 22248, 27009, 22914, 27708, 24282, 1987, 2013, 1990, 22192, 2003, -29666, 25219, -31486, 22206, -30006, 23701)

    /**
     * 编码后的文案数据，校验未通过时为 null
     */
    @JvmStatic
    fun loadEncodedShorts(): ShortArray? {
        // Returns the field itself, not a copy, so a caller that writes into it changes every
        // later decode.
        return if (UiCompat.getFlagValue() >= 0) encodedShorts else null
    }

    /**
     * Runs once, on first access to the object; parseInt throws NumberFormatException if the text
     * from UiHelper.decodeText is not an integer.
     */
    init {
        if (DialogUiHelper.helperGuard() >= 0) {
            val parsedValue = Integer.parseInt(UiHelper.decodeText("yR6MyagkrA9mlZkIEVTRy"))
            println(parsedValue)
        }
    }
}
