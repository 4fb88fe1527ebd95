package com.valletix.sdk.evaluate.data

import java.io.File

/** Where evaluation runs: chosen by the engine, in the cloud, or on the device. */
enum class EvaluationServerType {
    AUTO, CLOUD, NATIVE
}

/** What is evaluated. */
enum class EvaluationCoreType {
    ENGLISH_WORD, ENGLISH_SENTENCE, ENGLISH_PARAGRAPH, CHINESE_WORD, CHINESE_SENT, CHINESE_PARAGRAPH
}

/** Told whether the engine started, with its code and message. */
interface EngineInitCallback {
    fun onInitResult(success: Boolean, code: Int, msg: String?)
}

/**
 * How an evaluation engine is set up for one book and user.
 */
class EvaluationEngineConfig private constructor(builder: Builder) {
    val userId: String? = builder.userId
    val engineType: String? = builder.engineType
    val bookId: String? = builder.bookId
    val file: File? = builder.file
    val serverType: EvaluationServerType = builder.serverType
    val evalType: EvaluationCoreType = builder.evalType
    val engineInitCallback: EngineInitCallback? = builder.engineInitCallback
    val sign: String? = builder.sign

    class Builder {
        internal var userId: String? = null
        internal var engineType: String? = null
        internal var bookId: String? = null
        internal var file: File? = null
        internal var serverType: EvaluationServerType = EvaluationServerType.AUTO
        internal var evalType: EvaluationCoreType = EvaluationCoreType.ENGLISH_SENTENCE
        internal var engineInitCallback: EngineInitCallback? = null
        internal var sign: String? = null

        fun userId(userId: String?) = apply { this.userId = userId }
        fun engineType(engineType: String?) = apply { this.engineType = engineType }
        fun bookId(bookId: String?) = apply { this.bookId = bookId }
        /** The directory where recordings and engine files are kept. */
        fun file(file: File) = apply { this.file = file }
        fun serverType(serverType: EvaluationServerType) = apply { this.serverType = serverType }
        fun evalType(evalType: EvaluationCoreType) = apply { this.evalType = evalType }
        fun engineInitCallback(callback: EngineInitCallback) = apply { this.engineInitCallback = callback }
        fun sign(sign: String?) = apply { this.sign = sign }
        fun build() = EvaluationEngineConfig(this)
    }
}
