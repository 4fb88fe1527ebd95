package com.valletix.sdk.evaluate.data

/** One scored unit of the reference text (a character or word) and where it was heard. */
class DetailsBean(
    var char: String? = null,
    var score: Int = 0,
    var start: Int = 0,
    var end: Int = 0,
)

/** The recording's quality: volume, clipping, signal to noise, and a tip id when it was poor. */
class InfoBean(
    var volume: Int = 0,
    var clip: Double = 0.0,
    var snr: Double = 0.0,
    var tipId: Int = 0,
)

/** Rhythm scores of a paragraph. */
class RhythmBean(
    var overall: Int = 0,
    var sense: Int = 0,
    var stress: Int = 0,
    var tone: Int = 0,
)

/** How often a unit of the reference text came up and its mean score. */
class StaticsBean(
    var char: String? = null,
    var count: Int = 0,
    var score: Int = 0,
)

/** Fluency of a word evaluation. */
class FluencyBean(
    var overall: Int = 0,
    var pause: Int = 0,
    var speed: Int = 0,
)

/** The request an engine result answers. */
class ParamsBean(
    var request: Map<String, Any?>? = null,
)

/** An engine's answer to a word evaluation. */
class XSWordResult(
    var recordId: String? = null,
    var tokenId: String? = null,
    var applicationId: String? = null,
    var audioUrl: String? = null,
    var dtLastResponse: String? = null,
    var params: ParamsBean? = null,
    var eof: Int = 0,
    var refText: String? = null,
    var result: ResultBeanWord? = null,
)
