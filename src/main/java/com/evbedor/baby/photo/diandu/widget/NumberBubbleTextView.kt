package com.evbedor.baby.photo.diandu.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.evbedor.baby.R
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.baby.utils.toPx

/**
 * 自定义TextView
 * 在指定单词上方显示分数
 */
class NumberBubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    var showBubble = false
        set(value) {
            // requestLayout is needed because onMeasure adds iconHeight only while bubbles are
            // shown.
            field = value;
            invalidate()
            requestLayout()
        }

    data class WordPosition(
        var x: Float, var top: Float, var width: Float, val word: String,
        val start: Int,
        val end: Int,
        val score: Int
    )

    private var originalLineSpacingExtra = lineSpacingExtra
    var iWordPositionList: List<IWordPosition> = mutableListOf()
        set(value) {
            // Recomputes immediately; without a layout yet this is a no-op, and onLayout
            // recalculates only while showBubble is true.
            field = value;
            calculateWordPositions()
            invalidate()
            requestLayout()
        }


    private val wordPositions = mutableListOf<WordPosition>()

    private var bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var iconWidth = 23.toPx()
    private var iconHeight = 20.toPx()

    interface IWordPosition {
        fun word(): String
        fun start(): Int
        fun end(): Int
        fun score(): Int
    }

    /**
     * 使用Bitmap绘制数字图标
     */
    private fun createNumberIcon(context: Context, number: Int): Bitmap {

        val width = iconWidth
        val height = iconHeight

        val options = BitmapFactory.Options()
        options.outWidth = width
        options.outHeight = height

        // 按分数选择气泡图标
        val originalBitmap = when {
            // Score bands: 80 and above green, 60–79 black, below 60 (including negatives) red.
            number >= 60 && number <= 79 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_point_bubble_black,
                options
            )

            number >= 80 -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_point_bubble_green,
                options
            )

            else -> BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_point_bubble_red,
                options
            )
        }

        // 计算缩放比例
        val scale =
            minOf((width * 1f) / originalBitmap.width, (height * 1f) / originalBitmap.height)
        val scaledBitmap = Bitmap.createScaledBitmap(
            originalBitmap,
            (originalBitmap.width * scale).toInt(),
            (originalBitmap.height * scale).toInt(),
            true
        )
        // 创建一个新的位图用于最终绘制
        val finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)

        // 绘制图标背景
        canvas.drawBitmap(scaledBitmap, 0f, 0f, null)

        // 绘制数字文本
        val fontSize = DensityUtil.dip2px(context, 12f).toFloat()
        val paint = Paint().apply {
            color = Color.WHITE
            textSize = fontSize
            textAlign = Paint.Align.CENTER

        }
        val fontMetrics = paint.fontMetrics
        // Ascent is negative, so subtracting the average of ascent and descent centres the text
        // vertically; it is then raised 5px.
        val baseline = height / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f
        val textX = width / 2f
        val textY = baseline - 5 // 文字稍微向上偏移一点

        canvas.drawText(number.toString(), textX, textY, paint)

        return finalBitmap
    }

    override fun onDraw(canvas: Canvas) {
        // 在TextView绘制之前，先平移画布（整体下移）
        if (showBubble) {
            // save is gated on the same conditions as restore below, so the calls stay paired. The
            // shift leaves room for bubbles above the first line.
            if (wordPositions.isNotEmpty()) {
                canvas.save()
                canvas.translate(0f, iconHeight.toFloat())
            }
        }

        super.onDraw(canvas)

        if (showBubble) {
            if (wordPositions.isNotEmpty()) {
                wordPositions.forEach {
                    val centerX = it.x + it.width / 2
                    // Word x is layout-relative, hence the paddingLeft offset. Unmatched words
                    // keep x, top and width 0 and are still drawn.
                    val x = centerX + paddingLeft - (iconWidth / 2f)
                    // Places the bubble in the extra line spacing above the word, overlapping the
                    // line by 5px.
                    val y = it.top - iconHeight + 5.toPx()
                    val icon = createNumberIcon(getContext(), it.score)
                    canvas.drawBitmap(icon, x, y, bubblePaint)
                }
                // 恢复画布状态
                canvas.restore()
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 当视图布局变化时重新计算单词位置
        if (showBubble) {
            calculateWordPositions()

            invalidate()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (showBubble) {
            // Each line gets iconHeight of extra spacing, plus iconHeight of height for the canvas
            // shift. originalLineSpacingExtra is captured at construction.
            setLineSpacing(originalLineSpacingExtra + iconHeight, 1f)
            setMeasuredDimension(measuredWidth, measuredHeight + iconHeight)
        } else {
            setLineSpacing(originalLineSpacingExtra, 1f)
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    /**
     * 计算每个单词的位置
     */
    private fun calculateWordPositions() {
        val fullText = text.toString()
        // With empty text or no layout yet, the previous positions are kept.
        if (fullText.isEmpty()) return

        val layout = layout ?: return
        val lineCount = layout.lineCount


        wordPositions.clear()
        iWordPositionList.forEach {
            wordPositions.add(
                WordPosition(
                    0f,
                    0f,
                    0f,
                    it.word(),
                    it.start(),
                    it.end(),
                    it.score()
                )
            )
        }
        // Each word is searched after the previous match, so repeated words map to successive
        // occurrences and the list must follow text order. A miss does not advance the search.
        // start() and end() are stored but unused for lookup.
        var searchStartIndex = 0 // 用于防止重复匹配到同一位置
        var counter = 0
        wordPositions.forEach { wordPosition ->
            if (counter >= wordPositions.size) {
                return@forEach
            }
            counter++
            val wordStartIndex = fullText.indexOf(wordPosition.word, searchStartIndex)

            if (wordStartIndex != -1) {
                // 更新搜索起始位置，确保下次查找从当前单词之后开始
                searchStartIndex = wordStartIndex + wordPosition.word.length

                // 获取单词起始位置的x坐标
                val x = layout.getPrimaryHorizontal(wordStartIndex)
                // 获取单词结束位置的x坐标
                val wordEndX = layout.getPrimaryHorizontal(searchStartIndex)
                // 获取所在行的顶部y坐标
                val lineIndex = layout.getLineForOffset(wordStartIndex)
                val y = layout.getLineTop(lineIndex).toFloat()

                wordPosition.x = x
                wordPosition.top = y
                wordPosition.width = wordEndX - x

            }
        }
    }
}
