package com.valletix.sdk.evaluate.data

/**
 * One evaluation as the book reader keeps it: the text read, the scores, each word's score, and
 * where the recording lies (locally and on the server).
 */
class EvalResult(
    var content: String? = null,
    var score: Float = 0f,
    var pron: Float = 0f,
    var fluency: Float = 0f,
    var integrity: Float = 0f,
    var detail: MutableList<Detail>? = null,
    var localpath: String? = null,
    var url: String? = null,
) {
    /** One word of the text: English word, Chinese word, and its score. */
    class Detail(
        var word: String? = null,
        var chWord: String? = null,
        var score: Float? = null,
    )
}
