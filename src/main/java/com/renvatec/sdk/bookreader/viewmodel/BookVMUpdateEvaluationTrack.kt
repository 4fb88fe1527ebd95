/*
 * Pushes the given track info into the view model's evaluation-track flow, suspending until the
 * emit returns.
 */
package com.renvatec.sdk.bookreader.viewmodel

import com.renvatec.sdk.bookreader.data.TrackInfo

/**
 * 更新评测轨道的信息
 *
 * @param trackInfo 轨道信息
 */
internal suspend fun BookVM.updateEvaluationTrack(trackInfo: TrackInfo) {
    _updateEvaluationTrackFlow.emit(trackInfo)
}
