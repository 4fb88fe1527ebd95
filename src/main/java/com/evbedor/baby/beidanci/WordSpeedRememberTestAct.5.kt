package com.evbedor.baby.beidanci

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome

class WordSpeedRememberTestAct : BaseActivity() {
    // Flow row content of the question pager: one image option per option, identified by its position.
    @Composable
    private fun FlowRowScope.ImageOptions(
        item: WordSpeedRememberHome.ExamItem,
        optionItemClick: (Int) -> Unit
    ) {
        item.option.forEachIndexed { index, option ->
            val onOptionClick = remember(optionItemClick) { { position: Int -> optionItemClick(position) } }
            // The option's list position is its id, matched against charToIndex of selection and
            // answer.
            ImageOptionItem(index, item, option, onOptionClick)
        }
    }
 
    @Composable
    fun ImageOptionItem(
        id: Int,
        item: WordSpeedRememberHome.ExamItem,
        option: WordSpeedRememberHome.Option,
        optionItemClick: (Int) -> Unit
    ) {
        // Border color and marker icon: the chosen option shows right or wrong, the correct one is marked too.
        val imageModifier = when {
            // Nothing chosen yet: no visible border and no marker.
            item.selection.isNullOrEmpty() -> Pair(R.color.transparent, 0)
            charToIndex(item.selection) == id -> {
                // Compares the stored values directly, not their positions.
                if (item.selection != item.answer) {
                    Pair(R.color.red_neutral, R.drawable.svg_error)
                } else {
                    Pair(R.color.green_neutral, R.drawable.svg_right)
                }
            }
            // Reached only once an option is chosen and this is not it, so a wrong pick also
            // reveals the correct option in green.
            id == charToIndex(item.answer) -> {
                Pair(R.color.green_neutral, R.drawable.svg_right)
            }
            else -> Pair(R.color.transparent, 0)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth(0.485f)
                .aspectRatio(4 / 3f)
                .padding(top = 10.dp)
                .border(
                    width = 2.dp,
                    color = colorResource(imageModifier.first),
                    shape = RoundedCornerShape(12.dp)
                )
                .clip(RoundedCornerShape(12.dp))
                .clickable {
                    // Clicks are ignored once a selection exists, so an answer cannot be changed.
                    if (item.selection.isNullOrEmpty()) {
                        optionItemClick(id)
                    }
                }, contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = option.option_en,
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
            // 0 stands for no marker, so no icon is drawn then.
            imageModifier.second.takeIf { it != 0 }?.let { res ->
                Image(
                    painter = painterResource(res),
                    modifier = Modifier
                        .size(26.dp)
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 2.dp),
                    contentDescription = ""
                )
            }
        }
    }
}
