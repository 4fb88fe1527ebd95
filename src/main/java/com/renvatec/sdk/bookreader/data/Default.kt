package com.renvatec.sdk.bookreader.data

import com.fort.andJni.JniLib1737109722
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Default(
    val default_page_id: Int = 0,
    val guide_track_id: Int = 0,
    val guide_video_id: Int = 0
) {
  /**
   * Runs on every construction, including both paths of DefaultJsonAdapter.
   */
  init {
    JniLib1737109722.cV(this, default_page_id, guide_track_id, guide_video_id, 247)
  }
}
