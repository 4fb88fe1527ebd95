package com.valletix.sdk.evaluate

import android.content.Context
import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.valletix.sdk.evaluate.data.EvaluationEngineConfig

fun EvaluationEngineConfig.printerType(): PrinterType {
    // Exact, case-sensitive match only; any other engineType yields OTHER.
    return if (this.engineType == "engine_sdk_renjiao") PrinterType.PDP_RJ else PrinterType.OTHER
}

/**
 * Evaluates what the user reads aloud, with the engine the config names.
 */
class EvaluationManager(val context: Context, val config: EvaluationEngineConfig)
