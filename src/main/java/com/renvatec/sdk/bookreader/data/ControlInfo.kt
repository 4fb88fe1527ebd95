package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonClass

/**
 * A control printed on the page (e.g. the word list), with its detail entries.
 */
@JsonClass(generateAdapter = true)
class ControlInfo(
    val control_left: Float = 0f,
    val control_right: Float = 0f,
    val control_top: Float = 0f,
    val control_bottom: Float = 0f,
    val control_id: Int = 0,
    val rel_object_id: String? = null,
    val rel_object_type: String? = null,
    val control_type: String? = null,
    val control_detail: Map<String, String>? = null
) : BaseElementInfo(control_id, control_left, control_top, control_right, control_bottom) {

    fun getDetail(key: String): String? = control_detail?.get(key)
}
