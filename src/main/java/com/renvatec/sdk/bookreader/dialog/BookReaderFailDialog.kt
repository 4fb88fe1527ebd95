package com.renvatec.sdk.bookreader.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Tells that the book could not be opened; OK closes the reader.
 */
class BookReaderFailDialog(private val activity: Activity, private val message: String) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> activity.finish() }
            .show()
    }
}
