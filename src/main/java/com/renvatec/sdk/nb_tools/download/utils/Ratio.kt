@file:JvmName("RatioKt")

package com.renvatec.sdk.nb_tools.download.utils

/** [part] of [total] in whole percent, 0 when there is nothing to count. */
fun ratio(part: Int, total: Int): Int = if (total <= 0) 0 else (part * 100L / total).toInt().coerceIn(0, 100)
