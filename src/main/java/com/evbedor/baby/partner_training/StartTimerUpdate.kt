package com.evbedor.baby.partner_training

/**
 * Updates the activity's timer text from its recordingSeconds value.
 */
internal suspend fun updateTimer(act: AIPartnerTrainingDetailAct) {
    act.updateTimerText(act.recordingSeconds)
}
