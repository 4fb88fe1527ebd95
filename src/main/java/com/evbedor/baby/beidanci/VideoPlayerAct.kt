/*
 * Plays one media address in a full-screen Compose screen with a play/pause button,
 * position/duration text and a top-left image that closes the screen. Callers start it through
 * launch, which passes the address as an extra; onCreate reads that extra before setting the
 * content, so PageScreen always sees it. PageScreen builds one ExoPlayer that lives across
 * recompositions and is released when the screen leaves composition. A listener feeds the video's
 * size into state, and that size sets the height of the overlay that holds the controls.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.ContentFrame
import androidx.media3.ui.compose.material3.buttons.PlayPauseButton
import androidx.media3.ui.compose.material3.indicator.TimeFormat
import androidx.media3.ui.compose.material3.indicator.TimeText
import androidx.media3.ui.compose.state.rememberProgressStateWithTickCount
import com.renvatec.sdk.nb_tools.px2dp
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.ui.theme.skin_background_outer

class VideoPlayerAct : BaseActivity() {

    companion object {
        /**
         * The "mediaUrl" key must match the one read in onCreate.
         */
        fun launch(context: Context, url: String) {
            context.startActivity(
                Intent(
                    context, VideoPlayerAct::class.java
                ).putExtra("mediaUrl", url)
            )
        }
    }

    /**
     * Stays empty only until onCreate copies the extra in, which happens before PageScreen first
     * runs.
     */
    private var mediaUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the activity is started without the extra, for example by an intent
        // that did not come from launch.
        mediaUrl = intent.getStringExtra("mediaUrl")!!

        setContent {
            PageScreen()
        }
    }

    @OptIn(UnstableApi::class)
    @Composable
    private fun PageScreen() {

        val context = LocalContext.current

        // remember builds and prepares the player only on the first composition, so recomposing
        // never makes a second player.
        val player = remember {
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.parse(mediaUrl)))
                prepare()
            }
        }
        rememberProgressStateWithTickCount(player)

        // With Unit as its key the effect never restarts, so release runs once, when the screen
        // leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                player.release()
            }
        }

        // The state starts from the player's current size, which has zero height until the size is
        // known, and the listener updates it. Keying on the player and removing the listener in
        // awaitDispose stops callbacks into a state that has been disposed.
        val videoSize = produceState(initialValue = player.videoSize, player) {
            val listener = object : Player.Listener {
                override fun onVideoSizeChanged(size: VideoSize) {
                    value = size
                }
            }
            player.addListener(listener)

            awaitDispose { player.removeListener(listener) }
        }

        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(skin_background_outer)),
            contentAlignment = Alignment.Center
        ) {
            Box(Modifier.fillMaxWidth().wrapContentHeight(), contentAlignment = Alignment.Center) {

                ContentFrame(
                    player = player, Modifier.fillMaxWidth(), 2
                )
            }

            // This box and the video box are both centred in the outer Box. The controls are
            // aligned to the bottom of a band whose height comes from the video's pixel height
            // through px2dp. When that height is 0, the band collapses to nothing.
            Box(
                Modifier.fillMaxWidth().height(px2dp(this@VideoPlayerAct, videoSize.value.height).dp),
                contentAlignment = Alignment.BottomCenter
            ) {

                Column(
                    Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        PlayPauseButton(player = player)
                        // The weighted spacer takes up the row's free width and pushes TimeText to
                        // the far edge.
                        Spacer(Modifier.fillMaxWidth().weight(1f))
                        // Shows the position and the duration, separated by "/".
                        TimeText(
                            player = player,
                            timeFormat = TimeFormat.positionAndDuration(
                                separator = "/"
                            )
                        )
                    }
                }
            }
            // Declared last, so it is drawn over the video and the controls.
            Image(
                painter = painterResource(R.drawable.ic_btn_cartoon),
                contentDescription = "",
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 48.dp
                    )
                    .align(
                        Alignment.TopStart
                    )
                    .size(44.dp)
                    .clickable {
                        // Finishing the activity disposes the composition, and the
                        // DisposableEffect then releases the player.
                        finish()
                    },
            )
        }
    }
}
