package com.renvatec.sdk.data

object EngineType {
    /** The engine type of the RJ (人教) books. */
    const val RJ = "engine_sdk_renjiao"

    @JvmStatic
    fun isRJ(engineType: String?): Boolean = engineType == RJ
}
