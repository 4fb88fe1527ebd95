/*
 * Restarts the activity's player whenever the dialog it is attached to is dismissed.
 */
package com.evbedor.baby.main

import android.content.DialogInterface

internal class WordDismissListener(private val act:ArticlePlayAct): DialogInterface.OnDismissListener{
    override fun onDismiss(dialog:DialogInterface?) {
        act.player.start()
    }
}
