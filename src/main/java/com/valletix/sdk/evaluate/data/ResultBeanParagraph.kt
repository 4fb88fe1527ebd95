package com.valletix.sdk.evaluate.data

/**
 * Result of a paragraph (or sentence) evaluation: the common scores plus fluency and rhythm.
 */
class ResultBeanParagraph(
    var fluency: Int = 0
) : BaseResultBean() {
    var rhythm: RhythmBean? = null
}
