package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.VoicePlayImage
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.baby.ui.word.utils.NewWordSyncUtils
import com.evbedor.media.LocalPlayer

/**
 * localPlayer must be assigned before any play icon in the panel is tapped; reading it earlier
 * throws UninitializedPropertyAccessException.
 */
class WordSpeedRememberTestAct : BaseActivity() {
    private lateinit var localPlayer: LocalPlayer
    companion object {
        /**
         * The extra is stored under the key "paramJson", so the reading side must use exactly that
         * key.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(Intent(context, WordSpeedRememberTestAct::class.java).apply {
                putExtra("paramJson", paramJson)
            })
        }
    }

    // Bottom sheet that shows a word's pronunciation, meaning, picture and an example sentence.
    @Composable
    fun AnalyzingPanel(
        item: WordSpeedRememberHome,
        onClose: () -> Unit
    ) {
        // viewModel() resolves from the nearest ViewModelStoreOwner, so composables in the same
        // scope share one instance and its accent and playing flags.
        val viewModel = viewModel<WordSpeedRememberPhonicsViewModel>()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val isUsAccent = viewModel.usAccentState.collectAsStateWithLifecycle().value
        val isAnalysisPlaying = viewModel.analysisWordPlayingState.collectAsStateWithLifecycle().value
        val isSentencePlaying = viewModel.sentencePlayingState.collectAsStateWithLifecycle().value
        // remember has no key, so the saved state is read once when the panel enters composition
        // and is not re-read if item changes while it stays shown. After that, only
        // toggleWordSaved updates it.
        val isCollected =
            remember { mutableStateOf(NewWordSyncUtils.getInstance().wordExists(item.word)) }
        // The translucent backdrop fills the screen and closes the panel on any tap outside it;
        // BottomCenter pins the panel to the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.translucent_50))
                .clickable { onClose.invoke() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The empty clickable at the end of this modifier chain takes taps on the panel
            // itself, so they never reach the backdrop's close handler.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(id = R.color.skin_background_inner),
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(15.dp)
                    .clickable { },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(
                            id = if (isCollected.value) {
                                R.drawable.svg_heart_yellow_filled
                            } else {
                                R.drawable.svg_heart_gray
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp, 20.dp)
                            .clickable {
                                // The activity is passed as the context, and the state holder is
                                // passed so the heart icon redraws after the toggle.
                                toggleWordSaved(item, this@WordSpeedRememberTestAct, isCollected)
                            },
                        contentScale = ContentScale.FillBounds
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_close_black),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp, 30.dp)
                            .clickable { onClose.invoke() },
                        contentScale = ContentScale.Fit
                    )
                }
                Text(
                    text = item.word,
                    modifier = Modifier.padding(top = 18.dp),
                    color = colorResource(id = R.color.skin_text_color_1),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Row(
                    modifier = Modifier.padding(top = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = if (isUsAccent) {
                            item.us
                        } else {
                            item.uk
                        },
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    VoicePlayImage(
                        isPlaying = isAnalysisPlaying,
                        modifier = Modifier
                            .size(22.dp, 22.dp)
                            .clickable {
                                // The playing flag is set before playback starts, so the icon
                                // switches state on the same tap.
                                viewModel.updateAnalysisWordPlaying(true)
                                // The US accent plays voice1 and the UK accent plays voice2,
                                // matching the us/uk phonetic text shown beside the icon.
                                localPlayer.play(
                                    Uri.parse(
                                        if (isUsAccent) {
                                            item.voice1
                                        } else {
                                            item.voice2
                                        }
                                    )
                                )
                            },
                    )
                }
                // The summary is capped at two lines and ends with an ellipsis.
                Text(
                    text = item.abstract,
                    modifier = Modifier
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .padding(top = 12.dp),
                    color = colorResource(id = R.color.skin_text_color_1),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The picture is shown only when is_picture() returns exactly 1; any other value
                // hides it.
                if (item.is_picture() == 1) {
                    // The clip comes after the top padding, so it rounds only the inner 160x108
                    // area (120 - 12). FillBounds stretches the picture to that size.
                    AsyncImage(
                        model = item.picture,
                        contentDescription = "",
                        modifier = Modifier
                            .size(160.dp, 120.dp)
                            .padding(top = 12.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.FillBounds
                    )
                }
                // align(Start) overrides the column's centred alignment for this label row only.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.Start),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        modifier = Modifier
                            .size(4.dp, 10.dp)
                            .background(
                                colorResource(id = R.color.green_neutral),
                                RoundedCornerShape(4.dp)
                            )
                    )
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    Text(
                        text = "例句",
                        color = colorResource(id = R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the sentence text only the width left after the spacer and
                    // icon, so long sentences wrap instead of pushing the play icon off screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = item.en,
                            color = colorResource(id = R.color.skin_text_color_1),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = item.cn,
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    VoicePlayImage(
                        isPlaying = isSentencePlaying,
                        modifier = Modifier
                            .size(22.dp)
                            .clickable {
                                viewModel.updateSentencePlaying(true)
                                localPlayer.play(Uri.parse(item.envoice))
                            }
                    )
                }
            }
        }
    }
}
