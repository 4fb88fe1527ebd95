/*
 * Formats player times, speeds and progress for display; none of the three functions keeps any
 * state.
 */
package com.evbedor.media3

import java.util.concurrent.TimeUnit

/**
 * 工具类：时间/进度格式化
 */
object PlayerUtils {
    // 格式化毫秒为时长字符串（HH:mm:ss / mm:ss）
    fun formatTimeMsToStr(ms: Long): String {
        // toSeconds truncates, so 3,725,900 ms gives 3725 s, which is 1 h, 2 min and 5 s,
        // formatted as "01:02:05"; 125,000 ms has zero hours and gives "02:05".
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        val hours = (totalSeconds / 3600).toInt()
        val minutes = ((totalSeconds % 3600) / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else String.format("%02d:%02d", minutes, seconds)
    }

    // 格式化播放速率为字符串
    fun formatSpeedToStr(speed: Float): String {
        return String.format("%.1fx", speed)
    }

    // 计算进度百分比
    fun calculateProgressPercent(current: Long, total: Long): Int {
        // Zero or negative input gives 0, and current past total is capped at 100; for example,
        // 30,000 of 120,000 gives 25.
        return if (total <= 0 || current <= 0) 0 else if (current >= total) 100 else (current * 100 / total).toInt()
    }
}
