/*
 * Holds four optional Resource references, each null when absent, serialized through a generated
 * Moshi adapter.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceInfo(
    val track: Resource? = null,
    val video: Resource? = null,
    val unit: Resource? = null,
    val show: Resource? = null,
)
