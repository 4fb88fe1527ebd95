package com.renvatec.sdk.bookreader.viewmodel

/** The log tag of the reader's view model. */
internal const val TAG = "BookVM"
