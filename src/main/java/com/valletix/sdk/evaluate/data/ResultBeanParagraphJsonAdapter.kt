/*
 * Converts between JSON objects and ResultBeanParagraph using Moshi's streaming reader and writer.
 * fromJson matches each key by its index in a fixed name table and hands the value to a per-type
 * adapter built once in the constructor. It then builds the object with only fluency passed to a
 * constructor and assigns every other key through property setters. A bit mask records whether
 * fluency appeared, which picks either the plain constructor or a cached default-mask constructor.
 * toJson writes all twenty-three keys in the same order as the name table.
 */
package com.valletix.sdk.evaluate.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultBeanParagraphJsonAdapter(moshi: Moshi) : JsonAdapter<ResultBeanParagraph>() {
  /**
   * selectName returns a key's position in this table, so the order must match the when branches
   * in fromJson: "details" is index 3 and "wavetime" is 22. Adding or moving a name without
   * renumbering the branches sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fluency", "accuracy",
      "delaytime", "details", "forceout", "info", "integrity", "overall", "phn", "precision",
      "pretime", "pron", "rank", "res", "rhythm", "statics", "systime", "textmode", "tone",
      "usehookw", "useref", "version", "wavetime")

  /**
   * Every Int key shares this adapter, and the reads in fromJson treat a null result from it as an
   * error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fluency")

  private val detailsAdapter: JsonAdapter<MutableList<DetailsBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DetailsBean::class.java),
      emptySet(), "details")

  private val infoAdapter: JsonAdapter<InfoBean?> = moshi.adapter(InfoBean::class.java, emptySet(),
      "info")

  /**
   * The "version" key uses this adapter too, since both values are nullable strings.
   */
  private val resAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "res")

  private val rhythmAdapter: JsonAdapter<RhythmBean?> = moshi.adapter(RhythmBean::class.java,
      emptySet(), "rhythm")

  private val staticsAdapter: JsonAdapter<MutableList<StaticsBean>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StaticsBean::class.java),
      emptySet(), "statics")

  /**
   * Only "wavetime" goes through this Long adapter, and every other number is read as Int.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "wavetime")

  /**
   * Caches the reflective constructor that takes a default mask, and volatile makes a value stored
   * by one thread visible to others. Two threads may both look it up the first time, which only
   * repeats equal work.
   */
  @Volatile
  private var constructorRef: Constructor<ResultBeanParagraph>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResultBeanParagraph").append(')') }

  /**
   * The Int and Long locals start null so that a missing key leaves the object's own value in
   * place after construction. Nullable keys also carry a Set flag, because an explicit JSON null
   * must overwrite the value while a missing key must not.
   */
  override fun fromJson(reader: JsonReader): ResultBeanParagraph {
    var fluency: Int? = 0
    var accuracy: Int? = null
    var delaytime: Int? = null
    var details: MutableList<DetailsBean>? = null
    var detailsSet: Boolean = false
    var forceout: Int? = null
    var info: InfoBean? = null
    var infoSet: Boolean = false
    var integrity: Int? = null
    var overall: Int? = null
    var phn: Int? = null
    var precision: Int? = null
    var pretime: Int? = null
    var pron: Int? = null
    var rank: Int? = null
    var res: String? = null
    var resSet: Boolean = false
    var rhythm: RhythmBean? = null
    var rhythmSet: Boolean = false
    var statics: MutableList<StaticsBean>? = null
    var staticsSet: Boolean = false
    var systime: Int? = null
    var textmode: Int? = null
    var tone: Int? = null
    var usehookw: Int? = null
    var useref: Int? = null
    var version: String? = null
    var versionSet: Boolean = false
    var wavetime: Long? = null
    // Bit 0 stands for the first constructor parameter: all bits start set, and reading "fluency"
    // clears bit 0, leaving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fluency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fluency", "fluency",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> accuracy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy",
            "accuracy", reader)
        2 -> delaytime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delaytime",
            "delaytime", reader)
        3 -> {
          details = detailsAdapter.fromJson(reader)
          detailsSet = true
        }
        4 -> forceout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceout",
            "forceout", reader)
        5 -> {
          info = infoAdapter.fromJson(reader)
          infoSet = true
        }
        6 -> integrity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("integrity",
            "integrity", reader)
        7 -> overall = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overall",
            "overall", reader)
        8 -> phn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phn", "phn", reader)
        9 -> precision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precision",
            "precision", reader)
        10 -> pretime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pretime",
            "pretime", reader)
        11 -> pron = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pron", "pron", reader)
        12 -> rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        13 -> {
          res = resAdapter.fromJson(reader)
          resSet = true
        }
        14 -> {
          rhythm = rhythmAdapter.fromJson(reader)
          rhythmSet = true
        }
        15 -> {
          statics = staticsAdapter.fromJson(reader)
          staticsSet = true
        }
        16 -> systime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systime",
            "systime", reader)
        17 -> textmode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textmode",
            "textmode", reader)
        18 -> tone = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tone", "tone", reader)
        19 -> usehookw = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usehookw",
            "usehookw", reader)
        20 -> useref = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useref", "useref",
            reader)
        21 -> {
          version = resAdapter.fromJson(reader)
          versionSet = true
        }
        22 -> wavetime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wavetime",
            "wavetime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: ResultBeanParagraph
    // With "fluency" present, mask0 is 0xfffffffe and the one-argument constructor runs. With it
    // missing, mask0 stays -1, so bit 0 is still set and the other branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // "fluency" was read, so no constructor default is needed.
      result = ResultBeanParagraph(fluency as Int)
    } else {
      // Defaulted constructor parameters go through the synthetic constructor, looked up once.
      val localConstructor: Constructor<ResultBeanParagraph> = this.constructorRef
          ?: ResultBeanParagraph::class.java.getDeclaredConstructor(Int::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments are the fluency local, the mask whose set bit 0 tells the constructor to use
      // its declared default for fluency, and null for the marker parameter.
      result = localConstructor.newInstance(fluency, mask0, null)
    }
    // `?:` keeps the value the constructed object already holds when the key was missing, so JSON
    // with no "accuracy" key leaves result.accuracy unchanged.
    result.accuracy = accuracy ?: result.accuracy
    result.delaytime = delaytime ?: result.delaytime
    // The list is assigned only when the key was present, so {"details": null} clears it while a
    // missing key keeps the constructor's value.
    if (detailsSet) {
      result.details = details
    }
    result.forceout = forceout ?: result.forceout
    if (infoSet) {
      result.info = info
    }
    result.integrity = integrity ?: result.integrity
    result.overall = overall ?: result.overall
    result.phn = phn ?: result.phn
    result.precision = precision ?: result.precision
    result.pretime = pretime ?: result.pretime
    result.pron = pron ?: result.pron
    result.rank = rank ?: result.rank
    if (resSet) {
      result.res = res
    }
    if (rhythmSet) {
      result.rhythm = rhythm
    }
    if (staticsSet) {
      result.statics = statics
    }
    result.systime = systime ?: result.systime
    result.textmode = textmode ?: result.textmode
    result.tone = tone ?: result.tone
    result.usehookw = usehookw ?: result.usehookw
    result.useref = useref ?: result.useref
    if (versionSet) {
      result.version = version
    }
    // wavetime follows the same keep-if-missing rule as the Int fields but is read through the
    // Long adapter.
    result.wavetime = wavetime ?: result.wavetime
    return result
  }

  /**
   * Every key is written even when its value is null, and whether that null appears in the output
   * depends on the writer's own null setting.
   */
  override fun toJson(writer: JsonWriter, value_: ResultBeanParagraph?) {
    // A null top-level value is rejected here, and wrapping this adapter with nullSafe() writes
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fluency")
    intAdapter.toJson(writer, value_.fluency)
    writer.name("accuracy")
    intAdapter.toJson(writer, value_.accuracy)
    writer.name("delaytime")
    intAdapter.toJson(writer, value_.delaytime)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("forceout")
    intAdapter.toJson(writer, value_.forceout)
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("integrity")
    intAdapter.toJson(writer, value_.integrity)
    writer.name("overall")
    intAdapter.toJson(writer, value_.overall)
    writer.name("phn")
    intAdapter.toJson(writer, value_.phn)
    writer.name("precision")
    intAdapter.toJson(writer, value_.precision)
    writer.name("pretime")
    intAdapter.toJson(writer, value_.pretime)
    writer.name("pron")
    intAdapter.toJson(writer, value_.pron)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("res")
    resAdapter.toJson(writer, value_.res)
    writer.name("rhythm")
    rhythmAdapter.toJson(writer, value_.rhythm)
    writer.name("statics")
    staticsAdapter.toJson(writer, value_.statics)
    writer.name("systime")
    intAdapter.toJson(writer, value_.systime)
    writer.name("textmode")
    intAdapter.toJson(writer, value_.textmode)
    writer.name("tone")
    intAdapter.toJson(writer, value_.tone)
    writer.name("usehookw")
    intAdapter.toJson(writer, value_.usehookw)
    writer.name("useref")
    intAdapter.toJson(writer, value_.useref)
    writer.name("version")
    resAdapter.toJson(writer, value_.version)
    writer.name("wavetime")
    longAdapter.toJson(writer, value_.wavetime)
    writer.endObject()
  }
}
