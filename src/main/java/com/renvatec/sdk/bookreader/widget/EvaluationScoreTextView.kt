/*
 * Shows a score as a whole number on a rounded badge whose fill colour comes from
 * BookReaderUtil.getScoreColor for that number; text style and side padding are fixed once at
 * construction, and each assignment of score rebuilds both the text and the background.
 */
package com.renvatec.sdk.bookreader.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.renvatec.sdk.bookreader.BookReaderUtil

/**
 * The score label over a track read after the model or recited: "85", in the score's colour.
 */
class EvaluationScoreTextView(context: Context) : AppCompatTextView(context) {

    var score: Float = 0f
        set(value) {
            field = value
            // Truncates toward zero, so 85.9 shows "85" and the colour is also picked for 85.
            val score = value.toInt()
            text = score.toString()
            background = GradientDrawable().apply {
                // 8dp in pixels: at density 2 the corner radius is 16px.
                cornerRadius = 8 * resources.displayMetrics.density
                setColor(BookReaderUtil.getScoreColor(score))
            }
        }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 11f
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }
}
