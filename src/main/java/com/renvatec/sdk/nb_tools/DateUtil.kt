package com.renvatec.sdk.nb_tools

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Times of the OSS tokens: ISO-8601 UTC ("2024-05-01T12:00:00Z") or compact local
 * ("yyyyMMddHHmmss") strings.
 */
object DateUtil {
    private val patterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss'Z'" to TimeZone.getTimeZone("UTC"),
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" to TimeZone.getTimeZone("UTC"),
        "yyyyMMddHHmmss" to TimeZone.getDefault(),
        "yyyy-MM-dd HH:mm:ss" to TimeZone.getDefault()
    )

    /**
     * Milliseconds since the epoch, or 0 when the text is empty or in none of the formats.
     */
    @JvmStatic
    fun parseTimeString(time: String?): Long {
        if (time.isNullOrEmpty()) return 0L
        for ((pattern, zone) in patterns) {
            val format = SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = zone; isLenient = false }
            runCatching { return format.parse(time)!!.time }
        }
        return 0L
    }

    @JvmStatic
    fun formatCurrentTime(pattern: String): String = SimpleDateFormat(pattern, Locale.ROOT).format(Date())
}
