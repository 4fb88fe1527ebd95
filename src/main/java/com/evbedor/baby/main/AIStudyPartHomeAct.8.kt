package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {

    companion object {
        /**
         * The extra keys "subject" and "paramJson" are the ones the screen reads back, so renaming
         * them here breaks that lookup.
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(Intent(context, AIStudyPartHomeAct::class.java).putExtra("subject", subject).putExtra("paramJson", paramJson))
        }

        /**
         * True while an instance of this screen is registered with AppManager.
         */
        fun inAIStudying(): Boolean {
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    private var subject: Int = 0

    /**
     * Draws one chapter card. The layout depends on how many children item.list holds and whether
     * the single child is an exam.
     */
    @Composable
    fun Item7(index:Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()){

        // The first padding precedes the background, so it acts as an outer margin. The last
        // padding insets the content inside the rounded card. The border is always present and
        // only turns transparent when the chapter is unfinished.
        val itemModifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.skin_background_inner), RoundedCornerShape(12.dp))
            .border(BorderStroke(2.dp, if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent), RoundedCornerShape(12.dp))
            .padding(14.dp)

        Box(itemModifier, Alignment.TopStart) {

            Column {

                ChapterItemTitle(index, item)

                if (item.list.size > 1) {

                    // Each child takes 48.5% of the row, so two fit per row (97%) and SpaceBetween
                    // leaves a 3% gap between them.
                    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, maxItemsInEachRow = 2) {

                        item.list.forEach { itemChild ->

                            Column(Modifier.fillMaxWidth(0.485f).padding(top = 14.dp).clickable { itemClick(item, itemChild, model) }) {

                                Box(
                                    Modifier.fillMaxWidth(),
                                    Alignment.BottomStart
                                ) {
                                    AsyncImage(
                                        itemChild.thumb, "",
                                        Modifier.clip(RoundedCornerShape(12.dp)),
                                        contentScale = ContentScale.FillWidth,
                                    )
                                    // Box alignment puts the finish badge at the image's
                                    // bottom-left corner.
                                    if (itemChild.finish == 1){
                                        Image(painterResource(R.drawable.dubbing_finish), "", Modifier.size(18.dp, 14.dp), contentScale = ContentScale.FillBounds)
                                    }
                                }
                                Text(itemChild.title, Modifier.padding(top = 8.dp), colorResource(R.color.skin_text_color_1), 14.sp)
                            }
                        }
                    }
                } else {
                    // Reached with size 0 or 1, so an empty list throws here.
                    val itemChild = item.list[0]

                    if (itemChild.is_exam == 1){
                        Row(Modifier.fillMaxSize().padding(top = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            // The fixed widths 202dp and 103dp total 305dp. SpaceBetween spreads
                            // any remaining row width between the two boxes.
                            Box(
                                Modifier.width(202.dp).clip(RoundedCornerShape(12.dp)).clickable { itemClick(item, itemChild, model) },
                                Alignment.BottomStart
                            ) {
                                AsyncImage(
                                    itemChild.thumb, "",
                                    contentScale = ContentScale.FillWidth,
                                )
                                // The title band fades from fully transparent to black at alpha
                                // 0x99, about 60%, so white text stays readable over the
                                // thumbnail.
                                Text(itemChild.title, Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color(0),
                                    Color(0x99000000)))).padding(horizontal = 8.dp, vertical = 6.dp), colorResource(R.color.white), 14.sp)
                            }
                            // Practice entry, tinted per subject
                            Column(Modifier.width(103.dp).height(114.dp).clip(
                                RoundedCornerShape(12.dp)).background(Color(when(subject){
                                    // Alpha 0x1F is about 12%, giving a light tint. Any subject
                                    // besides 0 and 1 gets the third colour.
                                    0 -> 0x1F0BA95C
                                    1 -> 0x1FFF9900
                                    else -> 0x1F0080FF
                                })).clickable { itemClick(item, itemChild, model, true) }, Arrangement.Center, Alignment.CenterHorizontally) {
                                // This tile shows the chapter's img, not the child's thumbnail.
                                AsyncImage(item.img.url, "", Modifier.size(60.dp), contentScale = ContentScale.FillWidth)
                                Text(item.img.title, color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                    } else {
                        Box(
                            Modifier
                                .padding(top = 14.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable { itemClick(item, itemChild, model) },
                            Alignment.BottomStart
                        ) {
                            AsyncImage(
                                itemChild.thumb, "",
                                Modifier.fillMaxWidth(),
                                contentScale = ContentScale.FillWidth
                            )
                            Text(itemChild.title, Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color(0),
                                Color(0x99000000)))).padding(horizontal = 8.dp, vertical = 6.dp), colorResource(R.color.white), 14.sp)
                        }
                    }
                }
            }
        }
    }

}
