package com.evbedor.baby.main

import com.evbedor.baby.ui.word.dialog.ExtractWordDialog

internal class ExtractWordAction(private val act: ArticlePlayAct, private val word: String) : () -> Unit {
    override fun invoke() {
        ExtractWordDialog(act).builder().also {
            it.setOnDismissListener(ResumeOnDismissListener(act))

            it.show(act.trimPunctuation(word))
            // Playback pauses while the dialog is open; ResumeOnDismissListener restarts it on
            // dismissal.
            act.player.pause()
        }
    }
}
