/*
 * Clears the playback and display state on every line of a recognition result, serializes the
 * result to JSON and writes it as UTF-8 beside its image. saveResultJob only forwards to the
 * extension. A failed write is logged and never reported to the caller.
 */
package com.evbedor.baby.photo.diandu

import android.util.Log

import com.evbedor.baby.photo.diandu.entity.DianduRecognizeResult
import com.evbedor.lib.utils.JsonFactory

import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

fun DianduRecognizeResultAct.saveResult(result: DianduRecognizeResult) {
    // The reset changes the caller's result object in place, so the saved file never records a
    // line as speaking, playing or highlighted, and a reloaded result starts at subtitle index 0
    // and volume 0.
    result.regions.forEach { region ->
        region.lines.forEach { line ->
            line.isSpeeching = false
            line.recordingPlaying = false
            line.showStyle = false
            line.subtitlePlayingIndex = 0
            line.voicePlaying = false
            line.volume = 0
        }
    }
    val jsonString = JsonFactory.toJson(result)
    // The result path is the image path plus a suffix, so "/a/b.jpg" saves to "/a/b.jpg.json", and
    // FileOutputStream replaces any file already there.
    val filePath = imagePath + ".json"
    // `use` closes the writer even when the write fails, and the IOException is only logged.
    try {
        BufferedWriter(
            OutputStreamWriter(
                FileOutputStream(filePath),
                StandardCharsets.UTF_8
            )
        ).use { writer ->
            writer.write(jsonString)
            Log.d("saveResult", "文件保存成功(UTF-8编码)")
        }
    } catch (e: IOException) {
        Log.e("saveResult", "保存文件时出错: ${e.message}")
    }

}

/**
 * The save job the result screen starts off the main thread: writes the result beside its image.
 */
fun saveResultJob(result: DianduRecognizeResult, act: DianduRecognizeResultAct) {
    act.saveResult(result)
}
