/*
 * Converts SimpleEvaluationResult to and from JSON objects with Moshi. Each field's value is
 * handled by an adapter obtained once from the Moshi instance when the adapter is built. fromJson
 * reads names by their index in options and clears one bit in a mask for each defaulted field it
 * sees. After reading, the mask decides the constructor. If every defaulted field was present, the
 * primary constructor is called. Otherwise Kotlin's defaults constructor is looked up reflectively
 * and cached in constructorRef. toJson writes the ten fields in the same fixed order as options.
 */
package com.renvatec.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleEvaluationResultJsonAdapter(
    moshi: Moshi
): JsonAdapter<SimpleEvaluationResult>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list means renumbering the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("readModeName",
        "page", "content", "score", "pron", "fluency", "integrity", "detail", "localPath",
        "audioUrl")

    /**
     * Shared by the four string fields readModeName, content, localPath and audioUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "readModeName")

    private val nullablePdpPageInfoAdapter: JsonAdapter<PdpPageInfo?> =
        moshi.adapter(PdpPageInfo::class.java, emptySet(), "page")

    /**
     * A null result from this adapter is not stored: the score, pron, fluency and integrity
     * branches turn it into an error.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "score")

    private val nullableMutableListOfSimpleDetailAdapter: JsonAdapter<MutableList<SimpleDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, SimpleDetail::class.java),
            emptySet(), "detail")

    /**
     * Holds the defaults constructor after its first lookup, and volatile makes a value stored by
     * one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<SimpleEvaluationResult>? = null

    /**
     * Absent fields keep the starting values below, and only the bits of fields that were read get
     * cleared, so the final mask records which constructor arguments the JSON really supplied.
     */
    override fun fromJson(reader: JsonReader): SimpleEvaluationResult {
        var readModeName: String? = null
        var page: PdpPageInfo? = null
        var content: String? = null
        var score: Float = 0f
        var pron: Float = 0f
        var fluency: Float = 0f
        var integrity: Float = 0f
        var detail: MutableList<SimpleDetail>? = null
        var localPath: String? = null
        var audioUrl: String? = null
        // Starts with all bits set, and bit n stands for constructor parameter n. readModeName is
        // parameter 0 and clears no bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> readModeName = nullableStringAdapter.fromJson(reader)
                1 -> {
                    page = nullablePdpPageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    // A JSON null for a float field raises an error, while a missing one keeps 0f
                    // and leaves its bit set.
                    score = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    pron = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pron", "pron",
                            reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    fluency = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fluency", "fluency",
                            reader)
                    mask0 = mask0 and (0x20).inv()
                }
                6 -> {
                    integrity = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("integrity",
                            "integrity", reader)
                    mask0 = mask0 and (0x40).inv()
                }
                7 -> {
                    detail = nullableMutableListOfSimpleDetailAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80).inv()
                }
                8 -> {
                    localPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100).inv()
                }
                9 -> {
                    audioUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x200).inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bits 1 to 9 were all cleared, meaning every field from page to audioUrl
        // was present. For example, a missing audioUrl leaves bit 9 set, so mask0 becomes the
        // inverse of 0x1fe and the else branch runs.
        if (mask0 == (0x3fe).inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SimpleEvaluationResult(
                readModeName,
                page,
                content,
                score,
                pron,
                fluency,
                integrity,
                detail,
                localPath,
                audioUrl)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            SimpleEvaluationResult::class.java.getDeclaredConstructor(
                String::class.java, PdpPageInfo::class.java, String::class.java,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                MutableList::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Kotlin's defaults constructor uses a parameter's default wherever that parameter's
            // bit in mask0 is set, ignoring the value passed for it. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                readModeName,
                page,
                content,
                score,
                pron,
                fluency,
                integrity,
                detail,
                localPath,
                audioUrl,
                mask0,
                null)
        }
    }

    /**
     * Emits a name for every field in the order of the options list. A null value itself is
     * rejected rather than written.
     */
    override fun toJson(writer: JsonWriter, value: SimpleEvaluationResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readModeName")
        nullableStringAdapter.toJson(writer, value.readModeName)
        writer.name("page")
        nullablePdpPageInfoAdapter.toJson(writer, value.page)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("pron")
        floatAdapter.toJson(writer, value.pron)
        writer.name("fluency")
        floatAdapter.toJson(writer, value.fluency)
        writer.name("integrity")
        floatAdapter.toJson(writer, value.integrity)
        writer.name("detail")
        nullableMutableListOfSimpleDetailAdapter.toJson(writer, value.detail)
        writer.name("localPath")
        nullableStringAdapter.toJson(writer, value.localPath)
        writer.name("audioUrl")
        nullableStringAdapter.toJson(writer, value.audioUrl)
        writer.endObject()
    }

    /**
     * Always produces GeneratedJsonAdapter(SimpleEvaluationResult), and 44 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SimpleEvaluationResult").append(')')
    }}
