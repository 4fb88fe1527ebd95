/*
 * Restarts the activity's player when the dialog closes, undoing the pause made before the dialog
 * opened.
 */
package com.evbedor.baby.main

import android.content.DialogInterface

internal class ResumeOnDismissListener(private val act: ArticlePlayAct) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        act.player.start()
    }
}
