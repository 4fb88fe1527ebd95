package com.valletix.sdk.evaluate.data

/** Where sentences are evaluated: on the device or in the cloud as the engine picks (AUTO), or in the cloud. */
enum class EvaluationServerType {
    AUTO,
    CLOUD
}
