/*
 * For each checked word, fetches its basic entry one at a time, adds any non-null result to the
 * new-word book and flags that item as added. It then closes the progress dialog with a toast.
 */
package com.evbedor.baby.beidanci

import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddWordsTask(private val checkedItems: List<WordSpeedRememberHome>, private val act: WordSpeedRememberTestResultAct) {
    /**
     * 确认选择加入单词本的单词
     */
    suspend fun run(scope: CoroutineScope) {
        checkedItems.forEach {
            val wordBasicSync = RetrofitMethods.getInstance().getWordBasicSync(it.word)
            if (wordBasicSync != null) {
                NewWordSyncUtils.getInstance().addWord(wordBasicSync)
                it.isAdded = true
            }
        }
        // The toast and dialog close are launched on the main dispatcher after the loop finishes.
        // They run even when every lookup returned null and nothing was added.
        scope.launch(Dispatchers.Main) {
            act.showToast("添加完成")
            act.closeProgressDialog()
        }

    }
}
