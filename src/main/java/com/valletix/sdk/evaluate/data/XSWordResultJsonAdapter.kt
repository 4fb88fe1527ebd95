/*
 * Converts XSWordResult to and from JSON with Moshi. Reading matches each key against a fixed name
 * list and decodes its value with a delegate adapter built once in the constructor. Each key found
 * clears one bit of a mask, and the mask then picks between the primary constructor and a cached
 * reflective constructor that fills in defaults for absent keys. Writing emits all nine keys, in
 * the same order, through the same delegates.
 */
package com.valletix.sdk.evaluate.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XSWordResultJsonAdapter(moshi: Moshi) : JsonAdapter<XSWordResult>() {
    /**
     * The reflective constructor is looked up on the first read that lacks a key and is cached
     * here. It is volatile so other threads see the cached value, and a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<XSWordResult>? = null

    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson (0 is recordId, 8 is result). Keys not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recordId",
        "tokenId",
        "applicationId",
        "audioUrl",
        "dtLastResponse",
        "params",
        "eof",
        "refText",
        "result",
    )

    /**
     * One adapter serves all six string properties; the name argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recordId"
    )

    private val nullableParamsBeanAdapter: JsonAdapter<ParamsBean?> =
        moshi.adapter(ParamsBean::class.java, emptySet(), "params")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "eof"
    )

    private val nullableResultBeanWordAdapter: JsonAdapter<ResultBeanWord?> =
        moshi.adapter(ResultBeanWord::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): XSWordResult {
        var recordId: String? = null
        var tokenId: String? = null
        var applicationId: String? = null
        var audioUrl: String? = null
        var dtLastResponse: String? = null
        var params: ParamsBean? = null
        // A missing eof still passes this 0 to the defaults constructor, but its mask bit stays
        // set, so the property's own default is used instead.
        var eof: Int = 0
        var refText: String? = null
        var resultBean: ResultBeanWord? = null
        // Starts with all bits set. Each key read clears its bit (recordId 0x1 up to result
        // 0x100), so any of the low nine bits still set marks a property absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its value must be consumed so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    recordId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tokenId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    applicationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    dtLastResponse = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    params = nullableParamsBeanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // eof is a non-null Int, so an explicit JSON null fails with
                    // Util.unexpectedNull's exception rather than becoming 0.
                    eof = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eof",
                            "eof",
                            reader
                        )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    refText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    resultBean = nullableResultBeanWordAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // All nine properties present: use the primary constructor directly
        return if (mask0 == -512) {
            XSWordResult(
                recordId,
                tokenId,
                applicationId,
                audioUrl,
                dtLastResponse,
                params,
                eof,
                refText,
                resultBean
            )
        } else {
            // This synthetic constructor takes the nine values, the mask and a marker, and uses a
            // property's default wherever its mask bit is still set. Example: JSON lacking only
            // audioUrl leaves mask0 = -512 or 0x8 = -504, so audioUrl gets its default and the
            // others take the values read.
            val constructorRef = this.constructorRef ?: XSWordResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ParamsBean::class.java,
                Int::class.java,
                String::class.java,
                ResultBeanWord::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            constructorRef.newInstance(
                recordId,
                tokenId,
                applicationId,
                audioUrl,
                dtLastResponse,
                params,
                eof,
                refText,
                resultBean,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: XSWordResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether nulls actually appear depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("recordId")
        nullableStringAdapter.toJson(writer, value_.recordId)
        writer.name("tokenId")
        nullableStringAdapter.toJson(writer, value_.tokenId)
        writer.name("applicationId")
        nullableStringAdapter.toJson(writer, value_.applicationId)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value_.audioUrl)
        writer.name("dtLastResponse")
        nullableStringAdapter.toJson(writer, value_.dtLastResponse)
        writer.name("params")
        nullableParamsBeanAdapter.toJson(writer, value_.params)
        writer.name("eof")
        intAdapter.toJson(writer, value_.eof)
        writer.name("refText")
        nullableStringAdapter.toJson(writer, value_.refText)
        writer.name("result")
        // The JSON key is result, which fromJson reads back into resultBean.
        nullableResultBeanWordAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(XSWordResult)"
}
