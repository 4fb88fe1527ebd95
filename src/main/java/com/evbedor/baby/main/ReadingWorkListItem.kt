/*
 * Draws one entry of the reading list: a 72×96 cropped cover, a bold one-line title and a two-line
 * intro. A tap anywhere on the row opens ProgramHomeAct for that entry, with its numeric catid
 * turned into a string and its is_book flag passed through.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.baby.ui.theme.skin_text_color_common

/**
 * One reading of the ranking/VIP list: cover, title and intro; a tap opens its program page as the
 * listen & read home does.
 */
@Composable
fun readingWorkListItem(item: ListenReadHomeData.Item, activity: ReadingWorkListAct) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { ProgramHomeAct.launch(activity, item.catid.toString(), item.is_book) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is cropped to fill a fixed portrait box, so covers of other shapes lose their
        // edges.
        AsyncImage(
            model = item.lmpic,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(72.dp, 96.dp)
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            // A long name is cut to one line and ends with an ellipsis.
            Text(
                text = item.catname,
                color = colorResource(skin_text_color_1),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The intro is cut at two lines with an ellipsis.
            Text(
                text = item.intro,
                color = colorResource(skin_text_color_common),
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
