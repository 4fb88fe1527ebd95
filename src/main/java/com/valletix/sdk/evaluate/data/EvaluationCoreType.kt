package com.valletix.sdk.evaluate.data

enum class EvaluationCoreType {
    ENGLISH_SENTENCE,
    CHINESE_SENT
}
