/*
 * Formats counts for display, either capped with a "+" suffix or expressed in units of 万 (ten
 * thousand), and resolves drawable resource ids by name through the application context.
 */
package com.evbedor.baby.utils;

import android.content.Context;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;

public class NumUtils {
    private NumUtils(){}

    public static String NumOverLimit(long n,long limit){
        // A count equal to the limit is shown as it is; only larger counts are capped. For
        // example, 150 with a limit of 99 gives "99+".
        if (n > limit) {
            return limit + "+";
        }
        return n + "";
    }

    public static String NumOver10(long n) {
        if (n > 10) {
            return "10+";
        }
        return n + "";
    }

    public static String NumOver100(long n) {
        if (n > 100) {
            return "100+";
        }
        return n + "";
    }

    public static String NumOver1000(long n) {
        if (n > 1000) {
            return "1000+";
        }
        return n + "";
    }

    public static String NumOver10000(long n) {
        if (n > 10000) {
            return "10000+";
        }
        return n + "";
    }

    public static String NumToThousandUnit(long n) {
        // Integer division truncates, so 15999 gives "1万".
        if (n >= 10000) {
            return (n / 10000) + "万";
        }
        return n + "";
    }

    public static int getUserRankingIcon(int i) {
        int resId = 0;
        Context context = BaseApplication.getInstance();
        // Index 0 maps to rank_self and any other value maps to rank_<i>. getIdentifier returns 0
        // when no such drawable exists, so the transparent background is used instead.
        String id = context.getPackageName() + ":drawable/rank_" + (i == 0 ? "self" : i);
        resId = context.getResources().getIdentifier(id, null, null);
        if (resId > 0)
            return resId;
        return R.drawable.trans_bg;
    }

    public static int getDrawable(String name) {
        int resId = 0;
        Context context = BaseApplication.getInstance();
        String id = context.getPackageName() + ":drawable/" + name;
        // Returns 0 when no drawable has that name.
        resId = context.getResources().getIdentifier(id, null, null);
        return resId;
    }
}
