/*
 * Groups recognized regions with image-level string fields; dewarped and regions can be replaced
 * after construction.
 */
package com.evbedor.baby.photo.diandu.entity

data class DianduRecognizeResult(var dewarped: String,
                                 val exif: String,
                                 val orientation: String,
                                 var regions:ArrayList<DianduRecognizeRegion>,
                                 val scene: String)
