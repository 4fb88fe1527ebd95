package com.valletix.sdk.evaluate

import com.renvatec.sdk.nb_tools.log.data.PrinterType
import com.valletix.sdk.evaluate.data.EvaluationEngineConfig

fun EvaluationEngineConfig.printerType(): PrinterType {
    // Exact, case-sensitive match only; any other engineType yields OTHER.
    return if (this.engineType == "engine_sdk_renjiao") PrinterType.PDP_RJ else PrinterType.OTHER
}
