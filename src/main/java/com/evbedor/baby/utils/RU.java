package com.evbedor.baby.utils;

/**
 * 防止重复点击的工具类
 */

public class RU {

    /**
     * Suggested interval in ms. allowClick() still takes its interval as an argument.
     */
    public static final long BEAR = 350;

    /**
     * Shared by all callers, so one accepted click blocks every other caller for the interval. 0
     * means no click yet.
     */
    private static long lastClickTime;

    /**
     * 判断是否允许点击，默认间隔为BEAR（350毫秒）
     */
    public static boolean allowClick(long interval) {
        long currentClickTime = System.currentTimeMillis();
        // 首次点击
        if (0L == lastClickTime) {
            // 设置最后一次点击时间
            lastClickTime = currentClickTime;
            // 允许点击
            return true;
        }

        long intervalTime = currentClickTime - lastClickTime;
        LogUtil.e("" + intervalTime);
        boolean allowClick = true;
        // A click exactly interval ms later is rejected. Rejected clicks do not move
        // lastClickTime.
        if (interval >= intervalTime) {
            // 当前后两次点击时间间隔<= interval
            allowClick = false;
        }

        if (allowClick) {
            // 设置最后一次点击时间，并允许点击
            lastClickTime = currentClickTime;
        }
        return allowClick;
    }

}
