/*
 * Converts VideoInfo to and from a JSON object with Moshi, using the thirteen keys listed in
 * options. Reading fills local variables one key at a time and clears one bit of a mask for each
 * key it sees. When every key was present, the mask lets it call the VideoInfo constructor
 * directly. Otherwise it calls a reflective constructor that lets VideoInfo supply defaults for
 * the absent keys, and that constructor is looked up once and cached. Writing emits every property
 * under its key in a fixed order.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes Moshi only to obtain the per-type adapters below; each is created once here and reused on
 * every call.
 */
class VideoInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoInfo>() {
    /**
     * The position of each name is the index selectName returns, and it must match the when
     * branches in fromJson and the bit each branch clears (index n clears bit 1 shl n); reordering
     * this list alone breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("video_id",
        "video_name",
        "video_url",
        "video_right",
        "video_bottom",
        "video_top",
        "video_left",
        "video_left_px",
        "video_top_px",
        "video_height_px",
        "video_width_px",
        "video_duration",
        "relatedTracks")

    /**
     * Shared by all five Int properties, video_id and the four _px values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "video_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "video_name")

    /**
     * Shared by the four edge values video_right, video_bottom, video_top and video_left.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "video_right")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "video_duration")

    /**
     * Reads relatedTracks as a list whose elements go through Moshi's adapter for TrackInfo.
     */
    private val mutableListOfTrackInfoAdapter: JsonAdapter<MutableList<TrackInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, TrackInfo::class.java),
            emptySet(), "relatedTracks")

    @Volatile
    private var constructorRef: Constructor<VideoInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VideoInfo").append(')')
    }

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. A JSON null for any
     * property other than video_name and video_url throws through Util.unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): VideoInfo {
        // These starting values matter only as placeholders: on the direct path every one is
        // overwritten, and on the reflective path the constructor ignores the value passed for
        // each field whose mask bit is still set.
        var video_id: Int? = 0
        var video_name: String? = null
        var video_url: String? = null
        var video_right: Float? = 0f
        var video_bottom: Float? = 0f
        var video_top: Float? = 0f
        var video_left: Float? = 0f
        var video_left_px: Int? = 0
        var video_top_px: Int? = 0
        var video_height_px: Int? = 0
        var video_width_px: Int? = 0
        var video_duration: Double? = 0.0
        var relatedTracks: MutableList<TrackInfo>? = null
        // Starts with all bits set; bit n is cleared when key n is read, so after the loop a set
        // bit among the low thirteen marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    video_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_id",
                        "video_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    video_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    video_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    video_right = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_right", "video_right", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    video_bottom = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_bottom", "video_bottom", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    video_top = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_top", "video_top", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    video_left = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_left", "video_left", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    video_left_px = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_left_px",
                        "video_left_px", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    video_top_px = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video_top_px",
                        "video_top_px", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    video_height_px = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_height_px", "video_height_px", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    video_width_px = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_width_px", "video_width_px", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    video_duration = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("video_duration", "video_duration", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    relatedTracks = mutableListOfTrackInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relatedTracks", "relatedTracks", reader)
                    mask0 = mask0 and (4096.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFE000 has exactly the low thirteen bits clear, so equality means all thirteen keys
        // appeared and each non-nullable local holds a decoded value, which is what makes the !!
        // assertions below hold.
        if (mask0 == 0xFFFFE000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return VideoInfo(
                video_id = video_id!!,
                video_name = video_name,
                video_url = video_url,
                video_right = video_right!!,
                video_bottom = video_bottom!!,
                video_top = video_top!!,
                video_left = video_left!!,
                video_left_px = video_left_px!!,
                video_top_px = video_top_px!!,
                video_height_px = video_height_px!!,
                video_width_px = video_width_px!!,
                video_duration = video_duration!!,
                relatedTracks = relatedTracks!!,
            )
        }
        // Reached when any key was missing. The lookup names the Kotlin default-arguments
        // constructor: the thirteen property types followed by an Int mask and
        // Util.DEFAULT_CONSTRUCTOR_MARKER.
        val localConstructor: Constructor<VideoInfo> = this.constructorRef ?:
        VideoInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Passing mask0 makes the constructor use VideoInfo's default for every parameter whose
        // bit is still set; for example, JSON with only video_id and video_url gives mask0 = -1
        // and ~1 and ~4 = 0xFFFFFFFA, so every other parameter takes its default. The trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            video_id,
            video_name,
            video_url,
            video_right,
            video_bottom,
            video_top,
            video_left,
            video_left_px,
            video_top_px,
            video_height_px,
            video_width_px,
            video_duration,
            relatedTracks,
            mask0,
            null
        )
    }

    /**
     * Writes all thirteen keys in options order, including those that hold default values, so an
     * object written here and read back always takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: VideoInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video_id")
        intAdapter.toJson(writer, value_.video_id)
        writer.name("video_name")
        nullableStringAdapter.toJson(writer, value_.video_name)
        writer.name("video_url")
        nullableStringAdapter.toJson(writer, value_.video_url)
        writer.name("video_right")
        floatAdapter.toJson(writer, value_.video_right)
        writer.name("video_bottom")
        floatAdapter.toJson(writer, value_.video_bottom)
        writer.name("video_top")
        floatAdapter.toJson(writer, value_.video_top)
        writer.name("video_left")
        floatAdapter.toJson(writer, value_.video_left)
        writer.name("video_left_px")
        intAdapter.toJson(writer, value_.video_left_px)
        writer.name("video_top_px")
        intAdapter.toJson(writer, value_.video_top_px)
        writer.name("video_height_px")
        intAdapter.toJson(writer, value_.video_height_px)
        writer.name("video_width_px")
        intAdapter.toJson(writer, value_.video_width_px)
        writer.name("video_duration")
        doubleAdapter.toJson(writer, value_.video_duration)
        writer.name("relatedTracks")
        mutableListOfTrackInfoAdapter.toJson(writer, value_.relatedTracks)
        writer.endObject()
    }
}
