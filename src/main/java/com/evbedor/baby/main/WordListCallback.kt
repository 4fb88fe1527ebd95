package com.evbedor.baby.main

import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.ui.boutique.ProgramHomeActivity

/**
 * The word lecture of the selected book (its word list, getWordListByBookId) opens as a program.
 */
internal class WordListCallback(private val fragment: EnglishHomeFragment2) : SimpleSubscriber<ProgramDetailCategory>() {
    override fun onNext(t: ProgramDetailCategory) {
        val context = fragment.context ?: return
        ProgramHomeActivity.launch(context, t.catid, t.type, t.dirType, false)
    }
}
