/*
 * Reads and writes ResourceInfo as a JSON object with the keys track, video, unit and show. Every
 * value goes through one shared Resource adapter obtained from Moshi. fromJson records in a bit
 * mask which keys appeared. When all four keys appeared it calls the primary constructor;
 * otherwise it uses the reflective defaults constructor, which is looked up once and then cached.
 * toJson always writes all four keys, including null values.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResourceInfo>() {

    /**
     * The order here fixes the branch numbers in fromJson: track is 0, video 1, unit 2 and show 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("track", "video", "unit", "show")

    private val nullableResourceAdapter: JsonAdapter<Resource?> =
        moshi.adapter(Resource::class.java, emptySet(), "track")

    @Volatile
    private var constructorRef: Constructor<ResourceInfo>? = null

    override fun fromJson(reader: JsonReader): ResourceInfo {
        reader.beginObject()
        var track: Resource? = null
        var video: Resource? = null
        var unit: Resource? = null
        var show: Resource? = null
        // Bits still set mark absent properties, which take their default values.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    track = nullableResourceAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    video = nullableResourceAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    unit = nullableResourceAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    show = nullableResourceAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                else -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, which means every key was read. For example,
        // if only track and show are present the mask is -10, with bits 2 and 4 still set, so the
        // defaults constructor fills video and unit.
        if (mask == -16) {
            return ResourceInfo(
                track = track,
                video = video,
                unit = unit,
                show = show,
            )
        }
        // The lookup is cached in the volatile field. Two threads racing here may each look it up,
        // but both get an equivalent constructor.
        val localConstructor: Constructor<ResourceInfo> = this.constructorRef
            ?: ResourceInfo::class.java.getDeclaredConstructor(
                Resource::class.java,
                Resource::class.java,
                Resource::class.java,
                Resource::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(track, video, unit, show, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ResourceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track")
        nullableResourceAdapter.toJson(writer, value_.track)
        writer.name("video")
        nullableResourceAdapter.toJson(writer, value_.video)
        writer.name("unit")
        nullableResourceAdapter.toJson(writer, value_.unit)
        writer.name("show")
        nullableResourceAdapter.toJson(writer, value_.show)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ResourceInfo").append(')')
    }
}
