package com.evbedor.baby.partner_training.util

/**
 * Events of one AudioRecorder recording, on the main thread.
 */
interface RecordCallback {
    fun onStartRecording()

    /** The finished recording, Base64-encoded (no wrap), and its size in bytes. */
    fun onStopRecording(base64: String, byteArraySize: Int)

    fun onCancelRecording() {
    }

    fun onError(error: String)
}
