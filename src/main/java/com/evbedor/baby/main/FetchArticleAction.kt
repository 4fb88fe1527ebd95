/*
 * Invoking this action asks the view model to fetch article data for act's pointId.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel

class FetchArticleAction(private val vm: ArticlePlayViewModel, private val act: KeyPointExplainAct) {
    operator fun invoke() {
        vm.fetchArticleData(act.pointId)
    }
}
