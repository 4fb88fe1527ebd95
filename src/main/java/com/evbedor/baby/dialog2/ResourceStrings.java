package com.evbedor.baby.dialog2;

import com.evbedor.baby.manager.UiCallHelper;
import com.ly.model.GuardedCalls;
import com.ly.model.UiHelper;

/**
 * Builds three strings at class load from one shared short array. Each string is decoded by a
 * different helper, starting at its own offset (0, 24 and 29) with its own key and constant. Two
 * compile-time constants sit alongside them.
 */
public final class ResourceStrings {

    public static final boolean enabledFlag = true;
    public static final long defaultId = 1L;
    private static final short[] encodedShorts = new short[]{
            2690, 2702,
            2700, 2767,
            2713, 2709,
            2707, 2692,
            2700, 2692,
            2767, 2700,
            2702, 2693,
            2693, 2696,
            2703, 2694,
            2767, 2690,
            2702, 2693,
            2692, 2706,
            1766, 1767,
            1760, 1783,
            1765, 1960,
            1975, 1961,
    };
    /**
     * Static fields initialize in textual order, so encodedShorts is already set here;
     * getEncodedShorts returns it only when UiHelper.isEnabled() is positive, and otherwise null
     * is passed to the decoder.
     */
    public static final String titleText = GuardedCalls.decodeText(getEncodedShorts(), 0, UiHelper.keyMask ^ 0xffffff79, 2785);
    public static final String descText = UiCallHelper.decodeText(getEncodedShorts(), 24, UiCompat.codeMask ^ 0x179, 1666);
    public static final String hintText = TextHelper.decodeText(getEncodedShorts(), 29, UiHelper.keyMask ^ 0xffffff62, 1945);

    public ResourceStrings() {
        if (TextHelper.isAvailable() < 0) {
        } else {
            Integer tmp = Integer.decode(TextHelper.decodeString("D6Jmvt0kSZM"));
            System.out.println(tmp);
        }
    }

    public static short[] getEncodedShorts() {
        if (UiHelper.isEnabled() > 0) return encodedShorts;
        else return null;
    }
}
