/*
 * Adds an exam word to the new-word list by fetching its basic entry for item.word and storing it
 * through NewWordSyncUtils. It then marks both the Compose state and the item itself as added and
 * shows a toast on the main thread.
 */
package com.evbedor.baby.beidanci

import androidx.compose.runtime.MutableState
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnalyzingPanelAddWordCoroutine(
    private val item: WordSpeedRememberHome,
    private val isAdded: MutableState<Boolean>,
    private val act: WordSpeedRememberTestAct,
) {
    operator fun invoke(scope: CoroutineScope) {
        // This is a blocking call. A null result changes no state and shows no toast.
        val res = RetrofitMethods.getInstance().getWordBasicSync(item.word)
        if (res != null) {
            NewWordSyncUtils.getInstance().addWord(res)
            isAdded.value = true
            item.isAdded = true
            scope.launch(Dispatchers.Main) { act.showToast("收藏成功") }
        }
    }
}
