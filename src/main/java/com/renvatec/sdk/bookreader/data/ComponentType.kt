package com.renvatec.sdk.bookreader.data

/**
 * Kinds of the reader's components (bars, panels and dialogs over the pages).
 */
enum class ComponentType {
    Unknown,
    Current,
    COMMON,
    SETTING,
    EVALUATION_FOLLOW,
    EVALUATION_RESULT,
    EVALUATION_SCORES
}
