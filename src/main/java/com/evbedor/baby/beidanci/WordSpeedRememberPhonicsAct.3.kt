package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.evbedor.baby.entity.WordPhonemes
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.baby.ui.theme.skin_text_color_1
import com.evbedor.media.LocalPlayer

class WordSpeedRememberPhonicsAct : BaseActivity() {

    /**
     * Must be assigned before any page composes, since WordPager indexes into it directly.
     */
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>
    /**
     * One player handles both word and sentence audio, so starting either one stops the other.
     */
    lateinit var localPlayer: LocalPlayer
    companion object {
        fun launch(context: Context, paramJson: String) {
            // The JSON is passed as the "paramJson" string extra, so the key used to read it back
            // must match this one.
            context.startActivity(Intent(context, WordSpeedRememberPhonicsAct::class.java)
                .putExtra("paramJson", paramJson))
        }
    }

    /**
     * Builds the card for wordList[index]. Favorite, phonics and selection state are remembered
     * separately for each page.
     */
    @Composable
    fun WordPager(
        index: Int,
        pagerState: PagerState,
        model: WordSpeedRememberPhonicsViewModel = viewModel()
    ) {
        // The word is captured once per page and not re-read if index changes for the same slot;
        // wordList must already be assigned and index must be within its bounds, or this throws.
        val currentWord by remember { mutableStateOf(wordList[index]) }
        val isUsAccent by model.usAccentState.collectAsStateWithLifecycle()


        val scroll = rememberScrollState()
        // Seeded from the word only on first composition; after that only the toggleFavorite
        // callback changes it, so the heart shows whatever state the callback last reported.
        var isFavorite by remember { mutableStateOf(currentWord.isFavorite) }
        // The phonics list follows the accent that was active when the page was first composed
        val phonics by remember { mutableStateOf(if (isUsAccent) currentWord.us_phonics else currentWord.uk_phonics) }
        // Index of the tapped phonic whose sample button is shown, -1 for none
        var selectedPhonicIndex by remember { mutableStateOf(-1) }


        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.skin_background_inner))
                .padding(14.dp)
                .verticalScroll(scroll),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(if (isUsAccent) R.drawable.svg_accent_us else R.drawable.svg_accent_uk),
                    contentDescription = "",
                    modifier = Modifier.size(72.dp, 23.dp)
                        .clickable {
                            // Flipping the accent recomposes the badge, phonetic text and word
                            // voice choice; the phonics row keeps the list it was first built
                            // with.
                            model.setUsAccent(!isUsAccent)
                        },
                    contentScale = ContentScale.FillBounds
                )
                Image(
                    painter = painterResource(if (isFavorite) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp, 20.dp)
                        .clickable {
                            toggleFavorite(index, currentWord) { favorite ->
                                isFavorite = favorite
                            }
                        },
                    contentScale = ContentScale.FillBounds
                )
            }

            Text(
                text = currentWord.word,
                modifier = Modifier.padding(top = 18.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold
            )



            Row(
                modifier = Modifier
                    .padding(top = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isUsAccent) currentWord.us else currentWord.uk,
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(8.dp))
                val isPlaying = wordPlaying
                VoicePlayImage(isPlaying, modifier = Modifier
                    .size(22.dp)
                    .clickable {

                        // The word and sentence buttons share one player, so any clip still
                        // playing is stopped before the next one starts.
                        if (localPlayer.isPlaying) {
                            localPlayer.stop()
                        }
                        // The flag is set before playback begins, so the icon shows the playing
                        // state from the moment of the tap.
                        wordPlaying = true
                        // voice1 is the US recording and voice2 the UK one, matching the phonetic
                        // text shown beside this button.
                        localPlayer.play(
                            Uri.parse(if (isUsAccent) currentWord.voice1 else currentWord.voice2)
                        )
                    })
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top
            ) {
                if (phonics.isNotEmpty())
                    phonics.forEachIndexed { phonicIndex, phonic ->
                        Column(
                            modifier = Modifier
                                .width(41.dp)
                                .clickable {
                                    // Only one phonic is selected at a time, and selecting it also
                                    // plays it through playPhonic.
                                    selectedPhonicIndex = phonicIndex
                                    playPhonic(phonicIndex, phonic)
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The spell and phoneme cells turn red only while phonicPlayingIndex
                            // equals this phonic's index.
                            Text(
                                text = phonic.spell,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(32.dp)
                                    .background(
                                        Color(0x1F00A050), shape = RoundedCornerShape(
                                            topStart = 4.dp,
                                            topEnd = 4.dp,
                                            bottomStart = 0.dp,
                                            bottomEnd = 0.dp
                                        )
                                    )
                                    .wrapContentHeight(
                                        Alignment.CenterVertically
                                    ),
                                color = colorResource(if (phonicPlayingIndex == phonicIndex) red_neutral else skin_text_color_1),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.SemiBold
                            )
                            Spacer(modifier = Modifier.height(1.dp))
                            Text(
                                text = phonic.phoneme,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(32.dp)
                                    .background(
                                        Color(0x0F0080FF), shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 0.dp,
                                            bottomStart = 4.dp,
                                            bottomEnd = 4.dp
                                        )
                                    )
                                    .wrapContentHeight(
                                        Alignment.CenterVertically
                                    ),
                                color = colorResource(if (phonicPlayingIndex == phonicIndex) red_neutral else skin_text_color_1),
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.SemiBold
                            )
                            // The sample button appears under the tapped phonic only, and only
                            // when it has an mp4; TextUtils.isEmpty treats null the same as an
                            // empty string.
                            if (selectedPhonicIndex == phonicIndex && !TextUtils.isEmpty(
                                    phonic.mp4
                                )
                            ) {
                                // requiredSize ignores the 41dp width of the phonic column, so the
                                // 56dp button overflows the column instead of being squeezed to
                                // fit it.
                                Image(
                                    painter = painterResource(R.drawable.ic_sample),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .requiredSize(56.dp, 33.dp)
                                        .clickable {
                                            // The button is hidden before the sample starts, so
                                            // each sample needs a fresh tap on the phonic.
                                            selectedPhonicIndex = -1
                                            playPhonicSample(phonic)
                                        })
                            }
                        }
                    }
            }
            Text(
                text = currentWord.`abstract`,
                modifier = Modifier
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(top = 12.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The picture is loaded only when is_picture is positive.
            if (currentWord.is_picture > 0) {
                AsyncImage(
                    model = currentWord.picture,
                    contentDescription = "",
                    modifier = Modifier
                        .size(160.dp, 120.dp)
                        .padding(top = 12.dp)
                        .clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.FillBounds
                )
            }


            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.Start),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(
                    modifier = Modifier
                        .size(4.dp, 10.dp)
                        .background(colorResource(R.color.green_neutral), RoundedCornerShape(4.dp))
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    "例句",
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )

            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically

            ) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = currentWord.en,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(
                        modifier = Modifier
                            .height(6.dp)
                    )
                    Text(
                        text = currentWord.cn,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )

                }


                Spacer(modifier = Modifier.width(6.dp))

                // The sentence audio button appears only when is_envoice is exactly 1.
                if (currentWord.is_envoice == 1) {

                    val isPlaying = sentencePlaying
                    VoicePlayImage(isPlaying, modifier = Modifier
                        .size(22.dp)
                        .clickable {

                            if (localPlayer.isPlaying) {
                                localPlayer.stop()
                            }
                            sentencePlaying = true
                            localPlayer.play(Uri.parse(currentWord.envoice))
                        })


                }

            }

            val evalScroll = rememberScrollState()
            // The qualified name reads the activity's current result; the layout below is built
            // only when it is non-null.
            val evalResult = this@WordSpeedRememberPhonicsAct.evalResult
            if (evalResult != null) {
                // The phoneme bars can be wider than the card, so the score row scrolls sideways
                // on its own.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .horizontalScroll(evalScroll),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A corner radius equal to the 44dp size turns the background into a
                        // circle whose colour follows the overall score.
                        Text(
                            text = evalResult.overall.toString(),
                            modifier = Modifier
                                .size(44.dp)
                                .background(
                                    colorResource(pointColorRes(evalResult.overall)),
                                    shape = RoundedCornerShape(44.dp)
                                )
                                .wrapContentSize(Alignment.Center),
                            color = Color.White,
                            fontWeight = FontWeight.Medium,
                            fontSize = 18.sp
                        )
                        Text(
                            text = "总分",
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .wrapContentSize(Alignment.Center),
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                    }


                    Row(
                        modifier = Modifier
                            .padding(
                                start = 30.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Phonemes of all evaluated words, shown as score bars
                        val list = ArrayList<WordPhonemes>()
                        // Phonemes from every evaluated word are joined into one row, keeping word
                        // order, so the bars read left to right across the whole answer.
                        evalResult.words.forEach { bean ->
                            list.addAll(bean.phonemes)
                        }

                        list.forEach { it ->
                            Column(
                                modifier = Modifier
                                    .height(85.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.SpaceBetween
                            ) {
                                Text(
                                    text = it.pronunciation.toString(),
                                    modifier = Modifier
                                        .wrapContentSize(
                                            Alignment.Center
                                        ),
                                    color = colorResource(pointColorRes(it.pronunciation)),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium
                                )

                                Column(
                                    modifier = Modifier
                                        .size(6.dp, 40.dp)
                                        .clip(RoundedCornerShape(6.dp))
                                        .background(colorResource(R.color.skin_background_outer)),
                                    verticalArrangement = Arrangement.Bottom,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // The bar fills from the bottom of the 40dp track by
                                    // pronunciation / 100, so a score of 75 gives 0.75 × 40dp =
                                    // 30dp; scores are expected in 0..100 to keep the fraction
                                    // within 0..1.
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(it.pronunciation / 100f)
                                            .background(
                                                colorResource(pointColorRes(it.pronunciation)),
                                                RoundedCornerShape(4.dp)
                                            )
                                    )
                                }
                                Text(
                                    text = it.phoneme.toString(),
                                    modifier = Modifier
                                        .wrapContentSize(
                                            Alignment.Center
                                        ),
                                    color = colorResource(R.color.skin_text_color_common),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )

                            }
                        }
                    }
                }
            }
        }

    }

}
