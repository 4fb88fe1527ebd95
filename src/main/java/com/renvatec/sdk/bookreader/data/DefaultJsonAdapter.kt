/*
 * Reads and writes Default as a JSON object of three integer keys through Moshi. fromJson clears
 * one mask bit for each key it finds. It then calls the constructor directly, or, when a key was
 * missing, reflectively calls the default-argument constructor cached in constructorRef. toJson
 * always writes all three keys.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ADD_LAST_IN_MUTABLE_LIST")
class DefaultJsonAdapter(moshi: Moshi) : JsonAdapter<Default>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("default_page_id", "guide_track_id", "guide_video_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "default_page_id")

  @Volatile
  private var constructorRef: Constructor<Default>? = null

  override fun fromJson(reader: JsonReader): Default {
    var defaultPageId: Int? = 0
    var guideTrackId: Int? = 0
    var guideVideoId: Int? = 0
    // Bits 0 to 2 track default_page_id, guide_track_id and guide_video_id, and a set bit means
    // that key was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null throws, so a JSON null never becomes the default 0.
          defaultPageId = this.intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("default_page_id", "default_page_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          guideTrackId = this.intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("guide_track_id", "guide_track_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          guideVideoId = this.intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("guide_video_id", "guide_video_id", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, so all three keys were read.
    return if (mask0 == -8) {
      // All parameters have defaults, this is the fast path.
      Default(
          default_page_id = defaultPageId!!,
          guide_track_id = guideTrackId!!,
          guide_video_id = guideVideoId!!
      )
    } else {
      // Example: if only guide_track_id is present, mask0 is -3, so the constructor keeps
      // guide_track_id and takes defaults for the other two. The four int parameters are the three
      // values plus the mask.
      val constructor = this.constructorRef ?:
          Default::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      constructor.newInstance(
          defaultPageId,
          guideTrackId,
          guideVideoId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Default?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default_page_id")
    intAdapter.toJson(writer, value.default_page_id)
    writer.name("guide_track_id")
    intAdapter.toJson(writer, value.guide_track_id)
    writer.name("guide_video_id")
    intAdapter.toJson(writer, value.guide_video_id)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(Default).
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Default").append(')')
  }

}
