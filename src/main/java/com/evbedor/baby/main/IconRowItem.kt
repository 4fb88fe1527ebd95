/*
 * Builds the item lambda for a lazy list in which each index draws one row of icons from a list
 * that is already grouped into rows. Each icon becomes an equal-weight clickable column holding
 * its image and title, and a click runs an IconClickHandler.
 */
package com.evbedor.baby.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.evbedor.baby.main.entity.ListenReadHomeData
import com.evbedor.baby.ui.theme.skin_text_color_1

// One row of entry icons; a row with fewer than four icons is padded with equal-weight spacers.
fun iconRowItem(items: List<List<ListenReadHomeData.Icon>>, fragment: ListenAndReadHomeFragment): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = items[index]
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        row.forEach { icon ->
            val onClick = remember(icon, fragment) { IconClickHandler(icon, fragment) }
            Column(modifier = Modifier.fillMaxWidth().weight(1f).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(model = icon.icon, contentDescription = "", modifier = Modifier.size(44.dp))
                Text(text = icon.title, color = colorResource(skin_text_color_1), fontSize = 14.sp)
            }
        }
        // Three icons add one spacer. More than four icons give a negative count, and repeat then
        // runs zero times.
        repeat(4 - row.size) {
            Spacer(Modifier.weight(1f))
        }
    }
}
