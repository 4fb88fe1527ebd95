/*
 * Converts ControlInfo to and from a JSON object with nine snake_case keys using Moshi. fromJson
 * matches each key to an index in options and decodes it with one of four shared sub-adapters. It
 * clears one bit of mask0 for each key it sees, and the final mask decides between calling the
 * constructor directly and calling a reflective default-argument constructor cached in
 * constructorRef. toJson writes all nine keys in a fixed order and rejects a null value.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "ADD_LAST_IN_MUTABLE_LIST")
class ControlInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ControlInfo>() {
  /**
   * The position of each name here is the index that selectName returns, so this list must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("control_left",
      "control_right", "control_top", "control_bottom", "control_id",
      "rel_object_id", "rel_object_type", "control_type", "control_detail")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "control_left")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "control_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rel_object_id")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "control_detail")

  /**
   * This is filled on the first read that lacks a key, and it is volatile so that other threads
   * see the cached constructor once it is written. Concurrent first calls may each look it up and
   * overwrite it.
   */
  @Volatile
  private var constructorRef: Constructor<ControlInfo>? = null

  override fun fromJson(reader: JsonReader): ControlInfo {
    // These start values are used on the fast path. On the other path, the mask makes the
    // constructor use defaults for missing keys.
    var left: Float? = 0.0f
    var right: Float? = 0.0f
    var top: Float? = 0.0f
    var bottom: Float? = 0.0f
    var id: Int? = 0
    var objectId: String? = null
    var objectType: String? = null
    var type: String? = null
    var detail: Map<String, String>? = null
    // Bit i is cleared when key i of options is read, so only the low nine bits ever change. If a
    // key is repeated, its last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for a numeric field throws here and does not fall back to a
          // default.
          left = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control_left",
              "control_left", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          right = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control_right",
              "control_right", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          top = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control_top",
              "control_top", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          bottom = this.floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control_bottom",
              "control_bottom", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("control_id", "control_id",
              reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          // Null is accepted and still clears the bit, so an explicit null overrides any default
          // for this field.
          objectId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          objectType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          type = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          detail = this.nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the key and the value are skipped, so unknown fields never fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with its low nine bits cleared, which means all nine keys were present.
    return if (mask0 == -512) {
      // All parameters have defaults, this is the fast path.
      ControlInfo(
          left!!,
          right!!,
          top!!,
          bottom!!,
          id!!,
          objectId,
          objectType,
          type,
          detail
      )
    } else {
      // Example: with only control_left and control_id present, mask0 is -1 and not 1, and not 16,
      // which is -18. Its set bits mark the other seven parameters, and Kotlin's default-argument
      // constructor fills those from the class defaults. It takes the mask and a trailing marker
      // after the nine values.
      val constructor = this.constructorRef ?:
          ControlInfo::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
              Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
              Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructor.newInstance(
          left,
          right,
          top,
          bottom,
          id,
          objectId,
          objectType,
          type,
          detail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ControlInfo?) {
    // Null values must be handled by wrapping the adapter with nullSafe, since this adapter always
    // writes an object.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine keys are written in this order, whatever keys the read produced.
    writer.name("control_left")
    floatAdapter.toJson(writer, value.control_left)
    writer.name("control_right")
    floatAdapter.toJson(writer, value.control_right)
    writer.name("control_top")
    floatAdapter.toJson(writer, value.control_top)
    writer.name("control_bottom")
    floatAdapter.toJson(writer, value.control_bottom)
    writer.name("control_id")
    intAdapter.toJson(writer, value.control_id)
    writer.name("rel_object_id")
    nullableStringAdapter.toJson(writer, value.rel_object_id)
    writer.name("rel_object_type")
    nullableStringAdapter.toJson(writer, value.rel_object_type)
    writer.name("control_type")
    nullableStringAdapter.toJson(writer, value.control_type)
    writer.name("control_detail")
    nullableMapOfStringStringAdapter.toJson(writer, value.control_detail)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of GeneratedJsonAdapter(ControlInfo).
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ControlInfo").append(')')
  }

}
