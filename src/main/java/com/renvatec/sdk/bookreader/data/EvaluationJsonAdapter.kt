/*
 * Converts Evaluation objects to and from JSON objects with ten named fields, using one Moshi
 * adapter per field type. fromJson reads the names in any order and records in a bitmask which
 * constructor arguments appeared. It then either calls the constructor directly or calls Kotlin's
 * default-arguments constructor through reflection, so that missing fields take their declared
 * defaults. audio_start is not passed to any constructor and is set on the built object
 * afterwards. toJson writes all ten fields back in a fixed order.
 */
package com.renvatec.sdk.bookreader.data

import com.valletix.sdk.evaluate.data.EvalResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvaluationJsonAdapter(
        moshi: Moshi
): JsonAdapter<Evaluation>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "evaluation", "text",
            "trans", "audio_end", "followScore", "reciteScore", "followEvaluation",
            "reciteEvaluation", "audio_start")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "evaluation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(),
            "audio_end")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            setOf(), "followScore")

    private val nullableEvalResultAdapter: JsonAdapter<EvalResult?> =
            moshi.adapter(EvalResult::class.java, setOf(), "followEvaluation")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(),
            "audio_start")

    /**
     * Caches the default-arguments constructor after its first lookup. Two threads may both look
     * it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Evaluation>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Evaluation")
        append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Evaluation {
        // id and audio_end start at zero so that a primitive value can still be handed to the
        // reflective constructor when the field is absent. The mask then makes the constructor
        // ignore that zero.
        var id: Int? = 0
        var evaluation: String? = null
        var text: String? = null
        var trans: String? = null
        var audio_end: Long? = 0L
        var followScore: Float? = null
        var reciteScore: Float? = null
        var followEvaluation: EvalResult? = null
        var reciteEvaluation: EvalResult? = null
        var audio_start: Float? = null
        // A cleared bit marks a constructor parameter read from JSON; set bits use the defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra JSON
            // fields are ignored.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for id fails here rather than becoming zero. The same holds for
                    // audio_end and audio_start.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    evaluation = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    trans = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    audio_end = this.longAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("audio_end", "audio_end", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    followScore = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    reciteScore = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    followEvaluation = this.nullableEvalResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    reciteEvaluation = this.nullableEvalResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                // audio_start clears no bit in the mask, because it is not a constructor
                // parameter.
                9 -> {
                    audio_start = this.floatAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("audio_start", "audio_start", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructorRef = this.constructorRef
        // This equality holds only when bits 0 to 8 are all cleared, that is, when all nine
        // constructor fields were present. For example, if only "trans" is missing, bit 0x8 stays
        // set, the mask is 0xfffffe08, and the reflective path is taken.
        val result: Evaluation = if (mask0 == 0xfffffe00.toInt()) {
            Evaluation(
                    id!!, evaluation, text, trans, audio_end!!,
                    followScore, reciteScore, followEvaluation, reciteEvaluation
            )
        } else {
            if (localConstructorRef == null) {
                // The parameter list is the nine constructor types, followed by the int mask and
                // the marker type that together identify the default-arguments constructor.
                localConstructorRef = Evaluation::class.java
                        .getDeclaredConstructor(Int::class.java, String::class.java,
                                String::class.java, String::class.java, Long::class.java,
                                Float::class.javaObjectType, Float::class.javaObjectType,
                                EvalResult::class.java, EvalResult::class.java, Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the marker parameter.
            localConstructorRef!!.newInstance(id, evaluation, text, trans, audio_end,
                    followScore, reciteScore, followEvaluation, reciteEvaluation, mask0 , null
            )
        }
        // When audio_start was absent from the JSON, the value the constructor assigned is kept.
        result.audio_start = audio_start ?: result.audio_start
        return result
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                        value: Evaluation?) {
        // A null Evaluation is refused here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as in options, and the nullable fields go through
        // the nullable adapters.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("evaluation")
        this.nullableStringAdapter.toJson(writer, value.evaluation)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value.text)
        writer.name("trans")
        this.nullableStringAdapter.toJson(writer, value.trans)
        writer.name("audio_end")
        this.longAdapter.toJson(writer, value.audio_end)
        writer.name("followScore")
        this.nullableFloatAdapter.toJson(writer, value.followScore)
        writer.name("reciteScore")
        this.nullableFloatAdapter.toJson(writer, value.reciteScore)
        writer.name("followEvaluation")
        this.nullableEvalResultAdapter.toJson(writer, value.followEvaluation)
        writer.name("reciteEvaluation")
        this.nullableEvalResultAdapter.toJson(writer, value.reciteEvaluation)
        writer.name("audio_start")
        this.floatAdapter.toJson(writer, value.audio_start)
        writer.endObject()
    }
}
