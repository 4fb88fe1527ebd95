/*
 * Holds one explain-point article with a background, title, voice URL and content entries, and
 * reports type 12.
 */
package com.evbedor.baby.mingzhu.entity

class ExplainPoint(
    var article_background: String?,
    var catid: Int,
    var content: List<ExplainPointContent>?,
    var id: Int,
    var title: String?,
    var voice_url: String?
) : IArticleContent {
  override fun getType(): Int {
    return 12
  }
}
