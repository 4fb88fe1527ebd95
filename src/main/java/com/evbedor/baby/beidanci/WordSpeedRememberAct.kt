/*
 * Shows the word list for one book section and plays each word's audio when its row is tapped. The
 * list comes from a view model. It can then be passed on to a phonics screen. Launch puts a JSON
 * string into the intent, and onCreate parses it into the section item and creates one audio
 * player. PagerScreen then reads the view model's list and refresh state and asks for data on
 * first display and on pull-to-refresh. The rows and the player's completion listener share one
 * playing-index state, so only one row shows as playing. The player is released when the activity
 * is destroyed.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.beidanci.viewmodels.VoicePlayImage
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberViewModel
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer

/**
 * Holds the parsed section item and a single player for the whole screen. Both are lateinit, so
 * they must be set in onCreate before setContent uses them.
 */
class WordSpeedRememberAct : BaseActivity() {
    private lateinit var part: AIStudyPartHome.ItemChild
    private lateinit var localPlayer: LocalPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the extra is missing. The launch method below always adds it under this same
        // key.
        val paramJson = intent.getStringExtra("paramJson")!!
        part = JsonFactory.fromJson(paramJson,AIStudyPartHome.ItemChild::class.java)
        // One player instance is shared by every row, so starting a new word reuses it rather than
        // opening a second player.
        localPlayer = LocalPlayer(BaseApplication.getInstance(), ILocalPlayer.FRAME_TYPE.SINGLE, 1)
        setContent {
            Keke_babyTheme {
                PagerScreen()
            }
        }
    }


    /**
     * Releases the player before the base class tears down the activity, so audio does not outlive
     * the screen.
     */
    override fun onDestroy() {
        localPlayer.release()
        super.onDestroy()
    }

    /**
     * Builds the screen from top to bottom: a status-bar spacer, a title row with a back button,
     * the refreshable word list, and a bottom bar with the quick-memory button.
     */
    @Composable
    fun PagerScreen() {
        val viewModel: WordSpeedRememberViewModel = viewModel()
        val homeData by viewModel.homeDataState.collectAsStateWithLifecycle()
        val refreshing by viewModel.homeDataRefreshState.collectAsStateWithLifecycle()
        // Holds the index of the row whose audio is playing, and -1 means nothing is playing. It
        // is remembered here so each row and the completion listener read and write the same
        // state.
        val playIndex = remember {
            mutableStateOf(-1)
        }
        // With no keys, remember runs this block only on the first composition. That way the
        // listener is attached once and not again on every recomposition.
        remember {
            localPlayer.addListener(object : PlayerListener(){
                // When a clip finishes, the index goes back to -1 so the row's icon leaves the
                // playing state. The base method's return value is passed through unchanged.
                override fun onCompletion(): Int {
                    playIndex.value = -1
                    return super.onCompletion()
                }
            })
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(R.drawable.bg_word_follow_reading),

                    contentScale = ContentScale.FillBounds
                ).onFirstVisible {// 首次可见时加载数据

                    // Loads the list the first time the box becomes visible, using the book and
                    // section ids from the parsed intent item.
                    viewModel.fetchHomeData(part.book_id,part.sectionid)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // Pushes the content below the status bar by the app's standard top inset.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.top_status_size)))

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start){
                    // The 44 dp image with 16 dp padding on each side acts as the back button and
                    // closes the activity.
                    Image(painterResource(id = R.drawable.ic_btn_cartoon), contentDescription = "", modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(44.dp)
                        .clickable { finish() })
                    // The 60 dp end padding roughly balances the 76 dp (16 + 44 + 16) that the
                    // button takes on the left. This keeps the centered title near the middle of
                    // the row.
                    Text(
                        "单词表",
                        modifier = Modifier
                            .padding(end = 60.dp)
                            .fillMaxWidth(),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Pull-to-refresh runs the same fetch as the first load, and the spinner follows
                // the view model's refresh flag. weight(1f) makes the list fill all the height
                // between the header and the 74 dp bottom bar.
                PullToRefreshBox(
                    isRefreshing = refreshing,
                    onRefresh = {
                        viewModel.fetchHomeData(part.book_id,part.sectionid)
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    LazyColumn(modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(colorResource(R.color.skin_background_inner))) {
                        // Each row gets its position in the current list, and that position is
                        // what the playing-index state stores.
                        itemsIndexed(homeData) { index, item ->
                             WordItem(index,item,playIndex)
                        }
                    }
                }

                // A fixed 74 dp bar holds a 46 dp button. The 23 dp corner radius is half the
                // button's height, which gives it a pill shape.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(74.dp)
                        .background(colorResource(skin_background_inner)), contentAlignment = Alignment.Center) {
                    Text(
                        "单词速记",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(46.dp)
                            .padding(horizontal = 16.dp)
                            .background(
                                colorResource(R.color.green_neutral),
                                RoundedCornerShape(23.dp)
                            )
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                            .clickable {
                                // Serializes the list that is loaded at tap time and hands it to
                                // the phonics screen. If nothing has loaded yet, that is an empty
                                // list.
                                WordSpeedRememberPhonicsAct.launch(
                                    this@WordSpeedRememberAct,
                                    JsonFactory.toJson(homeData)
                                )
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }


            }
        }
    }

    /**
     * Draws one word with its pronunciation and summary, plus a play icon. A tap marks this row as
     * playing, stops any clip in progress and plays this word's voice1 URI.
     */
    @Composable
    fun WordItem(index:Int,item: WordSpeedRememberHome,playingIndex:MutableState<Int>) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clickable {
                    // The index is set before playback starts, so the icon switches at once. A
                    // later completion callback sets it back to -1.
                    playingIndex.value = index
                    // Stopping first lets a tap on a new row cut off the previous clip instead of
                    // overlapping it.
                    if (localPlayer.isPlaying) {
                        localPlayer.stop()
                    }
                    localPlayer.play(Uri.parse(item.voice1))
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the width left over after the 10 dp spacer and
            // the play icon.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        item.word,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        item.uk,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    item.abstract,
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            // The icon shows the playing state only for the row whose index equals the shared
            // value. Every other row shows it idle.
            VoicePlayImage(index == playingIndex.value)
        }
    }

    companion object {

        /**
         * Starts this activity with the given JSON stored under the key that onCreate reads. The
         * JSON must parse as an AIStudyPartHome.ItemChild.
         */
        fun launch(context: Context,paramJson:String) {
            context.startActivity(
                Intent(
                    context,
                    WordSpeedRememberAct::class.java
                ).putExtra("paramJson",paramJson)
            )
        }
    }


}
