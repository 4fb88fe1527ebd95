package com.evbedor.baby.beidanci.dialog

import android.content.Context
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.utils.SPUtil

/**
 * Asks once before a word is cut from the review test (it is marked as known); after the first
 * confirmation words are cut without asking.
 */
class DeleteWordTipDialog(private val c: Context, private val listener: OnWordDeleteListener) {

    interface OnWordDeleteListener {
        fun deleteWord()
    }

    companion object {
        private const val SHOW_TIP = "delete_word_tip_show"

        fun showTip(): Boolean {
            return SPUtil.get(SHOW_TIP, true)
        }
    }

    fun show() {
        AlertDialog(c).builder()
            .setMsg("切词后该单词将标记为已掌握，不再出现在复习中")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") {
                SPUtil.put(SHOW_TIP, false)
                listener.deleteWord()
            }
            .show()
    }
}
