/*
 * Pairs an Android Rect with a mutable filled flag.
 */
package com.evbedor.baby.photo.diandu.entity

import android.graphics.Rect

data class BoundingRect(val rect: Rect, var filled: Boolean)
