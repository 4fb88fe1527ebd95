/*
 * Maps an article's sentences onto the player's position units, so unit index i is entry i of
 * articleContent.contents. Each unit's start is that sentence's millisecond. Its end is the
 * sentence's own endMillisecond, or a fallback when that is zero. Subtitles come from the en text,
 * with cn as the translation, which is switched on only for article type 3.
 */
package com.evbedor.baby.main

import com.evbedor.baby.entity.ArticleDetailsT34
import com.evbedor.baby.ui.articles.ArticlePositionUnitList

internal class ArticleContentPositionUnitList(
    private val articleContent: ArticleDetailsT34,
    newsId: String
) : ArticlePositionUnitList(newsId) {

    override fun getEndPosition(posUnitIndex: Int): Long {
        // 没有结束时间时取下一句的开始时间，最后一句则不限制
        val endMillis = articleContent.contents[posUnitIndex].endMillisecond.toLong()
        // For example, if sentences start at 0 and 2500 and the first has endMillisecond 0, unit 0
        // ends at 2500. The last sentence with no end gets Int.MAX_VALUE, so it runs to the end of
        // playback.
        return endMillis.takeIf { it != 0L }
            ?: if (posUnitIndex >= articleContent.contents.size - 1) Int.MAX_VALUE.toLong()
            else articleContent.contents[posUnitIndex + 1].millisecond.toLong()
    }

    override fun getStartPosition(posUnitIndex: Int): Long {
        return articleContent.contents[posUnitIndex].millisecond.toLong()
    }

    override fun getSubtitle(unitIndex: Int): String {
        return articleContent.contents[unitIndex].en
    }

    override fun getSubtitleTranslate(unitIndex: Int): String {
        return articleContent.contents[unitIndex].cn
    }

    override fun isSubtitleTranslate(): Boolean {
        return articleContent.type == 3
    }

    override fun positionUnitSize(): Int {
        return articleContent.contents.size
    }

    override fun isSubtitle(): Boolean {
        return true
    }
}
