/*
 * Maps an EvalResult into a SimpleEvaluationResult, taking the scores from the receiver and the
 * read mode and page from the caller.
 */
@file:JvmName("SimpleEvaluationResultKt")

package com.renvatec.sdk.data

import com.valletix.sdk.evaluate.data.EvalResult

fun EvalResult.toSimpleEvaluationResult(
    readModeName: String,
    page: PdpPageInfo?
) : SimpleEvaluationResult {
    return SimpleEvaluationResult(
        readModeName = readModeName,
        page = page,
        content = content,
        score = score,
        pron = pron,
        fluency = fluency,
        integrity = integrity,
        detail = detail?.map { SimpleDetail(
            word = it.word, chWord = it.chWord, score = it.score
        ) }?.toMutableList(),
        localPath = localpath,
        audioUrl = url,
    )
}
