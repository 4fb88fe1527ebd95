package com.renvatec.sdk.data

/**
 * The reader's buttons whose presses the host app hears of.
 */
enum class PdpSDKButton {
    CATALOG
}
