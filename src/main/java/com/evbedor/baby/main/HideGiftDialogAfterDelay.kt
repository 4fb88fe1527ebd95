/*
 * Waits two seconds, then sets the view model's gift dialog state to hidden.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import kotlinx.coroutines.delay

suspend fun hideGiftDialogAfterDelay(vm: AIPartHomeViewModel) {
    delay(2000)
    vm.updateShowGiftDialogState(false)
}
