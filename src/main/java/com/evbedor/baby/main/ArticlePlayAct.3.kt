package com.evbedor.baby.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.entity.ArticleDetailsT34
import com.evbedor.baby.entity.ProgramDetailCategory
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.main.viewmodels.ArticlePlayViewModel
import com.evbedor.baby.ui.resources.entity.Category
import com.evbedor.media.LocalPlayerBinding

class ArticlePlayAct : BaseActivity() {
    val player: LocalPlayerBinding

    companion object {
    internal fun pageIndex(pageViewState: MutableState<Int>): Int = pageViewState.value

    internal fun setPageIndex(pageViewState: MutableState<Int>, idx: Int) {
        pageViewState.value = idx
    }

    private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun readSecondFlag(flag: MutableState<Boolean>): Boolean = flag.value

    private fun writeSecondFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    private fun refreshArticle(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        // Needs a channel: a null from getChannel() throws here. Loads the article first, then the
        // word level list.
        val id = act.getChannel()!!.news_id
        vm.fetchArticleData(id)
        vm.fetchWordLevelList()
    }

    private fun readPanelFlag(state: MutableState<Boolean>): Boolean = state.value

    private fun writePanelFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun fetchKeyPointsFor(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.getChannel()!!.news_id
        vm.fetchKeyPointData(id)
    }

    /**
     * Sends the same request as fetchKeyPointsFor; a null channel throws the same way.
     */
    private fun fetchKeyPointsOnRetry(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.getChannel()!!.news_id
        vm.fetchKeyPointData(id)
    }

    /**
     * Same article fetch as refreshArticle, but with true as the extra argument and no word level
     * list fetch.
     */
    private fun fetchArticleForced(vm: ArticlePlayViewModel, act: ArticlePlayAct) {
        val id = act.getChannel()!!.news_id
        vm.fetchArticleData(id, true)
    }

    // Content of the pull-to-refresh box: the article's contents as a lazy list, or nothing while no article is loaded.
    @Composable
    private fun PullToRefreshContent(
        article: ArticleDetailsT34?,
        listState: LazyListState,
        act: ArticlePlayAct,
        editSettingShow: MutableState<*>
    ) {
        if (article != null) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                itemsIndexed(article.contents) { _, contentItem ->
                    AiLrcAdapter(
                        art2 = contentItem,
                        act = act,
                        editSettingShow = editSettingShow,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    // Closes the settings dialog and downloads the category of the article together with the current track.
    private fun downloadCategory(act: ArticlePlayAct, vm: ArticlePlayViewModel, info: ProgramDetailCategory?, article: ArticleDetailsT34?) {
        // The dialog is closed before the null checks below, so it stays closed even if they
        // throw.
        act.setShowSettingDialog(false)
        // Both article and info must be non-null here; either one being null throws a
        // NullPointerException.
        val catId = article!!.catid.toString()
        val category = Category.fromEntity(info!!, catId, info.book)
        // The category's type comes from the article, overriding what fromEntity set.
        category.type = article.type
        // The player's current track is downloaded along with the category.
        vm.startDownload(category, ProgramDetailItem.rhcTransform(act.player.getCurMusic()))
    }
    }
}
