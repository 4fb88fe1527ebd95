package com.evbedor.baby.main

import com.evbedor.baby.ui.word.dialog.ExtractWordDialog

@Suppress("LambdaName", "FunctionName")
internal class ExtractWordAction(private val act:ArticlePlayAct): Function1<String,Unit> {

    /**
     * Pauses playback while the word dialog is open; WordDismissListener restarts the player on
     * dismissal.
     */
    override fun invoke(word:String) {
        val dialog= ExtractWordDialog(act).builder()
        dialog.setOnDismissListener( WordDismissListener(act=act))
        dialog.show(word)
        act.player.pause()
    }
}
