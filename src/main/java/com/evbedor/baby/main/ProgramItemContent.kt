/*
 * Draws one row of a lazy list of program items, as a composable lambda that takes the item scope
 * and an index. The row shows the item's title, length, size and update time. In download mode it
 * adds a check icon, and a downloaded badge appears when appStatus is 6. Check marks live in
 * checkedStates, keyed by item id, and the selection count lives in downloadCount. The caller owns
 * both, and this class passes them to PageScreenCheckToggle. Row taps pass the current dataList
 * contents to PageScreenPlayAction, and a launched effect runs PageScreenCheckedStateInit for each
 * item.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.entity.ProgramDetailItem
import kotlin.jvm.internal.Ref
import com.evbedor.baby.R

/**
 * items is indexed directly by the row index. dataList is only read when a tap happens, so it must
 * hold a list of ProgramDetailItem at that moment.
 */
class ProgramItemContent(
    private val items: List<ProgramDetailItem>,
    private val checkedStates: SnapshotStateMap<String, Boolean>,
    private val activity: ProgramHomeAct,
    private val dataList: Ref.ObjectRef<*>,
    private val downloadMode: MutableState<Boolean>,
    private val downloadCount: MutableState<Int>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scrollScope: LazyItemScope, index: Int) {
        // An index at or past items.size throws, so the caller's item count must match items.
        val item = items[index]
        // Keyed on item, the effect restarts when this index is recomposed with a different item,
        // for example after re-sorting.
        LaunchedEffect(item) {
            checkedItemEffect(checkedStates, item)
        }
        // Each tap builds a fresh play action from the current dataList element and runs it at
        // once.
        Row(
            modifier = Modifier.clickable { onClick(activity, dataList, index, item).invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items with status 6 show the downloaded badge instead of a checkbox, so they cannot
            // be selected in download mode.
            if (downloadMode.value && item.appStatus != 6) {
                // A missing map entry counts as unchecked, because only an explicit true selects
                // the green icon.
                Image(
                    painter = painterResource(id = if (checkedStates[item.id] == true) R.drawable.svg_check_green22 else R.drawable.svg_check_gray22),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp).wrapContentSize(Alignment.Center).clickable { toggleCheck(item, checkedStates, dataList, downloadCount) },
                    contentScale = ContentScale.Fit,
                )
            }
            // Weight 1 lets the column fill the width left beside the icon and badge. The title
            // colour checks the playing position first, then play history. For example, index 3
            // that is playing and also in history still shows green_neutral.
            Column(modifier = Modifier.fillMaxWidth().weight(1F).padding(start = 16.dp, top = 12.dp, end = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
                Text(text = item.title.toString(), color = colorResource(id = if (activity.playingItemPosition == index) R.color.green_neutral else if (activity.playHistory.contains(item.id)) R.color.skin_text_color_2 else R.color.skin_text_color_1), fontSize = 16.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
                Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.svg_icon_time_gray),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                    )
                    Text(text = item.mp3len.toString(), color = colorResource(id = R.color.skin_text_color_common), fontSize = 12.sp)
                    Spacer(modifier = Modifier.width(12.dp))
                    Image(
                        painter = painterResource(id = R.drawable.svg_icon_size_gray),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp),
                    )
                    // The M suffix is appended to mp3size as is, with no unit conversion.
                    Text(text = "${item.mp3size}M", color = colorResource(id = R.color.skin_text_color_common), fontSize = 12.sp)
                    // This weighted spacer pushes the update time to the right edge.
                    Spacer(modifier = Modifier.fillMaxWidth().weight(1F))
                    Text(text = item.updatetime.toString(), color = colorResource(id = R.color.skin_text_color_common), fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(12.dp))
                Spacer(modifier = Modifier.height(0.5.dp).fillMaxWidth().background(colorResource(id = R.color.skin_background_outer)))
            })
            if (item.appStatus == 6) {
                Image(
                    painter = painterResource(id = R.drawable.downloaded),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
            // Keeps a 16 dp end margin whether or not the badge is drawn.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

// The row's effect and click lambdas, by the names the row uses.
private fun checkedItemEffect(checkedStates: SnapshotStateMap<String, Boolean>, item: ProgramDetailItem) =
    PageScreenCheckedStateInit(checkedStates, item).run()

/**
 * The cast only checks that element is a List, since element types are erased, so a wrong item
 * type fails later, where the list is used.
 */
@Suppress("UNCHECKED_CAST")
private fun onClick(activity: ProgramHomeAct, dataList: Ref.ObjectRef<*>, index: Int, item: ProgramDetailItem): () -> Unit =
    PageScreenPlayAction(activity, dataList.element as List<ProgramDetailItem>, index, item)

/**
 * Builds the toggle from the current dataList element and runs it immediately, with the same
 * erased cast as onClick.
 */
@Suppress("UNCHECKED_CAST")
private fun toggleCheck(
    item: ProgramDetailItem, checkedStates: SnapshotStateMap<String, Boolean>, dataList: Ref.ObjectRef<*>,
    downloadCount: MutableState<Int>
) = PageScreenCheckToggle(item, checkedStates, dataList.element as List<ProgramDetailItem>, downloadCount).invoke()
