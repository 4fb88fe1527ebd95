package com.evbedor.baby.main

import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import kotlinx.coroutines.launch

class AIStudyPartHomeAct : BaseActivity() {

    /**
     * Must be initialized before GiftAnimView composes with the gift flag set, or reading
     * exoPlayer throws UninitializedPropertyAccessException.
     */
    private lateinit var exoPlayer: ExoPlayer

    @Composable
    fun GiftAnimView(
        model: AIPartHomeViewModel,
        part: AIStudyHomeUnit.Part
    ) {
        // Collection pauses while the lifecycle is below STARTED, so the overlay reacts only while
        // the screen is visible.
        val showGiftAnimState by model.showGiftAnimState.collectAsStateWithLifecycle()
        val giftCount = model.goldCoinCountState.collectAsStateWithLifecycle().value
        // The sound, the overlay and the routine launch only while the flag is true; clearing it
        // removes the overlay from composition.
        if (showGiftAnimState) {
            // Play the coin sound, restarting it if something is already playing
            if (exoPlayer.isPlaying) {
                exoPlayer.stop()
            }
            // Replaces any loaded item, so each showing plays the coin sound from the start.
            exoPlayer.setMediaItem(
                MediaItem.Builder()
                    .setUri(Uri.parse("http://upload.coins.example/english/audio/cn/jinbi.mp3"))
                    .setMimeType(MimeTypes.AUDIO_MPEG)
                    .build()
            )
            // Set before prepare() so playback begins once buffering finishes, with no separate
            // play() call.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.translucent_50)
                    )
                    .onFirstVisible {
                        // Runs when the overlay first becomes visible rather than on every
                        // recomposition.
                        onGiftVisible(model, part)
                    }
                    .clickable {
                        // A tap anywhere on the dimmed backdrop dismisses the overlay, and the
                        // clickable keeps taps from reaching content beneath it.
                        model.updateShowGiftDialogState(false)
                    },
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "恭喜你！获得",
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = "金币 +${giftCount}",
                        color = colorResource(R.color.orange_neutral),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(450.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        val infiniteTransition = rememberInfiniteTransition(label = "infinite")
                        // Linear 0 to 360 over 3000 ms is a steady 120 degrees per second, and
                        // restarting shows no jump because 360 and 0 look the same.
                        val originRotation by infiniteTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = 360f,
                            animationSpec = infiniteRepeatable(
                                tween(durationMillis = 3000, easing = LinearEasing),
                                repeatMode = RepeatMode.Restart
                            ),
                            label = "rotation"
                        )
                        Image(
                            modifier = Modifier
                                .fillMaxWidth()
                                .graphicsLayer {
                                    // Rotation is applied at draw time, so each new angle redraws
                                    // the glow without re-measuring the layout.
                                    this.rotationZ = originRotation
                                },
                            painter = painterResource(R.drawable.ic_redpacket_glow),
                            contentDescription = "",
                            contentScale = ContentScale.FillWidth
                        )
                        Spacer(Modifier.height(50.dp))
                        Image(
                            modifier = Modifier.size(300.dp, 330.dp),
                            painter = painterResource(R.drawable.ic_ai_study_gift),
                            contentDescription = ""
                        )
                    }
                }
            }
            // Runs on the activity's lifecycle scope, so the routine is cancelled when the
            // activity is destroyed.
            lifecycle.coroutineScope.launch {
                giftAnimRoutine(model)
            }
        }
    }

}
