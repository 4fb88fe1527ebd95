/*
 * Answers connectivity and carrier questions from system services. All three network methods go
 * through activeInfo, which yields null for a null context or a missing ConnectivityManager. Each
 * of them treats null or not-connected info as no network. getSimOperator maps the SIM operator
 * code to the NetworkOperator enum, and isHttp checks a URL's scheme.
 */
package com.evbedor.baby.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 网络状态与 SIM 运营商
 */
public class NetworkUtils {

    /**
     * 运营商
     */
    public enum NetworkOperator {
        Mobile, Unicom, Telecom, Unknown
    }

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean detectionNetworkIsOk(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 网络类型：0 无网络，1 wifi，2 移动网络（及其他）
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return NETWORK_NONE;
        // Any connected type other than wifi, for example ethernet, is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    /**
     * 当前连接的类型（ConnectivityManager.TYPE_*，wifi 为 1），无网络时 -1
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) return -1;
        // Returns the raw ConnectivityManager type, so callers must compare it with those
        // constants rather than NETWORK_*; TYPE_MOBILE is 0, the same value as NETWORK_NONE.
        return info.getType();
    }

    /**
     * 按 SIM 卡的 MCC+MNC 判断运营商
     */
    public static NetworkOperator getSimOperator(Context context) {
        String operator = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) operator = tm.getSimOperator();
        }
        // A null context, a missing telephony service or an empty operator code all give Unknown.
        if (TextUtils.isEmpty(operator)) return NetworkOperator.Unknown;
        // Codes not listed below also give Unknown.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return NetworkOperator.Mobile;
            case "46001":
            case "46006":
            case "46009":
                return NetworkOperator.Unicom;
            case "46003":
            case "46005":
            case "46011":
                return NetworkOperator.Telecom;
            default:
                return NetworkOperator.Unknown;
        }
    }

    /**
     * 是否是 http/https 地址
     */
    public static boolean isHttp(String url) {
        if (url == null) return false;
        String s = url.trim().toLowerCase();
        return s.startsWith("http://") || s.startsWith("https://");
    }
}
