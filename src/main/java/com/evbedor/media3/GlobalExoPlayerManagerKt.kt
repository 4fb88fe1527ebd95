/*
 * Lets any Context reach GlobalExoPlayerManager through getInstance, always passing the
 * application context rather than the caller itself.
 */
package com.evbedor.media3

import android.content.Context

fun Context.getGlobalExoPlayerManager(): GlobalExoPlayerManager =
    GlobalExoPlayerManager.getInstance(applicationContext)
