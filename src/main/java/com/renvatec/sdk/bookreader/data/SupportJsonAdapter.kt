/*
 * Reads and writes Support as a JSON object whose keys evaluation, tape and autoread are strings
 * or null, all handled by one nullable String adapter. fromJson clears one mask bit for each key
 * it sees. It then uses the primary constructor when all three keys arrived, or a cached
 * reflective defaults constructor otherwise. Absent keys therefore keep their declared defaults
 * instead of being set explicitly. toJson emits every key, writing null values as well.
 */
package com.renvatec.sdk.bookreader.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Support>() {

    private val options: JsonReader.Options = JsonReader.Options.of("evaluation", "tape", "autoread")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "evaluation")

    @Volatile
    private var constructorRef: Constructor<Support>? = null

    override fun fromJson(reader: JsonReader): Support {
        reader.beginObject()
        var evaluation: String? = null
        var tape: String? = null
        var autoread: String? = null
        // Bits still set mark absent properties, which take their default values.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    evaluation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    tape = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    autoread = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the bits for 1, 2 and 4 cleared. For example, only autoread present gives
        // a mask of -5, which leaves evaluation and tape to the defaults constructor.
        if (mask == -8) {
            return Support(
                evaluation = evaluation,
                tape = tape,
                autoread = autoread,
            )
        }
        // The constructor taking three Strings, the mask Int and the marker is looked up once and
        // stored for later calls.
        val localConstructor: Constructor<Support> = this.constructorRef
            ?: Support::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(evaluation, tape, autoread, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Support?) {
        // Null is rejected because this adapter writes only objects; a nullable Support has to be
        // wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluation")
        nullableStringAdapter.toJson(writer, value_.evaluation)
        writer.name("tape")
        nullableStringAdapter.toJson(writer, value_.tape)
        writer.name("autoread")
        nullableStringAdapter.toJson(writer, value_.autoread)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Support").append(')')
    }
}
