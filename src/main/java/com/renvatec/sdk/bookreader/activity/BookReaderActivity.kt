package com.renvatec.sdk.bookreader.activity

import android.content.Context
import com.renvatec.sdk.nb_tools.log.data.PrinterType

/**
 * RJ is detected by whether the interceptor class loads; any lookup failure means PEP.
 */
fun Context.isRj(): Boolean {
    // 只有人教才有 RJAuthDefInterceptor
    return runCatching {
        Class.forName("com.renvatec.discoveryapp.mediaresou.auth.RJAuthDefInterceptor")
    }.getOrNull() != null
}
fun Context.printerType(): PrinterType = if (isRj()) PrinterType.PDP_RJ
else PrinterType.PDP_PEP

/**
 * The string itself is unused; same check as Context.isRj.
 */
fun String.printerType(): PrinterType = if (runCatching {
        Class.forName("com.renvatec.discoveryapp.mediaresou.auth.RJAuthDefInterceptor")
    }.getOrNull() != null) PrinterType.PDP_RJ
else PrinterType.PDP_PEP
