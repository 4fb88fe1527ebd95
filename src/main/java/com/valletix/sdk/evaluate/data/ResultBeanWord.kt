/*
 * Extends BaseResultBean with a nullable fluency field that Moshi reads through its adapter.
 */
package com.valletix.sdk.evaluate.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultBeanWord(
        var fluency: FluencyBean? = null
) : BaseResultBean()
