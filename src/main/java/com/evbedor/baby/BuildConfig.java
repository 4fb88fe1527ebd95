package com.evbedor.baby;

import com.evbedor.baby.manager.UiCallHelper;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

public final class BuildConfig {
    // encoded string table for the constants below
    private static final short[] encoded = {1783, 1787, 1785, 1722, 1791, 1777, 1791, 1777, 1786, 1777, 1760, 1722, 1782,
            1781, 1782, 1773, 1655, 1632, 1641, 1632, 1636, 1654, 1632, 471, 464, 468, 394, 395, 394, 464, 391, 415,
            394, 394, 388, 470, 415, 390, 385, 391, 468, 415, 395, 468, 391, 387, 415, 395, 471, 471, 464, 471, 465,
            467, 395, 390, 471, 470, 394, 801, 884, 889, 806, 802, 802, 801, 803, 888, 805, 884, 806, 881, 881, 805,
            888, 801, 803, 802, 880, 880, 880, 885, 880, 885, 886, 801, 805, 889, 801, 881, 802, 1633, 1661, 1636, 1661,
            1633};
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = GuardedCalls.decodeShorts(encodedData(), 0,
            UiCompat.seed ^ 0x16c, 1684);
    public static final String BUILD_TYPE = UiCallHelper.decodeShorts(encodedData(), 16,
            GuardedCalls.seed ^ 0x2ea, 1541);
    public static final int VERSION_CODE = 20702;
    public static final String VERSION_NAME = ViewHelper.decodeShorts(encodedData(), 91,
            AppGuards.seed ^ 0xffffff7d, 1619);

    public static final String RJSDK_APP_KEY = ViewHelper.decodeShorts(encodedData(), 59,
            UiCallHelper.seed ^ 0x2a3, 832);
    public static final String HanWang_KEY = UiHelper.decodeShorts(encodedData(), 23,
            UiCallHelper.seed ^ 0x2a7, 434);
    public static final int APP_FLAG = 1;

    public BuildConfig() {
        if (ViewHelper.guardValue() >= 0) {
            Double value = Double.valueOf(UiCallHelper.transform("WrFTXvJ0xzAJKDqk"));
            System.out.println(value);
        }
    }

    public static short[] encodedData() {
        return GuardedCalls.guardValue() >= 0 ? encoded : null;
    }

}
