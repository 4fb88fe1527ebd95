/*
 * Converts Resource to and from a JSON object with the keys url, filesize and description. It uses
 * a nullable String adapter for the two text fields and a primitive Long adapter for filesize.
 * fromJson tracks the keys it has seen in a bit mask. It builds the object directly when all three
 * keys were read, and otherwise goes through the cached reflective defaults constructor. toJson
 * writes all three keys.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Resource>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url", "filesize",
            "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "filesize")

    @Volatile
    private var constructorRef: Constructor<Resource>? = null

    override fun fromJson(reader: JsonReader): Resource {
        // A Kotlin Long local must be initialized, so this starts at 0L. When filesize is absent,
        // its mask bit stays set and the constructor's declared default is used instead.
        var filesize: Long = 0L
        reader.beginObject()
        var url: String? = null
        var description: String? = null
        // Bits still set mark absent properties, which take their default values.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for filesize throws an exception that names the field, because
                    // the property is a non-null Long.
                    filesize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filesize", "filesize", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means the bits for 1, 2 and 4 were all cleared. For example, with only url present
        // the mask is -2, so filesize and description take their defaults.
        if (mask == -8) {
            return Resource(
                url = url,
                filesize = filesize,
                description = description,
            )
        }
        val localConstructor: Constructor<Resource> = this.constructorRef
            ?: Resource::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that sets the synthetic defaults
        // constructor apart from the primary one.
        return localConstructor.newInstance(url, filesize, description, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Resource?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("filesize")
        longAdapter.toJson(writer, value_.filesize)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Resource").append(')')
    }
}
