/*
 * Wraps MediaRecorder for one recording at a time. startRecording writes AAC in ADTS form at 16
 * kHz to the given path, stopRecording reads the finished file back and reports its Base64 text,
 * and cancelRecording deletes it. A set file marks a recording in progress, so stop and cancel do
 * nothing before a start or after either of them has run.
 */
package com.evbedor.baby.partner_training.util

import android.media.MediaRecorder
import android.util.Base64
import java.io.File

/**
 * Records the microphone to an AAC file; on stop hands the file's bytes, Base64-encoded, to the
 * callback for recognition.
 */
class AudioRecorder(private val callback: RecordCallback) {

    private var recorder: MediaRecorder? = null
    private var file: File? = null

    fun startRecording(path: String) {
        // Frees any recorder left from an earlier start, so calling start twice doesn't leave two
        // recorders open.
        release()
        try {
            val out = File(path)
            out.parentFile?.mkdirs()
            file = out
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
            callback.onStartRecording()
        } catch (e: Exception) {
            release()
            callback.onError("录音失败")
        }
    }

    fun stopRecording() {
        val out = file ?: return
        try {
            // stop can throw, for instance when almost nothing was recorded; the error is ignored,
            // and an empty or missing file is then reported through onError below.
            recorder?.stop()
        } catch (e: Exception) {
        }
        release()
        file = null
        // A missing file is read as zero bytes, so both cases take the onError branch.
        val bytes = if (out.exists()) out.readBytes() else ByteArray(0)
        if (bytes.isEmpty()) {
            callback.onError("录音失败")
        } else {
            callback.onStopRecording(Base64.encodeToString(bytes, Base64.NO_WRAP), bytes.size)
        }
    }

    fun cancelRecording() {
        val out = file ?: return
        try {
            recorder?.stop()
        } catch (e: Exception) {
        }
        release()
        file = null
        out.delete()
        callback.onCancelRecording()
    }

    fun release() {
        recorder?.release()
        recorder = null
    }
}
