/*
 * Starts playback on act's player with the URI that ArticleManager.extractPath builds from playUrl
 * and index 0; a null article makes the action do nothing.
 */
package com.evbedor.baby.main

import android.net.Uri
import com.evbedor.baby.entity.ArticleDetailsT34
import com.evbedor.baby.manager.ArticleManager

class PlayArticleAction(private val articleContent: ArticleDetailsT34?, private val act: KeyPointExplainAct) {
    operator fun invoke() {
        articleContent?.let { content ->
            act.player.play(
                    Uri.parse(ArticleManager.extractPath(
                            content.playUrl, 0
                    ))
            )
        }

    }
}
