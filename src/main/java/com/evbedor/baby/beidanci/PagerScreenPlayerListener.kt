/*
 * Media player callback that resets the view model's three playing flags when playback completes,
 * then returns the base listener's result.
 */
package com.evbedor.baby.beidanci

import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel

internal class PagerScreenPlayerListener(
    private val vm: WordSpeedRememberPhonicsViewModel,
) : PlayerListener() {
    override fun onCompletion(): Int {
        vm.updateExamWordPlaying(false)
        vm.updateAnalysisWordPlaying(false)
        vm.updateSentencePlaying(false)
        return super.onCompletion()
    }
}
