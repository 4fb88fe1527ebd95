/*
 * Holds an image URL with its width and height as strings.
 */
package com.evbedor.baby.morningreading.entity

data class PicDescription(val height: String, val url: String, val width: String)
