/*
 * Reloads the part's data every time the owner returns to the resumed state.
 */
package com.evbedor.baby.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel

suspend fun observePartData(owner: LifecycleOwner, model: AIPartHomeViewModel,act: AIStudyPartHomeAct) {
    // This call suspends until the owner's lifecycle is destroyed.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fetchPartData(model,act)
    }

}
