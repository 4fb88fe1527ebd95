package com.renvatec.sdk.data

/**
 * How the SDK styles its own buy dialog when the host app doesn't show one.
 */
class BuyDialogStyleConfig(
    var title: String? = null,
    var message: String? = null
)
