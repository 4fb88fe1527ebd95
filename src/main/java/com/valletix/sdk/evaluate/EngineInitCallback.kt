package com.valletix.sdk.evaluate

/**
 * Told once the evaluation engine has started, or failed to.
 */
interface EngineInitCallback {
    fun onInitResult(success: Boolean, code: Int, msg: String?)
}
