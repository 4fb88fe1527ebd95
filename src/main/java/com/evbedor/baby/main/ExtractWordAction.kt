/*
 * Opens the word extraction dialog and pauses the player. The no-argument invoke uses the
 * constructor word with its punctuation trimmed and restarts the player on dismiss. The String
 * invoke shows the given word and uses WordDismissListener.
 */
package com.evbedor.baby.main

import com.evbedor.baby.ui.word.dialog.ExtractWordDialog

@Suppress("LambdaName", "FunctionName")
internal class ExtractWordAction(private val act: ArticlePlayAct, private val word: String) : () -> Unit, Function1<String,Unit> {

    /** The variant that gets the word when it is invoked. */
    constructor(act:ArticlePlayAct) : this(act, "")

    override fun invoke() {
        ExtractWordDialog(act).builder().also {
            it.setOnDismissListener(ResumeOnDismissListener(act))

            it.show(act.trimPunctuation(word))
            act.player.pause()
        }
    }

    override fun invoke(word:String) {
        val dialog= ExtractWordDialog(act).builder()
        dialog.setOnDismissListener( WordDismissListener(act=act))
        dialog.show(word)
        act.player.pause()
    }
}
