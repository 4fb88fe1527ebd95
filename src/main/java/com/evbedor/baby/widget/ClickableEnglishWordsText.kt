/*
 * Shows text in which every run of ASCII letters and apostrophes is a clickable link that reports
 * that word, and every other run is plain text. Curly apostrophes are first made straight so
 * contractions stay one word. splitTextIntoSegments then cuts the text into alternating word and
 * non-word runs. Each run is appended with the given color and size, and word runs are wrapped in
 * a link annotation.
 */
package com.evbedor.baby.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import java.util.regex.Pattern

@Composable
fun LinkAnnotationClickableText(
    fullText: String,
    color: Color = Color.Black,
    fontSize: Int = 16,
    onWordClick: (String) -> Unit
) {
    // 替换单引号
    val replacedText = fullText.replace('’', '\'')
    // 使用正则表达式分割文本
    val segments = splitTextIntoSegments(replacedText)

    val annotatedString = buildAnnotatedString {
        for (segment in segments) {
            if (isEnglishWord(segment)) {
                // 处理英文单词
                val stringAnnotation = LinkAnnotation.Clickable(
                    tag = segment,
                    linkInteractionListener = remember(segment, onWordClick) {
                        // Remembered per word and callback, so the listener survives recomposition
                        // until either one changes.
                        LinkInteractionListener { onWordClick(segment) }
                    }
                )
                // pushLink and pop bracket exactly the appended word, and finally pops even if
                // append throws, which keeps the builder's stack balanced.
                val index = pushLink(stringAnnotation)
                try {
                    append(segment)
                } finally {
                    pop(index)
                }
                // length minus the segment length is where this segment began: after 4 characters,
                // appending "there" styles 4 until 9.
                addStyle(
                    SpanStyle(
                        color = color,
                        fontSize = fontSize.sp,
                        textDecoration = TextDecoration.None // 单词不带下划线
                    ),
                    start = length - segment.length,
                    end = length
                )
            } else {
                // 处理非单词字符
                append(segment)
                addStyle(
                    SpanStyle(
                        color = color,
                        fontSize = fontSize.sp
                    ),
                    start = length - segment.length,
                    end = length
                )
            }
        }
    }

    Text(
        text = annotatedString,
        style = TextStyle(color = color, fontSize = fontSize.sp)
    )
}

// 分割文本的辅助函数
private fun splitTextIntoSegments(text: String): List<String> {
    val regex = Pattern.compile("([a-zA-Z']+)|([^a-zA-Z']+)")
    val matcher = regex.matcher(text)
    val segments = mutableListOf<String>()
    while (matcher.find()) {
        val wordMatch = matcher.group(1)
        val nonWordMatch = matcher.group(2)
        // Exactly one of the two groups is set on each find.
        when {
            wordMatch != null -> segments.add(wordMatch)
            nonWordMatch != null -> segments.add(nonWordMatch)
        }
    }
    return segments
}

// 判断是否为英文单词的辅助函数
private fun isEnglishWord(segment: String): Boolean {
    // 筛选出连续的英文字母（包括带单引号的）
    return segment.matches(Regex("[a-zA-Z']+"))
}
