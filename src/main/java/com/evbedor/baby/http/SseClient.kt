/*
 * Streams a server-sent-events response line by line: a background thread reads the body and
 * queues each non-empty line, and a post to the main looper drains the queue into the OnEvent
 * callback. Lines arrive raw, with any field prefix intact and blank separators dropped. Errors
 * and completion are also posted to the main looper, so every callback runs there.
 */
package com.evbedor.baby.http

import android.os.Handler
import android.os.Looper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.concurrent.thread

class SseClient {
    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = true
    /**
     * Hands lines from the reader thread to main-thread drains.
     */
    private val eventQueue = ConcurrentLinkedQueue<String>()


    interface OnEvent {
        fun onEvent(eventData: String?)

        fun onError(e: Exception)

        fun onCompleted() {

        }
    }

    fun connect(url: String, onEvent: OnEvent) {
        val connection = URL(url).openConnection() as HttpURLConnection

        thread {
            try {
                connection.apply {
                    setRequestProperty("Accept", "text/event-stream")
                    connect()
                }
                connection.inputStream.bufferedReader().forEachLine { line ->
                    if (line.isNotEmpty()) {
                        eventQueue.add(line)
                        // Each line posts its own drain, so a drain may empty the queue, and later
                        // posts then find nothing left.
                        processEvents(onEvent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure onError runs first, then onCompleted from the finally block.
                handler.post {
                    onEvent.onError(e)
                }
            } finally {
                connection.disconnect()
                // Posted behind the drains already queued, so every line read is delivered
                // before pending posts are cleared; then completion runs on the main thread.
                handler.post {
                    disconnect()
                    onEvent.onCompleted()
                }
            }
        }
    }


    private fun processEvents(onEvent: OnEvent) {
        handler.post {
            while (eventQueue.isNotEmpty()) {
                val line = eventQueue.poll()
                onEvent.onEvent(line)

                if (!isRunning && eventQueue.isEmpty()) {
                    break
                }

            }
        }
    }


    private fun disconnect() {
        isRunning = false
        // A null token removes every pending post on this handler.
        handler.removeCallbacksAndMessages(null)
    }


}
