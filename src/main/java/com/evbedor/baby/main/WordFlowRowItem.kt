/*
 * Emits one column per word of a content item into the caller's FlowRow. Words come from the
 * item's subtitles when there are any, otherwise from its English text split on spaces. Each word
 * is coloured by selection and playback progress. Core words get an orange background and a
 * smaller annotation underneath.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evbedor.baby.R
import com.evbedor.baby.entity.Content

import kotlin.text.split

@Suppress("LambdaName", "FunctionName", "UNUSED_PARAMETER")
internal class WordFlowRowItem(
    private val item:Content,
    private val itemSelected:Boolean,
    private val act:ArticlePlayAct,
    private val playingWordIndex:MutableState<Int>,
    private val contentIndex:Int) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun invoke(scope:FlowRowScope) {
        val words:List<Any?>
        // Splitting on single spaces turns repeated spaces into empty strings, and each one still
        // gets its own column.
        if (item.subtitles == null || item.subtitles.isEmpty()) words=item.en.split(" ") else {
            words=item.subtitles.map { w->
                w.w
            }
        }
        var index =0
        while(index<words.size) {
            val lang=words[index] as String
            // With subtitles, only the words up to the one being played are highlighted.
            val foregroundColor=if(item.subtitles!=null && item.subtitles.isNotEmpty()) {
                // For example, with playingWordIndex at 2 on the selected item, words 0 to 2 are
                // green and the rest use the normal text colour.
                if(itemSelected && index<=playingWordIndex.value) colorResource(id = R.color.green_article) else {
                    colorResource(id=R.color.skin_text_color_1)
                }
            } else {
                // Without subtitles, playingWordIndex is ignored and the whole selected item is
                // green.
                if(itemSelected) colorResource(id = R.color.green_article) else {
                    colorResource(id=R.color.skin_text_color_1)
                }
            }
            // Takes the first entry whose word equals this word after act.trimPunctuation; a null
            // words list gives no match.
            val coreWordItem=item.words?.firstOrNull { word->
                word.word==act.trimPunctuation(lang)
            }

            // A match is highlighted only while core-word levels are visible and act.showLevelWord
            // accepts its level.
            val isCoreWord=if(coreWordItem!=null) {
                act.coreWordLevelVisible && act.showLevelWord(coreWordItem.biaozhu_level)
            } else {
                false
            }
            Column(verticalArrangement=Arrangement.Top,horizontalAlignment=Alignment.CenterHorizontally,modifier=Modifier) {

                // The click handler exists only on the item whose contentIndex equals
                // act.currentPlayingItemIndex, and it gets the untrimmed word.
                Text(fontSize=act.textSize.sp,modifier=Modifier.background(color=if(isCoreWord) colorResource(id = R.color.orange_neutral_transparent) else {
                    androidx.compose.ui.graphics.Color.Transparent
                },shape=RoundedCornerShape(30.dp)).then(other=if(act.currentPlayingItemIndex==contentIndex) Modifier.clickable(onClick={
                    ExtractWordAction(act, lang).invoke()
                }) else Modifier),text=lang,color=foregroundColor,fontWeight=FontWeight.SemiBold)

                if(isCoreWord) {

                    // The annotation is 8 sp smaller than the word, e.g. 12 sp under 20 sp;
                    // isCoreWord is true only when coreWordItem is non-null.
                    Text(text=coreWordItem!!.biaozhu,fontSize=(act.textSize-8).sp,color=colorResource(id=R.color.skin_text_color_common))
                }
            }
            index++
        }
    }
}
