package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.VoicePlayImage
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.media.LocalPlayer

class WordSpeedRememberTestAct : BaseActivity() {

    companion object {
        /**
         * The JSON string is put under the extra key "paramJson". A caller outside an Activity
         * needs a context that can start activities, since no new-task flag is added here.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(Intent(context, WordSpeedRememberTestAct::class.java).putExtra("paramJson", paramJson))
        }
    }

    /**
     * Must be assigned before any voice button is tapped, or the click handlers throw
     * UninitializedPropertyAccessException.
     */
    lateinit var localPlayer: LocalPlayer

    // Draws one exam item: its voice button, word, phonetic text,
    // sentence with translation and the option list.
    @Composable
    fun QuestionPager(
        item: WordSpeedRememberHome.ExamItem,
        model: WordSpeedRememberPhonicsViewModel = viewModel(),
        optionItemClick: (answerIndex: Int) -> Unit
    ) {
        val scrollState = rememberScrollState()
        // One state drives every voice icon on this page, so the large type 7 button and the small
        // phonetic button always show the same playing state.
        val playStates = model.examWordPlayingState.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.skin_background_inner))
                .padding(14.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Type 7 shows only the voice button, with no word or phonetic text, so the item is
            // answered by ear. Types other than 4, 7 and 8 draw no question content and no
            // options.
            if (item.type == 7) {
                VoicePlayImage(
                    playImageState = playStates.value,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(44.dp)
                        .clickable {
                            // The shared playing flag is set before playback starts, so the icon
                            // switches to its playing state on the same tap.
                            model.updateExamWordPlaying(true)
                            localPlayer.play(Uri.parse(item.voice_url))
                        })
            } else {
                // Types 4 and 8 show the word with its UK phonetic text.
                if (item.type == 4 || item.type == 8) {
                    Text(//题目
                        modifier = Modifier.padding(top = 18.dp),
                        text = item.word,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 32.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Row(
                        modifier = Modifier.padding(top = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.uk,
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        VoicePlayImage(
                            playImageState = playStates.value,
                            modifier = Modifier
                                .size(22.dp)
                                .clickable {
                                    model.updateExamWordPlaying(true)
                                    localPlayer.play(Uri.parse(item.voice_url))
                                })
                    }
                }
                Spacer(modifier = Modifier.height(30.dp))
                // Only type 8 adds the English sentence and its Chinese translation below the
                // word.
                if (item.type == 8) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.en,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.cn,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )

                }
            }
            Spacer(modifier = Modifier
                .fillMaxHeight()
                .weight(1f))
            // Type 8 lays its options out two to a row.
            if (item.type == 8) {
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 50.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    maxItemsInEachRow = 2
                ) {
                    // The index passed to optionItemClick is the option's position in item.option,
                    // starting at 0.
                    item.option.forEachIndexed { index, option ->
                        OptionItem(
                            index,
                            item,
                            option,
                            onClick = { optionItemClick.invoke(it) })
                    }
                }

            } else if (item.type == 4 || item.type == 7) {
                //选项
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 50.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    item.option.forEachIndexed { index, settingXiaBing ->
                        OptionItem(
                            index,
                            item,
                            settingXiaBing,
                            onClick = { optionItemClick.invoke(it) })
                    }//选项
                }
            }//not type8

        }
    }
}
