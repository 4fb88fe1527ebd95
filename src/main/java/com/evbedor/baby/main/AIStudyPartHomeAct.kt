/*
 * Shows the home screen of one study part. onCreate decodes the part from the launch intent, and
 * AIPartHomeViewModel supplies the part's sections, which are drawn as a pull-to-refresh list of
 * cards under a title bar that fades in. Tapping a card or one of its child entries goes through
 * itemClick, which stores the last-studied id for the subject and starts the screen that matches
 * the section's mode. A progress bar counts finished sections; when the chest is opened, a reward
 * overlay plays a coin sound on the activity's one ExoPlayer and asks for the reward. The player
 * is built in onCreate before setContent and released in onDestroy, so every composable that
 * touches it runs between those two calls.
 */
package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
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
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import coil3.compose.AsyncImage
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.ArticleFollowReadingAct
import com.evbedor.baby.beidanci.WordSpeedRememberAct
import com.evbedor.baby.entity.Channel
import com.evbedor.baby.entity.ProgramDetailItem
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.entity.AIStudyPartHome
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.book.UnitEntity
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity
import com.evbedor.baby.ui.book.entity.UnitWordInfo
import com.evbedor.baby.ui.book.sentence.SentenceListActivity
import com.evbedor.baby.ui.boutique.ExamLandVideoPlayerActivity
import com.evbedor.baby.ui.dubbing.DubbingDetailActivity
import com.evbedor.baby.ui.dubbing.MyDubbingRecordActivity
import com.evbedor.baby.ui.hearing.HearingExamActivity
import com.evbedor.baby.ui.math.MathTrainingActivity
import com.evbedor.baby.ui.mathCalculate.MathLandCalcDetailActivity
import com.evbedor.baby.ui.mathsync.MathSyncDetailActivity
import com.evbedor.baby.ui.readaloud.ReadAloudPreviewActivity
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.yuwen.boutique.CnBoutiqueSyncDetailActivity
import com.evbedor.baby.yuwen.dictation.activity.YuWenWordDictationActivity
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity
import com.evbedor.baby.yuwen.sync.CnSyncDetailActivity
import com.evbedor.lib.utils.JsonFactory
import kotlinx.coroutines.launch

/**
 * subject and part are set in onCreate before setContent. Every composable here reads them, so
 * they must not be read before onCreate has run.
 */
class AIStudyPartHomeAct : BaseActivity() {

    /**
     * Holds the static entry points that Java callers reach through the class: one starts the
     * screen and one checks whether an instance is open.
     */
    companion object {
        /**
         * Each key must match the string that onCreate reads back. onCreate uses the same literal
         * values, "subject" and "paramJson".
         */
        private const val EXTRA_SUBJECT = "subject"
        private const val EXTRA_PARAM_JSON = "paramJson"

        @JvmStatic
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(context, AIStudyPartHomeAct::class.java)
                    .putExtra(EXTRA_SUBJECT, subject)
                    .putExtra(EXTRA_PARAM_JSON, paramJson)
            )
        }

        /** 判断AI闯关页面是否已打开 (Java code calls it through the class as a static method) */
        @JvmStatic
        fun inAIStudying(): Boolean {
            // Returns true only when AppManager.getActivity finds an instance of this class, so
            // the answer depends on the activities AppManager tracks.
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    /**
     * Values 0, 1 and 2 choose the green, orange or blue theme and which study-id setter itemClick
     * calls. Any other value is drawn blue and saves no study id.
     */
    internal var subject = 0
    /**
     * Decoded once in onCreate. Its book_id, unit_top_id and learn_top_id are the keys for
     * refreshing the list and for asking for the reward. Its total, is_vip and learn_top_title are
     * also read directly.
     */
    lateinit var part:AIStudyHomeUnit.Part
    /**
     * Shared by every showing of the gift overlay. It is built in onCreate and released in
     * onDestroy, and it is never rebuilt in between.
     */
    private lateinit var exoPlayer: ExoPlayer
    /**
     * Read once when the instance is constructed and may be null. Most launches pass it through as
     * it is, but mode 4 in itemClick dereferences it with !!.
     */
    private val englishBook: CourseBook? = SelectBookConfig.getEnglishBook()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, so the screen then uses the green theme and saves
        // English study ids.
        subject = intent.getIntExtra("subject", 0)
        // The !! throws a NullPointerException when the activity is started without a paramJson
        // extra, for example by anything other than launch.
        val paramJson = intent.getStringExtra("paramJson")!!
        part = JsonFactory.fromJson(paramJson, AIStudyHomeUnit.Part::class.java)
        // The player must exist before setContent, because GiftAnimView calls it during
        // composition.
        exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(this))
            .build()
        // PageScreen fills the whole content. PageTitle and the gift overlay are drawn on top of
        // the list because they are composed after it.
        setContent {
            Keke_babyTheme {
                PageScreen()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PageScreen() {
        // Picks the list background gradient, which runs from the subject colour at the top to
        // white. Subject 2 and any unknown value share the same blue.
        val from = subject
        val color = when (from) {
            0 -> Brush.verticalGradient(listOf(Color(0xFF34B474), Color(0xFFFFFFFF)))
            1 -> Brush.verticalGradient(listOf(Color(0xFFF58200), Color(0xFFFFFFFF)))
            2 -> Brush.verticalGradient(listOf(Color(0xFF1487FA), Color(0xFFFFFFFF)))
            else -> Brush.verticalGradient(listOf(Color(0xFF1487FA), Color(0xFFFFFFFF)))
        }
        // The view model is scoped to this activity, so every composable here that takes
        // viewModel() as a default gets this same instance.
        val vm = viewModel<AIPartHomeViewModel>()
        // home and refreshing are collected only while the lifecycle is at least STARTED. Every
        // change to them recomposes PageScreen.
        val home = vm.homeDataState.collectAsStateWithLifecycle().value
        val refreshing = vm.refreshState.collectAsStateWithLifecycle().value
        // Runs on every composition of PageScreen, not only once, so the view model always sees
        // the current subject.
        vm.updateSubject(subject)

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so observePartData starts once and restarts only if the
        // owner changes. Its coroutine is cancelled when PageScreen leaves composition.
        LaunchedEffect(lifecycleOwner) {
            observePartData(lifecycleOwner, vm, this@AIStudyPartHomeAct)
        }

        // The spinner follows refreshState. A pull reloads the list with the same three part ids
        // that the reward request uses.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { vm.fetchData(part.book_id, part.unit_top_id, part.learn_top_id) },
            modifier = Modifier.fillMaxSize()
        ) {
            pageScreenContent(home, color, this@AIStudyPartHomeAct, vm)
        }

        // Composed after the refresh box so that the title bar lies over the scrolling list
        // instead of scrolling with it.
        PageTitle(vm)

        // 赠送弹窗
        GiftAnimView(vm, part)
    }

    /**
     * Draws nothing while home is null, so before the first load only the pull-to-refresh
     * container and the title bar are shown.
     */
    @Composable
    private fun BoxScope.pageScreenContent(
        home: AIStudyPartHome?,
        brush: Brush,
        act: AIStudyPartHomeAct,
        model: AIPartHomeViewModel
    ) {
        if (home != null) {
            // The gradient is applied to the LazyColumn itself, so it spans the whole list area
            // behind the cards. The nested scroll connection passes scroll events to the view
            // model's PartHomeScrollConnection.
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .nestedScroll(PartHomeScrollConnection(model))
                    .background(brush)
            ) {
                // The header is the first lazy item. It stacks the part's banner image, 205dp
                // tall, with the progress text and bar drawn over it.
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
                        // The top padding pushes the progress text below the title bar so that the
                        // two do not overlap.
                        Column(
                            Modifier
                                .padding(top = 70.dp)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // finish and total come straight from the loaded data. For example, 3
                            // of 6 reads "已完成 3/6 个环节".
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
                            // The same finish and total drive the bar, the count badge and the
                            // chest that opens the reward.
                            act.ProgressIndicator(home.finish, home.total, model)
                        }
                    }
                }
                // Each part is drawn by the card of its mode (PageItemContent).
                itemsIndexed(home.list) { index, part ->
                    with(PageItemContent(home.list, act, model)) { invoke(index) }
                }
                // trailing item at the end of the list
                item {
                    // Gives the list end the height of the navigation bar, so the last card can
                    // scroll clear of it.
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's decoder and network resources. Nothing may call exoPlayer after this.
        exoPlayer.release()
    }

    /**
     * Shows a full-screen reward overlay while showGiftAnimState is true. It plays the coin sound,
     * shows the reward count over a rotating glow, and can be dismissed by a tap or by
     * hideGiftDialogAfterDelay.
     */
    @Composable
    fun GiftAnimView(
        model: AIPartHomeViewModel,
        part: AIStudyHomeUnit.Part
    ) {
        val showGiftAnimState by model.showGiftAnimState.collectAsStateWithLifecycle()
        val giftCount = model.goldCoinCountState.collectAsStateWithLifecycle().value
        if (showGiftAnimState) {
            // Play the coin sound, restarting it if something is already playing
            if (exoPlayer.isPlaying) {
                // Stopping first means a coin sound that is still playing starts again from the
                // beginning instead of overlapping.
                exoPlayer.stop()
            }
            // Replaces whatever item the player held before, so the player only ever holds this
            // one MP3 item.
            exoPlayer.setMediaItem(
                MediaItem.Builder()
                    .setUri(Uri.parse("http://upload.coins.example/english/audio/cn/jinbi.mp3"))
                    .setMimeType(MimeTypes.AUDIO_MPEG)
                    .build()
            )
            // playWhenReady is set before prepare, so playback starts as soon as the item is
            // buffered, without a separate play call.
            exoPlayer.playWhenReady = true
            exoPlayer.prepare()

            // The translucent layer covers the whole screen and takes the taps, so the list
            // underneath cannot be used while the reward is shown.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        colorResource(R.color.translucent_50)
                    )
                    .onFirstVisible {
                        // Runs when the overlay first becomes visible rather than on every
                        // recomposition.
                        // It asks for the part's reward.
                        model.fetchReward(part.book_id, part.unit_top_id, part.learn_top_id)
                    }
                    .clickable {
                        // A tap anywhere on the overlay closes it through the view model flag.
                        // Nothing is stopped here, so a sound that is still playing keeps going.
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
                    // giftCount comes from goldCoinCountState, which onFirstVisible's fetchReward
                    // is the only call here that can change. Before that reply arrives it shows
                    // whatever value the state held before.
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
                        // Turns the glow once every 3000ms at constant speed. RepeatMode.Restart
                        // jumps from 360 back to 0, which looks the same, so the rotation appears
                        // continuous.
                        val infiniteTransition = rememberInfiniteTransition(label = "infinite")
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
                                    // originRotation is read inside the graphicsLayer block, so
                                    // each frame only redraws the layer instead of recomposing the
                                    // overlay.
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
            // Uses the activity lifecycle's coroutine scope, so any wait inside
            // hideGiftDialogAfterDelay is cancelled when the activity is destroyed.
            lifecycle.coroutineScope.launch {
                hideGiftDialogAfterDelay(model)
            }
        }
    }

    /**
     * Draws the status-bar spacer and a 48dp bar with the back button and the part title. Its
     * background alpha comes from titleAlphaState.
     */
    @Composable
    fun PageTitle(model: AIPartHomeViewModel = viewModel()){
        val stateFlow =
            model.titleAlphaState.collectAsStateWithLifecycle()
        // titleAlphaState is used as the alpha of the subject colour. At 0 the bar is fully
        // see-through over the banner, and at 1 it is the solid subject colour.
        Column(
            Modifier
                .background(
                    // Subject colour, faded in by the title alpha
                    (when (subject) {
                        0-> Color(0xFF34B474)
                        1-> Color(0xFFF58200)
                        else-> Color(0xFF1487FA)
                    }).copy(alpha = stateFlow.value),
                )
        ) {
            // The spacer is as tall as the top_status_size dimension, so the title row sits below
            // the status bar drawn underneath it.
            Spacer(
                Modifier
                    .height(dimensionResource(R.dimen.top_status_size)),
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back image closes the activity directly with finish().
                Image(painterResource(R.drawable.ic_btn_cartoon),
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp
                        )
                        .size(44.dp)
                        .clickable {
                            finish()
                        },
                    contentDescription = ""
                )
                // Shows the title of the part from the intent, not of the loaded data, on a single
                // line that ends in an ellipsis when it is too long.
                Text(
                    text = part.learn_top_title,
                    modifier = Modifier
                        .padding(end = 16.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

        }
    }

    // Card for one study part: title, subtitle and thumbnail; a finished part gets an orange border
    @Composable
    fun Item0(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        // Only finish == 1 counts as done. Any other value, including unexpected ones, draws a
        // transparent border.
        val  borderColor = if (item.finish == 1) colorResource(id = R.color.orange_neutral) else androidx.compose.ui.graphics.Color.Transparent
        val stroke = BorderStroke(2.dp,borderColor )
        Box(
            modifier = androidx.compose.ui.Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(stroke, RoundedCornerShape(12.dp))
                .padding(14.dp)
                .clickable {
                    // The whole card opens its first child, so item.list must hold at least one
                    // entry, or indexing [0] throws.
                    itemClick(
                        item,
                        item.list[0],
                        model
                    )
                }, // 添加点击事件
        ) {
            Row(
                modifier = androidx.compose.ui.Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically // 垂直居中
            ) {
                // 左侧文字内容（占据剩余空间）
                Column(
                    modifier = androidx.compose.ui.Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top, // 顶部对齐
                    horizontalAlignment = Alignment.Start  // 左对齐
                ) {
                    // 标题
                    ChapterItemTitle(i, item)
                    // Falls back to the first child's two_unit_name when the subtitle is null or
                    // empty, since TextUtils.isEmpty treats both the same way.
                    val  subtitle = if (TextUtils.isEmpty(item.subtitle)){
                        item.list.get(0).two_unit_name
                    }else{
                        item.subtitle
                    }

                    Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

                    // 描述文本
                    Text(
                        text = subtitle,
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.skin_text_color_common),
                        modifier = androidx.compose.ui.Modifier
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))

                // 右侧图片
                coil3.compose.AsyncImage(
                    model = item.img.url,
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )
            }

        }
    }

    /**
     * Has two layouts. With more than one child it lists each child as a row with a test button or
     * stars. With one child it shows a single card with an image that opens that child.
     */
    @Composable
    fun Item2(index: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        val borderStroke = BorderStroke(
            2.dp, if (item.finish == 1) {
                colorResource(R.color.orange_neutral)
            } else {
                Color.Transparent
            }
        )

        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(borderStroke, RoundedCornerShape(12.dp))
                .padding(14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Exactly one child, or none, takes the else branch, and that branch indexes list[0],
            // so an empty list throws there.
            if (item.list.size > 1) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    ChapterItemTitle(index, item)

                    item.list.forEach {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                                .clickable {
                                    // Both the row and its "开始测试" button call itemClick with the
                                    // same arguments, so either tap opens that child.
                                    itemClick(item, it, model)
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {


                            // Mode 13 labels rows by two_unit_name and every other mode by title.
                            // In the single-child branch the choice is the other way round: only
                            // mode 2 uses title.
                            Text(
                                text = if (item.mode == 13) it.two_unit_name else it.title,
                                modifier =
                                Modifier.weight(1f),
                                color = colorResource(R.color.skin_text_color_common),
                                fontSize = 14.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            // A score below 60, including 0 for an untested child, shows the test
                            // button. A score of 60 or more shows one to three stars from
                            // StarIndicator.
                            if (it.point < 60) {
                                Text(
                                    text = "开始测试",
                                    modifier = Modifier
                                        .size(width = 60.dp, height = 22.dp)
                                        .background(
                                            colorResource(R.color.orange_neutral),
                                            RoundedCornerShape(22.dp)
                                        )
                                        .clickable {
                                            itemClick(item, it, model)
                                        },
                                    color = Color.White,
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                            } else {
                                StarIndicator(it.point)
                            }
                        }
                    }
                }
            } else {
                // A single child is drawn as one tappable row: title and label on the left, and
                // the item image on the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            itemClick(item, item.list[0], model)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        ChapterItemTitle(index, item)
                        // Mode 2 shows the child's title and every other mode its two_unit_name,
                        // in the single-child form.
                        Text(
                            text = if (item.mode == 2) item.list[0].title else item.list[0].two_unit_name,
                            modifier = Modifier.padding(top = 10.dp),
                            color = colorResource(R.color.skin_text_color_common),
                            fontSize = 14.sp
                        )
                    }

                    Spacer(modifier = Modifier.width(10.dp))

                    AsyncImage(
                        model = item.img.url,
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }



    /**
     * Has the same two-layout split as Item2. In the list form each child gets a tinted row with
     * the item image, three_unit_name and a test label or stars.
     */
    @Composable
    fun Item3(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    shape = RoundedCornerShape(12.dp)
                )
                .border(
                    2.dp,
                    if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(14.dp)
        ) {
            // Exactly one child uses the single card, whose click indexes list[0], so an empty
            // list throws when tapped.
            if (item.list.size > 1) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ChapterItemTitle(i, item)
                    //列表
                    item.list.forEach { child ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .background(
                                    colorResource(R.color.skin_background_outer),
                                    shape = RoundedCornerShape(12.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 10.dp)
                                .clickable {
                                    // The whole tinted row is the tap target. Because clickable
                                    // comes after the inner padding, the ripple covers the padded
                                    // content area only.
                                    itemClick(item, child, model)
                                },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AsyncImage(
                                model = item.img.url,
                                contentDescription = "",
                                modifier = Modifier.size(40.dp),
                            )
                            Spacer(Modifier.width(6.dp))
                            // Lets long unit names wrap to two lines before the ellipsis. The
                            // weight keeps room for the stars or the label on the right.
                            Text(
                                text = child.three_unit_name, modifier = Modifier.weight(1f),
                                color = colorResource(id = R.color.skin_text_color_1),
                                fontSize = 14.sp, fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                            Spacer(Modifier.width(8.dp))
                            //星星
                            if (child.point < 60) {
                                // This label has no click of its own. Taps on it reach the row's
                                // clickable, which opens the same child.
                                Text(
                                    text = "开始测试",
                                    modifier = Modifier
                                        .size(60.dp, 22.dp)
                                        .background(
                                            colorResource(id = R.color.orange_neutral),
                                            shape = RoundedCornerShape(22.dp)
                                        ),
                                    color = Color.White, fontSize = 12.sp,
                                    textAlign = TextAlign.Center,
                                )
                            } else {
                                StarIndicator(child.point)
                            }
                        }
                    }
                }

            } else {
                // A single child shows the item subtitle instead of a child field, and the whole
                // row opens list[0].
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            val child = item.list[0]
                            itemClick(item, child, model)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        ChapterItemTitle(i, item)
                        //副标题
                        Text(
                            text = item.subtitle,
                            modifier = Modifier.padding(top = 10.dp),
                            color = colorResource(id = R.color.skin_text_color_common),
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(Modifier.width(10.dp))
                    AsyncImage(
                        model = item.img.url,
                        contentDescription = "",
                        contentScale = ContentScale.FillWidth
                    )
                }
            }
        }
    }

    /**
     * Draws the item's children as video thumbnails. Several children form a two-column grid. A
     * single exam child adds a practice tile next to its video, and any other single child gets
     * one full-width thumbnail.
     */
    @Composable
    fun Item7(index:Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()){

        // Built once so the same padding, background and border order is used however many
        // children the card has.
        val itemModifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.skin_background_inner), RoundedCornerShape(12.dp))
            .border(BorderStroke(2.dp, if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent), RoundedCornerShape(12.dp))
            .padding(14.dp)

        Box(itemModifier, Alignment.TopStart) {

            Column {

                ChapterItemTitle(index, item)

                // More than one child uses the grid. Otherwise list[0] is read directly, so an
                // empty list throws.
                if (item.list.size > 1) {

                    // Each cell is 0.485 of the width, with at most two per row, so SpaceBetween
                    // leaves a gap of about 3% between the two columns.
                    FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, maxItemsInEachRow = 2) {

                        item.list.forEach { itemChild ->

                            Column(Modifier.fillMaxWidth(0.485f).padding(top = 14.dp).clickable { itemClick(item, itemChild, model) }) {

                                // The BottomStart box places the finish badge over the lower-left
                                // corner of the thumbnail.
                                Box(
                                    Modifier.fillMaxWidth(),
                                    Alignment.BottomStart
                                ) {
                                    AsyncImage(
                                        itemChild.thumb, "",
                                        Modifier.clip(RoundedCornerShape(12.dp)),
                                        contentScale = ContentScale.FillWidth,
                                    )
                                    // The badge shows only for finish == 1 on the child itself,
                                    // independent of the item's own finish flag.
                                    if (itemChild.finish == 1){
                                        Image(painterResource(R.drawable.dubbing_finish), "", Modifier.size(18.dp, 14.dp), contentScale = ContentScale.FillBounds)
                                    }
                                }
                                Text(itemChild.title, Modifier.padding(top = 8.dp), colorResource(R.color.skin_text_color_1), fontSize = 14.sp)
                            }
                        }
                    }
                } else {
                    // A single child takes one of two layouts, chosen by its is_exam flag.
                    val itemChild = item.list[0]

                    // is_exam == 1 adds the practice tile to the right of the video.
                    if (itemChild.is_exam == 1){
                        Row(Modifier.fillMaxSize().padding(top = 14.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            // The video tile is 202dp wide, and the practice column is 103dp
                            // beside it. SpaceBetween spreads any leftover width into the gap.
                            Box(
                                Modifier.width(202.dp).clip(RoundedCornerShape(12.dp)).clickable { itemClick(item, itemChild, model) },
                                Alignment.BottomStart
                            ) {
                                AsyncImage(
                                    itemChild.thumb, "",
                                    contentScale = ContentScale.FillWidth,
                                )
                                // The gradient runs from transparent to dark black behind the
                                // caption, so white text stays readable on any thumbnail.
                                Text(itemChild.title, Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color(0),
                                    Color(0x99000000)))).padding(horizontal = 8.dp, vertical = 6.dp), colorResource(R.color.white), fontSize = 14.sp)
                            }
                            // Practice entry, tinted per subject
                            Column(Modifier.width(103.dp).height(114.dp).clip(
                                RoundedCornerShape(12.dp)).background(Color(when(subject){
                                    // The practice tile is tinted translucently in the subject
                                    // colour, with unknown subjects tinted blue like subject 2.
                                    // Tapping it calls itemClick with practice = true, which modes
                                    // 7, 8, 15, 16, 19 and 21 send to their practice screen.
                                    0 -> 0x1F0BA95C
                                    1 -> 0x1FFF9900
                                    else -> 0x1F0080FF
                                })).clickable { itemClick(item, itemChild, model, true) }, Arrangement.Center, Alignment.CenterHorizontally) {
                                // The practice tile shows the item's own image and its title, not
                                // the child's.
                                AsyncImage(item.img.url, "", Modifier.size(60.dp), contentScale = ContentScale.FillWidth)
                                Text(item.img.title, color = colorResource(R.color.skin_text_color_1), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                            }
                        }
                    } else {
                        // Non-exam single child: one full-width thumbnail with a caption, and a
                        // tap opens the child normally.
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
                                Color(0x99000000)))).padding(horizontal = 8.dp, vertical = 6.dp), colorResource(R.color.white), fontSize = 14.sp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws every child as a thumbnail with its title and a finish badge. The number of children
     * decides between one column and a two-column grid.
     */
    @Composable
    fun Item10(i: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        val border =
            if (item.finish == 1) colorResource(id = R.color.orange_neutral) else Color.Transparent
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.skin_background_inner),
                    RoundedCornerShape(12.dp)
                )
                .border(BorderStroke(2.dp, border), RoundedCornerShape(12.dp))
                .padding(14.dp)
        ) {
            ChapterItemTitle(i, item)

            val isMulti = item.list.size >= 6//内容为6个及以上时，每行排两个
            // For example, 5 children give five full-width cells in one column, centred. 6
            // children give three rows of two cells, each 0.485 wide.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (isMulti) Arrangement.SpaceBetween else Arrangement.Center,//把以上那6个平均排列
                maxItemsInEachRow = if (isMulti) 2 else 1
            ) {
                // Every child is a tap target of its own, and each one calls itemClick with its
                // own cell.
                for (cell in item.list) {//给item 创建列表，列表每一个填充适配上面。
                    Column(modifier = Modifier
                        .fillMaxWidth(fraction = if (isMulti) 0.485f else 1f)
                        .padding(top = 20.dp)
                        .clickable {
                            itemClick(item, cell, model)
                        }) {
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
                            AsyncImage(
                                model = cell.thumb,
                                contentDescription = "",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.FillWidth
                            )

                            if (cell.finish == 1) {//已完成的显示完成标记
                                Image(
                                    modifier = Modifier
                                        .size(width = 18.dp, height = 14.dp),
                                    painter = painterResource(id = R.drawable.dubbing_finish),
                                    contentDescription = "",
                                    contentScale = ContentScale.FillBounds
                                )
                            }
                        }

                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = cell.title,
                            color = colorResource(R.color.skin_text_color_1),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }

    //课时阶段标题
    @Composable
    fun Item17(index: Int, item: AIStudyPartHome.Item, model: AIPartHomeViewModel = viewModel()) {
        // Captured so that the remembered click lambdas below call itemClick on the activity
        // explicitly.
        val act = this@AIStudyPartHomeAct
        val strokeColor = if (item.finish == 1) colorResource(R.color.orange_neutral) else Color.Transparent
        // Stays 2dp whether or not the item is finished. Only the colour changes.
        val strokeWidth = 2
        Box(modifier = Modifier
            .padding(16.dp, 16.dp, 16.dp, 0.dp)
            .fillMaxWidth()
            .background(
                colorResource(R.color.skin_background_inner),
                RoundedCornerShape(12.dp)
            )
            .border(BorderStroke(width = strokeWidth.dp, color = strokeColor), RoundedCornerShape(12.dp))
            .padding(14.dp)
        ) {
            if (item.list.size > 1) { //句容器和词容器
                Column {
                    ChapterItemTitle(index, item)
                    Spacer(modifier = Modifier.Companion.height(8.dp))
                    FlowRow(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        maxItemsInEachRow = 2,
                    ) {
                        for (v in item.list) {
                            // Remembered against act, item, v and model, so the clickable keeps
                            // the same lambda across recompositions until one of these keys
                            // changes.
                            val itemClick: () -> Unit = remember(act, item, v, model) {
                                {
                                    act.itemClick(item, v, model)
                                }
                            }
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(0.485f)
                                    .clickable(onClick = itemClick)
                            ) {
                                Text(
                                    text = v.title,
                                    fontSize = 14.sp,
                                    color = colorResource(R.color.skin_text_color_1),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Row(
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .background(
                                            colorResource(R.color.skin_background_outer),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 10.dp),
                                    verticalAlignment = Alignment.Companion.CenterVertically,
                                ) {
                                    AsyncImage(
                                        model = v.img.url, contentDescription = "",
                                        modifier = Modifier.Companion.size(40.dp)
                                    )
                                    Spacer(modifier = Modifier.Companion.width(6.dp))
                                    Column(modifier = Modifier.Companion.fillMaxWidth()) {
                                        Text(
                                            text = v.two_unit_name,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Companion.Medium,
                                            color = colorResource(R.color.skin_text_color_1),
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                        // The same 60-point line as in the other cards. Here the
                                        // label is plain orange text inside the cell instead of a
                                        // filled button.
                                        if (v.point < 60) {
                                            Text(
                                                text = "开始测试",
                                                fontSize = 12.sp,
                                                color = colorResource(R.color.orange_neutral),
                                                textAlign = TextAlign.Center,
                                            )
                                        } else {
                                            // Calls StarIndicator through act, which is the same
                                            // activity instance as this.
                                            act.StarIndicator(v.point)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else { //课容器
                // An item with one child, or none, lands here and reads list[0], so an empty list
                // throws.
                val v = item.list[0]
                val itemClick: () -> Unit = remember(act, item, v, model) {
                    {
                        act.itemClick(item, v, model)
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = itemClick),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    Column(modifier = Modifier.Companion.weight(1f)) {
                        ChapterItemTitle(index, item)
                        Text(
                            text = item.subtitle,
                            modifier = Modifier.Companion.padding(top = 10.dp),
                            fontSize = 14.sp,
                            color = colorResource(R.color.skin_text_color_common),
                        )
                    }
                    Spacer(modifier = Modifier.Companion.width(10.dp))
                    AsyncImage(
                        model = item.img.url, contentDescription = "",
                        contentScale = ContentScale.Companion.FillWidth,
                    )
                }
            }
        }
    }

    /**
     * Asks RetrofitMethods for the sentence unit list of bookId. Only onNext is overridden, so the
     * listener runs only when a result arrives, and failures are left to RetrofitSubscriber.
     */
    private fun fetchUnitEntityList(bookId: Int, onDataListener: (UnitWordInfo) -> Unit) {
        RetrofitMethods.getInstance().getBookSentenceUnitList(
            object : RetrofitSubscriber<UnitWordInfo>() {
                // Passes the result on unchanged. Mode 4 of itemClick then flattens it.
                override fun onNext(t: UnitWordInfo) {
                    onDataListener(t)
                }
            }, bookId
        )
    }

    /**
     * Saves the item's learn_id as the subject's last-studied id, starts the screen for the item's
     * mode with the tapped child, and stores the child in BaseApplication.onTestingAIItem.
     * practice chooses the second entry for the modes that have one.
     */
    private fun itemClick(
        item: AIStudyPartHome.Item,
        child: AIStudyPartHome.ItemChild,
        vm: AIPartHomeViewModel,
        practice: Boolean = false
    ) {
        // Only subjects 0, 1 and 2 save a study id. Any other subject skips this step but still
        // launches the mode's screen.
        when (subject) {
            0 -> vm.saveEnglishStudyId(item.learn_id)
            1 -> vm.saveChineseStudyId(item.learn_id)
            2 -> vm.saveMathStudyId(item.learn_id)
        }
        // Modes without a branch here, such as 5, 6, 11 or 20, start nothing, but the child is
        // still stored at the end.
        when (item.mode) {
            // The whole child is passed to the word screen as JSON, not as a built entity.
            0 /* VOCAB_SPEED */ -> WordSpeedRememberAct.launch(this,JsonFactory.toJson(child))
            // Only the unit id, book id and top unit id are copied into the UnitEntity.
            // englishBook is passed along even when it is null.
            1 /* HEARING_EXAM */ -> HearingExamActivity.launch(
                this,
                UnitEntity().apply {
                    id = child.unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                },
                englishBook
            )
            // Copies the child's unit fields and score into a new UnitEntity, together with the
            // English book.
            2 /* ARTICLE_FOLLOW_READ */ -> ArticleFollowReadingAct.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    title = child.title
                    point = child.point
                    is_kouyu = child.is_kouyu
                    id = child.unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                }
            )
            // Mode 3 leaves the UnitEntity id unset and passes the child's own is_unit flag as the
            // last argument. Mode 9 sets id and point and always passes 1.
            3 -> SyncTestDetailActivity.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                },
                child.is_unit
            )
            // Opens the sentence list only after a network round trip: the book's units are
            // loaded, flattened, and searched for the tapped child.
            4 -> {
                // englishBook!! throws before any request is made when no English book is
                // selected.
                fetchUnitEntityList(englishBook!!.course_id) {
                    val list = ArrayList<UnitEntity>()
                    // Flattens each top unit into the list followed by its children. For example,
                    // units A (a1, a2) and B (b1) become [A, a1, a2, B, b1]. Each top unit is
                    // marked isTop = 1 and its child_list is cleared.
                    it.unitEntities.forEach {
                        // child_list!! throws when a top unit arrives without a child list.
                        val items = it.child_list!!
                        items.forEach {
                            // Units are marked free when the part's is_vip is 0, for the top units
                            // and their children alike.
                            it.isFree = part.is_vip == 0
                        }
                        it.child_list = null
                        it.isTop = 1
                        it.isFree = part.is_vip == 0
                        list.add(it)
                        list.addAll(items)
                    }

                    // 获取position
                    val position = list.indexOfFirst { it.isTop == 0 && it.id == child.unit_id && it.partid == child.partid }
                    // Only child rows (isTop == 0) whose id and partid both match count. With the
                    // example above, matching b1 gives position 4. When nothing matches,
                    // indexOfFirst returns -1 and nothing is launched.
                    if (position > -1) {
                        SentenceListActivity.launch(
                            this,
                            englishBook,
                            list,
                            child.is_bjz == 2,
                            position
                        )
                    }
                }
            }
            // With practice the tap opens the dubbing records screen. Otherwise it opens the
            // detail of the child's video id.
            7 /* DUBBING */ -> {
                if (practice) {
                    MyDubbingRecordActivity.launch(this)
                } else {
                    DubbingDetailActivity.launch(this, child.vid, child.book_id, child.unit_id)
                }
            }
            // Practice opens the exam package's SyncTestDetailActivity, which is a different class
            // from the imported one, using catid and news_id as strings. The normal tap plays the
            // video with flag 1.
            8 -> {
                if (practice) {
                    com.evbedor.baby.exam.SyncTestDetailActivity.launch(this, child.catid.toString(), child.news_id.toString())
                } else {
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                    }, null, 1, child.is_exam)
                }
            }
            // Like mode 3, but the UnitEntity id is the top unit id, the score is copied, and the
            // last argument is always 1.
            9 -> SyncTestDetailActivity.launch(
                this,
                englishBook,
                UnitEntity().apply {
                    id = child.top_unit_id
                    bookId = child.book_id
                    top_unit_id = child.top_unit_id
                    three_unit_id = child.three_unit_id
                    three_unit_name = child.three_unit_name
                    fourUnitId = child.four_unit_id
                    is_unit = child.is_unit
                    point = child.point
                }, 1
            )
            // Mode 10 has no practice branch. It always plays the child's video with flag 1, like
            // the normal tap of mode 8.
            10 -> ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                catid = child.catid.toString()
                news_id = child.news_id.toString()
                title = child.title
                type = child.type
                lmpic = child.thumb
                thumb = child.thumb
                playurl = child.playurl
                download = child.download
                playcost = child.playcost
                catname = child.catname
                price = child.price
            }, null, 1, child.is_exam)
            // Builds the dictation bean from the child's book and unit ids, its second-level unit
            // and its score.
            12 -> {
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                YuWenWordDictationActivity.launch(this, bean)
            }
            // Modes 13 and 14 build the same TextChildUnit and differ only in which screen opens
            // it.
            13 -> {
                ReadAloudPreviewActivity.launch(
                    this,
                    TextChildUnit().apply {
                        bookId = child.book_id
                        unitId = child.unit_id
                        twoUnitId = child.two_unit_id
                        twoUnitName = child.two_unit_name
                        pinyinType = child.pinyin_type
                        point = child.point
                    }
                )
            }
            14 -> {
                CnSyncDetailActivity.launch(
                    this,
                    TextChildUnit().apply {
                        bookId = child.book_id
                        unitId = child.unit_id
                        twoUnitId = child.two_unit_id
                        twoUnitName = child.two_unit_name
                        pinyinType = child.pinyin_type
                        point = child.point
                    }
                )
            }
            // Practice opens the boutique detail by news_id and catid. The normal tap plays the
            // video with subject 2 on the Channel and 2 as the flag argument. Mode 21 repeats this
            // exactly.
            15 -> {
                if (practice) {
                    CnBoutiqueSyncDetailActivity.launch(
                        this,
                        ProgramDetailItem().apply {
                            id = child.news_id.toString()
                            catId = child.catid.toString()
                            title = child.title
                        }
                    )
                } else {
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                        this.subject=2
                    }, null, 2, child.is_exam)
                }
            }
            // Practice opens math training with -1 as the last argument. The normal tap plays the
            // video with subject 3 and 0 as the flag argument. Mode 19 repeats this exactly.
            16 -> {
                if (practice) {
                    MathTrainingActivity.launch(this,child.title, child.catid.toString(), child.news_id.toString(), -1)
                } else {
                    ExamLandVideoPlayerActivity.launch(
                        this,
                        Channel().apply {
                            catid = child.catid.toString()
                            news_id = child.news_id.toString()
                            title = child.title
                            type = child.type
                            lmpic = child.thumb
                            thumb = child.thumb
                            playurl = child.playurl
                            download = child.download
                            playcost = child.playcost
                            catname = child.catname
                            price = child.price
                            this.subject=3
                        },
                        null,
                        0,
                        child.is_exam
                    )
                }
            }
            // Modes 17 and 18 fill the same bean, including mode, level and fromid. 17 opens the
            // calculation screen with the extra argument 0, and 18 opens the sync detail screen.
            17 -> {
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.mode = child.mode
                    it.level = child.level
                    it.fromid = child.fromid
                    title = child.title
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                MathLandCalcDetailActivity.launch(this, bean, child.level, 0)
            }
            18 -> {
                val bean = YuWenUnityEntity.ChildBean().also {
                    it.mode = child.mode
                    it.level = child.level
                    it.fromid = child.fromid
                    title = child.title
                    it.book_id = child.book_id
                    it.unit_id = child.unit_id
                    it.two_unit_id = child.two_unit_id
                    it.two_unit_name = child.two_unit_name
                    it.point = child.point
                }
                MathSyncDetailActivity.launch(this, bean, child.level)
            }
            19->{
                if (practice) {
                    MathTrainingActivity.launch(this,child.title, child.catid.toString(), child.news_id.toString(), -1)
                } else {
                    ExamLandVideoPlayerActivity.launch(
                        this,
                        Channel().apply {
                            catid = child.catid.toString()
                            news_id = child.news_id.toString()
                            title = child.title
                            type = child.type
                            lmpic = child.thumb
                            thumb = child.thumb
                            playurl = child.playurl
                            download = child.download
                            playcost = child.playcost
                            catname = child.catname
                            price = child.price
                            this.subject=3
                        },
                        null,
                        0,
                        child.is_exam
                    )
                }
            }
            21->{
                if (practice) {
                    CnBoutiqueSyncDetailActivity.launch(
                        this,
                        ProgramDetailItem().apply {
                            id = child.news_id.toString()
                            catId = child.catid.toString()
                            title = child.title
                        }
                    )
                } else {
                    ExamLandVideoPlayerActivity.launch(this, Channel().apply {
                        catid = child.catid.toString()
                        news_id = child.news_id.toString()
                        title = child.title
                        type = child.type
                        lmpic = child.thumb
                        thumb = child.thumb
                        playurl = child.playurl
                        download = child.download
                        playcost = child.playcost
                        catname = child.catname
                        price = child.price
                        this.subject=2
                    }, null, 2, child.is_exam)
                }
            }
        }
        // Runs after the when for every mode, including modes with no branch. For mode 4 it runs
        // before the asynchronous unit list has even been fetched.
        BaseApplication.getInstance().onTestingAIItem=child
    }

    /**
     * The small orange location marker that ChapterItemTitle places next to the most recently
     * studied section.
     */
    @Composable
    fun StudyingHere() {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                contentDescription = null,
                painter = painterResource(id = R.drawable.icon_location_orange),
                modifier = Modifier.size(16.dp)
            )
            Text(
                text = "学到这",
                color = colorResource(id = R.color.orange_neutral),
                fontSize = 12.sp,
            )
        }
    }

    /**
     * Turns a score into up to three lit stars out of three images. Scores below 60 light none.
     */
    @Composable
    fun StarIndicator(point: Int) {
        // The checks run from the top: 95 gives 3 stars, 80 gives 2, 60 to 74 gives 1, and 59 or
        // any negative score gives 0.
        val count = when {
            point >= 90 -> 3
            point >= 75 -> 2
            point in 60..74 -> 1
            else -> 0
        }

        // Always draws exactly three images. A star is lit while its index is less than count.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // 共3颗星，按得分点亮
            (0..2).forEach {
                Image(
                    painter = painterResource(id = if (it < count) R.drawable.img_star_sel else R.drawable.img_star_unsel),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }

    /**
     * Draws the numbered section title. It adds stars for a single scored child and the "学到这"
     * marker when this section is the last one studied.
     */
    @Composable
    fun ChapterItemTitle(
        index: Int,
        item: AIStudyPartHome.Item,
        model: AIPartHomeViewModel = viewModel()
    ) {
        // 最近学过
        val lastStudyId = model.studyingIdState.collectAsStateWithLifecycle().value.toInt()

        // 如果当前父章节ID跟上次学习的相同，则显示"学到这"
        Row(
            modifier = Modifier.wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Numbers are shown from 1, so the first section (index 0) shows image 1. Index 8 and
            // above gives values over 8, which getNumberResId maps to the 0 image.
            Image(
                painter = painterResource(id = getNumberResId(index + 1)),
                contentDescription = "",
                modifier = Modifier.size(width = 15.dp, height = 20.dp),
                contentScale = ContentScale.FillBounds,
            )
            // learn_title sits next to the number image without a spacer, so any gap comes from
            // the image itself.
            Text(
                text = item.learn_title,
                color = colorResource(id = R.color.skin_text_color_1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            // 测评
            if (item.list.size == 1 && item.list[0].point >= 60) {
                // Stars only appear for a single-child section with a score of 60 or more.
                // Multi-child sections show their scores in each row instead.
                Spacer(modifier = Modifier.width(10.dp))
                StarIndicator(point = item.list[0].point)
            }
            // studyingIdState is converted to an int and compared with learn_id, so at most the
            // sections sharing the stored id show the marker.
            if (lastStudyId == item.learn_id) {
                Spacer(modifier = Modifier.width(10.dp))
                StudyingHere()
            }
        }
    }

    /**
     * Draws the progress track, the orange fill, the chest button and a badge with the finished
     * count. It renders nothing until homeData has loaded.
     */
    @Composable
    fun ProgressIndicator(progress: Int, total: Int, model: AIPartHomeViewModel = viewModel()) {
        val showGiftShake = model.showGiftShakeAnimState.collectAsStateWithLifecycle().value
        val homeData = model.homeDataState.collectAsStateWithLifecycle()
        // The chest's click rules read finish and gold from this loaded data, while the fill width
        // uses the progress and total arguments.
        homeData.value?.let {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 40.dp)
                    .width(234.dp)
                    .height(46.dp), contentAlignment = Alignment.Center
            ) {
                // The white track fills the whole 234dp box. The chest and the badge are drawn
                // over its ends.
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(46.dp))
                )

                // The fraction done, for example 3 finished of 6 gives 0.5. The division is on
                // floats.
                val pro = progress.toFloat() / total
                // Because padding(end = 46dp) comes before fillMaxWidth, the fraction applies to
                // 234 - 46 = 188dp. So 0.5 fills 94dp and a full bar stops where the chest begins.
                Spacer(
                    modifier = Modifier
                        .height(10.dp)
                        .padding(end = 46.dp)
                        .fillMaxWidth(pro)
                        .align(Alignment.CenterStart)
                        .background(
                            colorResource(R.color.orange_neutral),
                            RoundedCornerShape(46.dp)
                        )
                )

                // The chest sits at the right end of the bar. Its click checks completion and
                // whether the reward was already taken before it opens the gift overlay.
                Box(
                    modifier = Modifier
                        .size(46.dp)
                        .align(Alignment.CenterEnd)
                        .paint(
                            painterResource(R.drawable.ic_number_bg),
                            contentScale = ContentScale.FillBounds
                        )
                        .clickable {
                            // Compares the loaded finish count with the total of the part from the
                            // intent. Any shortfall only shows the toast saying all sections must
                            // be finished first.
                            if (it.finish < part.total) {
                                showToast("本章节所有环节都闯关完成后，方可领取宝箱奖励。")
                            } else {
                                // A gold value of 0 or more means the reward was already taken, so
                                // only -1 or below reaches the overlay.
                                if (it.gold > -1) {
                                    showToast("奖励已领取")
                                } else {
                                    // The shake is stopped before the overlay opens, so the chest
                                    // stays still behind it.
                                    model.stopGiftShakeAnim()
                                    model.updateShowGiftDialogState(true)
                                }
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Swings between -30 and 30 degrees every 300ms and back, easing at each end.
                    val infiniteTransition = rememberInfiniteTransition(label = "infinite")
                    val rotationState = infiniteTransition.animateFloat(
                        initialValue = -30f,
                        targetValue = 30f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                300,
                                easing = FastOutSlowInEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        ), label = "rotation"
                    )

                    Image(
                        painter = painterResource(R.drawable.ic_gift),
                        contentDescription = "",
                        modifier = Modifier
                            .size(34.dp)
                            .graphicsLayer {
                                // The animation runs all the time, but its value is only applied
                                // while showGiftShake is true. Otherwise the chest stays at 0
                                // degrees.
                                rotationZ = if (showGiftShake) rotationState.value else 0f
                            })
                }

                if (progress != total) {
                    // The count badge is hidden once progress equals total. Its left padding is
                    // 234 * pro - 16 - 46, floored at 0, so 3 of 6 gives 55dp and 1 of 6 gives
                    // -23, shown at 0dp.
                    Box(
                        modifier = Modifier
                            .padding(start = Math.max(0f, 234 * pro - 16 - 46).dp)
                            .size(32.dp)
                            .align(Alignment.CenterStart)
                            .paint(
                                painterResource(R.drawable.ic_number_bg)
                            ), contentAlignment = Alignment.Center
                    ) {

                        // Shows the finished count itself. Counts above 8 fall back to the 0
                        // image.
                        Image(
                            painter = painterResource(getNumberResId(progress)),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                    }
                }
            }
        }
    }

    private fun readGiftAnimFlag(state: State<Boolean>): Boolean = state.value

    private fun readGiftAnimValue(state: State<Float>): Float = state.value

    private fun readPageTitleValue(state: State<Float>): Float = state.value

    private fun readProgressValue(state: State<Float>): Float = state.value

    /**
     * Maps 0 to 8 to their digit drawables. Any other value, including 9 and above or a negative
     * number, gives the 0 drawable.
     */
    private fun getNumberResId(number: Int): Int {
        return when (number) {
            0 -> R.drawable.ic_number_0
            1 -> R.drawable.ic_number_1
            2 -> R.drawable.ic_number_2
            3 -> R.drawable.ic_number_3
            4 -> R.drawable.ic_number_4
            5 -> R.drawable.ic_number_5
            6 -> R.drawable.ic_number_6
            7 -> R.drawable.ic_number_7
            8 -> R.drawable.ic_number_8
            else -> R.drawable.ic_number_0
        }
    }
}
