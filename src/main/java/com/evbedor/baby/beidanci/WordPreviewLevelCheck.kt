/*
 * Scans the preview adapter's words for readiness on the calling thread, then passes the result to
 * launchWordPreviewUpdate on the main thread.
 */
package com.evbedor.baby.beidanci

import android.text.TextUtils
import com.evbedor.baby.beidanci.entity.ReciteWord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordPreviewLevelCheck(private val activity: ReciteWordPreviewActivity) {
    fun check(scope: CoroutineScope) {
        val data: List<ReciteWord> = activity.reciteWordPreviewAdapter.data
        // Ready only when every non-empty word is already at level 3 or 4
        var isReady = true
        for (word in data) {
            // An empty list, or one holding only empty words, leaves isReady true; the first word
            // that is not ready ends the scan.
            if (word.level != 3 && word.level != 4 && !TextUtils.isEmpty(word.word)) {
                isReady = false
                break
            }
        }
        // Only the update runs on Dispatchers.Main.
        scope.launch(Dispatchers.Main) {
            launchWordPreviewUpdate(isReady, activity)
        }
    }
}
