/*
 * Lists the states of an evaluation run as a sealed hierarchy. States that carry EvaluationData
 * expose it through the shared evaluationData property, and isExitState picks out stopping and
 * cancelling.
 */
package com.renvatec.sdk.bookreader.data

import com.valletix.sdk.evaluate.data.EvaluationData

/**
 * evaluationData is null for the object states and may be null for ShowEvaluationResult.
 */
sealed class EvaluationState(val evaluationData: EvaluationData? = null) {

    object CountingDown : EvaluationState()

    object StopEvaluation : EvaluationState()

    object CancelEvaluate : EvaluationState()

    data class RestartEvaluate(val data: EvaluationData) : EvaluationState(data)

    data class StartCountDown(val data: EvaluationData) : EvaluationState(data)

    data class Evaluating(val data: EvaluationData) : EvaluationState(data)

    data class EvaluationFail(val data: EvaluationData) : EvaluationState(data)

    data class EvaluationSuccess(val data: EvaluationData) : EvaluationState(data)

    data class ShowEvaluationResult(val data: EvaluationData?) : EvaluationState(data)

    data class StartPlayTrack(val data: EvaluationData, val isRestart: Boolean) : EvaluationState(data)

    /**
     * Because it is a member extension, it can only be called where an EvaluationState is in scope
     * as the enclosing receiver, for example inside this class.
     */
    fun EvaluationState.isExitState(): Boolean =
            this is StopEvaluation || this is CancelEvaluate
}
