package com.renvatec.sdk.bookreader.widget.reader.translation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The parts of a long sentence shown one by one; with loop on, the part's audio repeats.
 */
class SplittingSentenceView(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    var isLoop: Boolean = false
}
