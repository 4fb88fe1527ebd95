package com.valletix.sdk.evaluate.data

import com.valletix.sdk.evaluate.EngineInitCallback
import java.io.File

/**
 * How the evaluation engine is set up for one book and user. Built with EvaluationEngineConfig.Builder.
 */
class EvaluationEngineConfig private constructor(
    val userId: String?,
    val engineType: String?,
    val bookId: String?,
    val file: File?,
    val serverType: EvaluationServerType,
    val evalType: EvaluationCoreType,
    val engineInitCallback: EngineInitCallback?,
    val sign: String?
) {
    class Builder {
        private var userId: String? = null
        private var engineType: String? = null
        private var bookId: String? = null
        private var file: File? = null
        private var serverType = EvaluationServerType.AUTO
        private var evalType = EvaluationCoreType.ENGLISH_SENTENCE
        private var engineInitCallback: EngineInitCallback? = null
        private var sign: String? = null

        fun userId(userId: String?) = apply { this.userId = userId }

        fun engineType(engineType: String?) = apply { this.engineType = engineType }

        fun bookId(bookId: String?) = apply { this.bookId = bookId }

        /** The directory the engine keeps its recordings and resources in. */
        fun file(file: File) = apply { this.file = file }

        fun serverType(serverType: EvaluationServerType) = apply { this.serverType = serverType }

        fun evalType(evalType: EvaluationCoreType) = apply { this.evalType = evalType }

        fun engineInitCallback(callback: EngineInitCallback) = apply { this.engineInitCallback = callback }

        fun sign(sign: String) = apply { this.sign = sign }

        fun build() = EvaluationEngineConfig(userId, engineType, bookId, file, serverType, evalType, engineInitCallback, sign)
    }
}
