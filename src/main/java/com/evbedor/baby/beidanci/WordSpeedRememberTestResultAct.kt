/*
 * Shows the result of a word test: the score, a star rating, counts and time taken, and a list of
 * the words answered wrongly. onCreate reads every figure once from a single JSON extra into
 * fields, then hands drawing to PagerScreen. PagerScreen copies the word list into a Compose state
 * list, and all later changes go there. Those changes are the per-word check marks toggled in
 * WordItem. Both actions read that state list: adding checked words to the word book through a
 * background task, and relaunching the test with the list serialized back to JSON.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.theme.green_neutral
import com.evbedor.baby.ui.theme.orange_neutral
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.baby.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Expects to be started through launch in the companion, which supplies the one "paramJson" extra
 * that onCreate reads.
 */
class WordSpeedRememberTestResultAct : BaseActivity() {

    /**
     * Holds the words as parsed in onCreate; PagerScreen only reads it once to seed its own state
     * list, so toggles made on screen are never written back here.
     */
    private lateinit var wordList: List<WordSpeedRememberHome>

    // 用时、分数、单词总数
    private var usedTime: Int = 0
    private var point: Int = 0
    private var wordCount: Int = 0

    /**
     * The extra is force-unwrapped, so starting this screen without "paramJson" throws before any
     * UI is set. The JSON must be an object holding used_time, point and total_num as numbers and
     * wordList as an array. A missing key makes the indexed get return null, and the asInt call
     * then fails. The fields are filled before setContent, so the first composition already sees
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val paramJson = intent.getStringExtra("paramJson")!!
        val paramJsonObject = JsonParser.parseString(paramJson).asJsonObject
        usedTime = paramJsonObject["used_time"].asInt
        point = paramJsonObject["point"].asInt
        wordCount = paramJsonObject["total_num"].asInt
        wordList =
            JsonFactory.fromJson(paramJsonObject["wordList"], object : TypeToken<List<WordSpeedRememberHome>>() {}.type)
        setContent {
            Keke_babyTheme {
                PagerScreen()
            }
        }
    }

    @Composable
    fun PagerScreen() {
        // This local shadows the field, so every later use of wordList in this function means this
        // state list. Spreading into mutableStateListOf gives a snapshot list whose element writes
        // trigger recomposition. remember keeps the same list, and the user's toggles in it,
        // across recompositions.
        val wordList = remember {
            mutableStateListOf(*wordList.toTypedArray())
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.skin_background_inner))
                .onFirstVisible { }, contentAlignment = Alignment.TopStart,
        ) {
            Column(Modifier.fillMaxWidth()) {
                // Reserves the height of the top_status_size dimension so the back button sits
                // below the status bar area.
                Spacer(
                    Modifier.height(dimensionResource(id = R.dimen.top_status_size))
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_btn_cartoon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(44.dp)
                            .clickable {
                                // The cartoon button closes this screen without saving anything;
                                // pending check marks are dropped with the state list.
                                finish()
                            }
                    )
                }
                val scrollState = rememberScrollState()
                // weight(1f) gives this scrolling column only the height left after the top row
                // and the fixed 74dp button bar below, so the two buttons stay on screen however
                // long the word list grows.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With side 134dp and a corner radius of 134dp the corners clamp to half the
                    // side, so the background is a full circle coloured by score band;
                    // wrapContentSize then centres the number inside it.
                    Text(
                        text = point.toString(),
                        Modifier
                            .size(134.dp)
                            .background(
                                colorResource(pointColorRes(point)),
                                RoundedCornerShape(134.dp)
                            )
                            .wrapContentSize(Alignment.Center),
                        color = Color.White,
                        fontSize = 60.sp,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                    )

                    Row(
                        modifier = Modifier
                            .padding(top = 20.dp),
                        horizontalArrangement = Arrangement.Absolute.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Integer division makes one star per full 33 points: 32 gives 0, 66 gives
                        // 2, 99 and 100 both give 3. For scores from 0 to 101 the bright and faded
                        // rows always add up to three stars. repeat with a count of zero or less
                        // draws nothing.
                        val starCount = point / 33
                        repeat(starCount) {
                            Image(
                                painter = painterResource(id = R.drawable.svg_math_star),
                                contentDescription = "",
                                modifier = Modifier.size(30.dp, 30.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                        // The remaining slots use the same star drawable at half opacity, so e.g.
                        // a score of 70 shows two bright stars and one faded one.
                        repeat(3 - starCount) {
                            Image(
                                painter = painterResource(id = R.drawable.svg_math_star),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(30.dp, 30.dp)
                                    .alpha(0.5f),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    Text(
                        text = "恭喜您，完成了单词学习！",
                        modifier = Modifier.padding(top = 6.dp),
                        color = colorResource(R.color.orange_neutral),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                            .background(
                                colorResource(R.color.skin_background_outer),
                                RoundedCornerShape(12.dp)
                            )
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Uses the same band colour as the big circle, so the two score
                            // displays always agree.
                            Text(
                                text = point.toString(),
                                color = colorResource(pointColorRes(point)),
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Medium
                            )

                            Text(
                                text = "综合分", color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp, fontWeight = FontWeight.Medium
                            )
                        }

                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The count comes from the size of the state list, not from the
                            // total_num read in onCreate.
                            Text(
                                text = wordList.size.toString(),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Medium
                            )

                            Text(
                                text = "单词数", color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp, fontWeight = FontWeight.Medium
                            )
                        }

                        Column(
                            Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // usedTime is widened to Long and formatted by TimeUtils; the unit it
                            // expects is whatever the sender put in used_time.
                            Text(
                                text = TimeUtils.getFormatRecordM(usedTime.toLong()).toString(),
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 26.sp,
                                fontWeight = FontWeight.Medium
                            )

                            Text(
                                text = "用时", color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp, fontWeight = FontWeight.Medium
                            )
                        }
                    }
                    // The heading, the add button and the word rows are left out entirely when the
                    // list is empty.
                    if (wordList.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(46.dp)
                                .padding(top = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "错词统计",
                                color = colorResource(R.color.skin_text_color_1),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )

                            Text(
                                modifier = Modifier.clickable {
                                    // Passes the state list, so the check marks toggled in
                                    // WordItem are the ones addWords filters on.
                                    addWords(wordList)
                                },
                                text = "加入生词本",
                                color = colorResource(R.color.orange_neutral),
                                fontSize = 14.sp
                            )
                        }
                        Column(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Only wrong words are listed; the index stays the one in the full list
                            wordList.forEachIndexed { index, wordBean ->
                                if (wordBean.isErrorWord) {
                                    // The callback replaces the element at the full-list index,
                                    // which is a write the state list records, so this Column
                                    // recomposes with the new check mark.
                                    WordItem(index, wordBean) { pos, item ->
                                        wordList[pos] = item
                                    }
                                }
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(74.dp), contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The retake and back buttons sit in a fixed-height box outside the scroll
                        // area, so both stay visible however long the word list is.
                        Text(
                            text = "再做一遍",
                            modifier = Modifier
                                .height(46.dp)
                                .fillMaxWidth()
                                .weight(1f)
                                .background(
                                    colorResource(R.color.skin_background_inner),
                                    RoundedCornerShape(46.dp)
                                )
                                .padding(horizontal = 14.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable {
                                    // finish only marks the activity to close; the rest of the
                                    // click handler still runs. So the list is serialized and the
                                    // next test started after it.
                                    finish()
                                    // Serializes the state list, so the check marks toggled here
                                    // travel into the new test run.
                                    val json = JsonFactory.toJson(wordList)
                                    // Sends the bare word list as JSON, a different shape from the
                                    // object with used_time, point and total_num that this screen
                                    // reads.
                                    WordSpeedRememberTestAct.launch(this@WordSpeedRememberTestResultAct, json)
                                },
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = "返回",
                            modifier = Modifier
                                .height(46.dp)
                                .fillMaxWidth()
                                .weight(1f)
                                .background(
                                    colorResource(R.color.green_neutral),
                                    RoundedCornerShape(46.dp)
                                )
                                .padding(horizontal = 14.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable {
                                    // Back closes the result screen without adding words or
                                    // restarting.
                                    finish()
                                },
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * The filter takes every entry that is checked and not yet added, whether or not it is an
     * error word shown in the list. For example, with three words where only one is checked and
     * not added, one word is sent. With none, no dialog or task starts and only the toast appears.
     */
    private fun addWords(wordList: List<WordSpeedRememberHome>) {
        val list = wordList.filter { it.checked && !it.isAdded }
        if (list.isNotEmpty()) {
            // The dialog opens on the main thread before the coroutine starts, so it is up while
            // AddWordsTask runs.
            showProgressDialog("正在添加生词...", true)
            lifecycleScope.launch(Dispatchers.IO) {
                // The task gets the filtered copy, not the state list, and runs on the IO
                // dispatcher inside lifecycleScope, so it is cancelled if this activity is
                // destroyed. The coroutine scope itself is passed to run.
                AddWordsTask(list, this@WordSpeedRememberTestResultAct).run(this)
            }
        } else {
            showToast("没有选中任何单词")
        }
    }

    /**
     * Maps a score to one of three colour resource ids, with boundaries checked in order. Below 60
     * is red, so 59 is red. From 80 up is green. The rest is orange, so 60 and 79 both fall there.
     */
    private fun pointColorRes(point: Int): Int {
        return if (point < 60) {
            red_neutral
        } else if (point >= 80) {
            green_neutral
        } else {
            orange_neutral
        }
    }

    /**
     * Draws one word row; index is the word's position in the full state list, and onItemUpdate is
     * how the row reports a changed copy to its parent.
     */
    @Composable
    fun WordItem(index: Int, wordBean: WordSpeedRememberHome, onItemUpdate: (pos: Int, item: WordSpeedRememberHome) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .clickable {

                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(Modifier.fillMaxWidth().weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = wordBean.word,
                        color = colorResource(R.color.skin_text_color_1),
                        fontSize = 20.sp, fontWeight = FontWeight.Medium
                    )

                    Spacer(Modifier.width(6.dp))

                    Text(
                        text = wordBean.uk,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.height(12.dp))
                // The summary is cut to one line with an ellipsis, so long definitions never
                // change the row height.
                Text(
                    text = wordBean.abstract, color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                )
            }
            Spacer(Modifier.width(10.dp))
            // The icon reflects the checked flag of the item passed in, so it only flips once the
            // parent stores a new item and recomposes this row.
            Image(
                painter = painterResource(
                    id = if (wordBean.checked) R.drawable.svg_check_green22 else R.drawable.svg_chose_un_check
                ), contentDescription = "", modifier = Modifier
                    .size(22.dp)
                    .clickable {
                        // The local name shadows the parameter, so the flip is made on the copy
                        // and the object still held in the list stays as it was until onItemUpdate
                        // replaces it.
                        val wordBean = wordBean.copy()
                        wordBean.checked = !wordBean.checked
                        onItemUpdate(index, wordBean)
                    })
        }
    }

    companion object {
        /**
         * Starts this screen with the JSON object onCreate parses; the context may be any Context,
         * including the test activity that produced the result.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberTestResultAct::class.java)
                    .putExtra("paramJson", paramJson)
            )
        }
    }
}
