package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager

class AIStudyPartHomeAct : BaseActivity() {

    companion object {
        /**
         * The started activity must read these extras under the same keys, "subject" and
         * "paramJson".
         */
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(
                    context,
                    AIStudyPartHomeAct::class.java
                )
                    .putExtra("subject", subject)
                    .putExtra("paramJson", paramJson)
            )
        }

        /**
         * This is true only while AppManager returns an instance of this activity.
         */
        fun inAIStudying(): Boolean =
            AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
    }

    private lateinit var exoPlayer: ExoPlayer

    @Composable
    private fun BoxScope.pageScreenContent(
        home: AIStudyPartHome?,
        brush: Brush,
        act: AIStudyPartHomeAct,
        model: AIPartHomeViewModel
    ) {
        // Nothing is drawn until home is non-null.
        if (home != null) {
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .nestedScroll(object : NestedScrollConnection {})
                    .background(brush)
            ) {
                item {
                    Box(contentAlignment = Alignment.TopStart) {
                        AsyncImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(205.dp),
                            model = home.img.url,
                            contentDescription = "",
                            contentScale = ContentScale.FillWidth,
                        )
                        // The Box stacks this column over the 205dp banner, and the 70dp top
                        // padding places the progress text inside the image.
                        Column(
                            Modifier
                                .padding(top = 70.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The counts are shown as given, so finish 2 and total 5 reads "2/5";
                            // nothing checks that finish stays within total.
                            Text(
                                text = "已完成 ${home.finish}/${home.total} 个环节，完成全部可领取奖励哦",
                                modifier = Modifier
                                    .padding(top = 20.dp)
                                    .background(
                                        brush = Brush.horizontalGradient(listOf(
                                            Color(0x33000000),
                                            Color(0x00000000),
                                        ))
                                    )
                                    .padding(horizontal = 20.dp, vertical = 4.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            act.ProgressIndicator(home.finish, home.total, model)
                        }
                    }
                }
                itemsIndexed(home.list) { index, part ->
                    act.PartItem(index, part, model)
                }
                // trailing item at the end of the list
                item {
                    // Its height equals the navigation bar inset, so the last part can scroll
                    // clear of the system bar.
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // exoPlayer must have been assigned before the activity is destroyed, because reading an
        // unset lateinit property throws.
        exoPlayer.release()
    }
}
