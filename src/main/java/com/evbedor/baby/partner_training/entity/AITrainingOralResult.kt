package com.evbedor.baby.partner_training.entity

import com.evbedor.baby.entity.SOralResult

/**
 * The engine's raw answer to an AI partner training recording (no reference text), which
 * OralManager hands on whole instead of scoring it word by word. Gson fills it by these names.
 */
data class AITrainingOralResult(
    var recordId: String? = null,
    var refText: String? = null,
    var audioUrl: String? = null,
    var errId: Int = 0,
    var error: String? = null,
    var result: SOralResult.ResultBean? = null,
)
