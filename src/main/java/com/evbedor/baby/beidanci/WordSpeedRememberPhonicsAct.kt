package com.evbedor.baby.beidanci

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.google.gson.reflect.TypeToken
import com.jcodeing.kmedia.PlayerListener
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.entity.SOralResult
import com.evbedor.baby.manager.FilePathManager
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.baby.ui.word.db.NewWordDbAdapter
import com.evbedor.lib.utils.JsonFactory
import com.evbedor.media.ILocalPlayer
import com.evbedor.media.LocalPlayer
import com.tbruyelle.rxpermissions.RxPermissions
import java.io.File
import android.net.Uri
import android.text.TextUtils
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.shape.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.layout.*
import androidx.compose.ui.res.*
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.*
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.beidanci.viewmodels.RecordPlayingImage
import com.evbedor.baby.beidanci.viewmodels.WordSpeedRememberPhonicsViewModel
import com.evbedor.baby.ui.book.SelectBookConfig
import kotlinx.coroutines.launch
import unnamed.SineWave
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.evbedor.baby.beidanci.viewmodels.VoicePlayImage
import com.evbedor.baby.entity.WordPhonemes
import com.evbedor.baby.ui.theme.red_neutral
import com.evbedor.baby.ui.theme.skin_text_color_1
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MimeTypes
import com.evbedor.baby.ui.theme.green_neutral
import com.evbedor.baby.ui.theme.orange_neutral
import com.evbedor.baby.ui.word.entity.NewWordEntity

/**
 * Extends BaseActivity. The players and the oral engine held here are created in onCreate and
 * released or cancelled in onDestroy, so reading any lateinit field before onCreate runs throws
 * UninitializedPropertyAccessException.
 */
class WordSpeedRememberPhonicsAct : BaseActivity() {

    companion object {
        /**
         * Starts this screen with the word list already serialised to JSON. The string is stored
         * under the "paramJson" extra, which onCreate reads with a non-null assertion, so every
         * launch must go through here or supply that extra itself.
         */
        fun launch(context: Context, paramJson: String) {
            context.startActivity(
                Intent(context, WordSpeedRememberPhonicsAct::class.java)
                    .putExtra("paramJson", paramJson)
            )
        }
    }

    /**
     * Plays the single phonic mp3 chosen in WordPager, and its listener updates
     * phonicPlayingIndex. onCreate assigns it from a local of the same name.
     */
    lateinit var exoPlayer: ExoPlayer
    /**
     * Shared by word, example-sentence and recorded-answer playback. Because one instance serves
     * all three, its completion and error callbacks clear all three playing flags together.
     */
    lateinit var localPlayer: LocalPlayer
    /**
     * Singleton recorder and evaluator. onCreate calls initKEngine on it before any startRecord
     * can happen, and onDestroy calls cancelRecord.
     */
    private lateinit var oralManager: OralManager
    /**
     * Kept as a field so the permission callback can dismiss the tip shown before the system
     * prompt. It is null until the first request.
     */
    private var permissionRequestTipDialog: PermissionRequestTipDialog? = null

    /**
     * Parsed once in onCreate. WordPager and onFavoriteClick read and change its elements
     * directly, while PagerScreen works on a snapshot list that holds the same element objects.
     */
    private lateinit var wordList: ArrayList<WordSpeedRememberHome>

    // ───── Compose 状态 ─────
    private var wordPlaying by mutableStateOf(false)
    /**
     * Like wordPlaying above, this is Compose state so the voice icon animates. It is set to true
     * right before LocalPlayer.play and set back to false only by localPlayerListener.
     */
    private var sentencePlaying by mutableStateOf(false)
    /**
     * Set when the learner replays their own recording from the bottom bar. While it is true,
     * RecordPlayingImage is drawn in place of the repeat icon.
     */
    private var recordPlaying by mutableStateOf(false)
    /**
     * Directory for evaluation files, filled in by makeWordPath from FilePathManager. It stays
     * empty until onCreate reaches that call.
     */
    var wordEvalPath: String = ""

    /**
     * Index of the phonic block drawn in red on every composed page. It starts at 0, so the first
     * block of a page is highlighted before any phonic has played. Both onPhonicAudioClick and the
     * ExoPlayer item-transition callback write it.
     */
    private var phonicPlayingIndex by mutableStateOf(0)

    /**
     * Most recent evaluation result; WordPager draws the total and per-phoneme scores while it is
     * non-null. It is public and is not assigned inside this class, and PagerOralCallback receives
     * this activity as one of its arguments.
     */
    var evalResult by mutableStateOf<SOralResult.ResultBean?>(null)

    /**
     * Order matters here. The word list must be parsed before setContent because PagerScreen and
     * WordPager index into it on first composition, and both players and the oral engine must
     * exist before any click handler can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extra is missing; launch always supplies it.
        val jsonStr = intent.getStringExtra("paramJson")!!
        // Gson needs the TypeToken to keep the ArrayList element type at runtime. The cast is
        // unchecked, and the trailing !! throws if the JSON decodes to null, for example the
        // literal null.
        @Suppress("UNCHECKED_CAST")
        wordList =
            (JsonFactory.fromJson(jsonStr, object :
                TypeToken<ArrayList<WordSpeedRememberHome>>() {}.type)
                    as java.util.ArrayList<WordSpeedRememberHome>?)!!

        // 标记收藏状态
        for (e in wordList) {
            // One database lookup per word, so each page's heart icon starts in the right state.
            // WordPager copies this flag into its own state once, on first composition.
            e.isFavorite = NewWordDbAdapter.getInstance().wordExist(e.word)
        }

        // Built on the application context rather than the activity, with frame type SINGLE and 1
        // as its other arguments. The listener is attached immediately so the playing flags are
        // reset even for the first clip.
        localPlayer = LocalPlayer(
            BaseApplication.getInstance() as Context,
            ILocalPlayer.FRAME_TYPE.SINGLE, 1
        )
        localPlayer.addListener(localPlayerListener)


        // The lint suppression applies only to this local declaration. Repeat mode is switched off
        // so each phonic clip plays once.
        @SuppressLint("UnsafeOptInUsageError") val exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(this))
            .build()
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // The local shadows the lateinit property; this assignment is what makes the field usable
        // by playerListener and the click handlers.
        this.exoPlayer = exoPlayer;
        exoPlayer.addListener(playerListener);

        oralManager = OralManager.getInstance()
        // The engine is initialised with this activity before the recording button can be reached,
        // because startRecord is called only from PagerScreen.
        oralManager.initKEngine(this)
        // Creates the evaluation directory on disk before any recording is made.
        makeWordPath()
        // Content is set last, once every field it reads has been initialised.
        setContent {
            Keke_babyTheme {
                PagerScreen()
            }
        }

    }


    /**
     * Detaches each listener before releasing its player so that neither listener runs against a
     * released player. It also cancels any recording still in progress.
     */
    override fun onDestroy() {
        super.onDestroy()

        localPlayer.removeListener(localPlayerListener)
        localPlayer.release()
        oralManager.cancelRecord()
        exoPlayer.removeListener(playerListener);
        exoPlayer.release()
    }



    /**
     * Created at construction time, before onCreate. It only writes Compose state fields, so it
     * never reads the lateinit players.
     */
    private val localPlayerListener: PlayerListener = object : PlayerListener() {

        // Any finished clip clears every flag, because one player serves the word, sentence and
        // recording icons and it plays only one clip at a time.
        override fun onCompletion(): Int {
            wordPlaying = false
            sentencePlaying = false
            recordPlaying = false
            return super.onCompletion()
        }

        // The same reset happens on failure, so a clip that cannot load does not leave an icon
        // animating. The base return value is passed on unchanged.
        override fun onError(what: Int, extra: Int, e: Exception?): Boolean {
            wordPlaying = false
            sentencePlaying = false
            recordPlaying = false
            return super.onError(what, extra, e)
        }

    }



    /**
     * Creates the directory, and any missing parents, only when it is absent; an existing
     * directory is left as it is.
     */
    private fun makeWordPath() {
        wordEvalPath = FilePathManager.getInstance().wordEvalPath
        val file = File(wordEvalPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * Runs onStartReading immediately when RECORD_AUDIO is already granted. Otherwise, if the
     * system says a rationale should be shown, an explanatory dialog appears first and its
     * positive button starts the request; in every other case the request starts directly. The
     * callback never runs while the permission is missing.
     */
    fun checkRequestPermission(onStartReading: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                // The dialog is not cancelable, so the user must choose a button; only the
                // positive one continues to the request.
                AlertDialog(this@WordSpeedRememberPhonicsAct)
                    .builder()
                    .setMsg("跟读需要录音权限，请勾选该权限")
                    .setPositiveButton("") {
                        requestPermission(onStartReading)
                    }
                    .setNegativeButton("", null)
                    .setCancelable(false)
                    .show()
            } else {
                requestPermission(onStartReading)
            }
        } else {
            onStartReading()
        }
    }

    /**
     * Shows a tip dialog explaining the microphone use while RxPermissions raises the system
     * prompt, then dismisses the tip whatever the answer. When access is granted the caller's
     * action runs. When it is denied, an alert naming the app tells the user to enable recording
     * in system settings, and the action is dropped.
     */
    private fun requestPermission(onStartReading: () -> Unit) {
        permissionRequestTipDialog = PermissionRequestTipDialog(
            this, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。"
        )
        permissionRequestTipDialog!!.show()
        RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
            .subscribe(object : SimpleSubscriber<Boolean?>() {
                override fun onNext(granted: Boolean?) {
                    if (permissionRequestTipDialog != null) {
                        permissionRequestTipDialog!!.dismiss()
                    }
                    // granted!! throws if the emitted value is null.
                    if (granted!!) {
                        onStartReading()
                    } else {
                        // The app name comes from resources so the settings path in the message
                        // matches the label the user sees.
                        val appName: String = getString(R.string.app_name)
                        AlertDialog(this@WordSpeedRememberPhonicsAct)
                            .builder()
                            .setMsg(
                                "由于权限限制，口语训练不能正常使用，请在设置-应用-"
                                        + appName + "中开启录音权限"
                            )
                            .setPositiveButton("", null).setCancelable(false).show()
                    }
                }

            })


    }


    /**
     * Reports phonic playback to the UI. An item transition recomputes phonicPlayingIndex from the
     * player's current item index, while errors are only logged and leave phonicPlayingIndex as it
     * was.
     */
    private val playerListener = object : Player.Listener {

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            phonicPlayingIndex = exoPlayer.currentMediaItemIndex - 1
        }

        override fun onPlayerError(error: PlaybackException) {
            // 输出具体的错误代码和描述
            Log.e("PlayerError", "原因: ${error.errorCodeName}", error)
        }
    }

    /**
     * Builds the whole screen: a top bar with a close button, progress bar and page counter; the
     * HorizontalPager of WordPager pages; and the bottom recording bar. Recording, wave level, the
     * per-word key and the replay URL live here in remembered holders. Those holders, not their
     * values, are passed to PagerOralCallback and collectPagerPageChanges.
     */
    @Composable
    fun PagerScreen() {
        // Activity-scoped ViewModel. PagerScreen passes this instance to every WordPager, so the
        // pages and the record button read the same accent flow.
        val viewModel = viewModel<WordSpeedRememberPhonicsViewModel>()
        // 录音状态
        val isRecordingState = remember { mutableStateOf(false) }
        var isRecording by isRecordingState
        // 波纹值
        val waveLevelState = remember { mutableStateOf(0.1f) }
        // Starts at 0.1 so the SineWave has a visible amplitude before any level arrives.
        // waveLevelState is not written in this file; it is only handed to PagerOralCallback.
        val waveLevel by waveLevelState
        // 美音开关状态
        val usAccent = viewModel.usAccentState.collectAsStateWithLifecycle()
        // usAccent is kept as a State for the callbacks, while usAccentState is the plain value
        // used as a remember key for the record click.
        val usAccentState by usAccent
        // 单词列表
        val wordList = remember { mutableStateListOf(*this.wordList.toTypedArray()) }

        // 美试开关状态
        val usAccent1 = viewModel.usAccentState.collectAsStateWithLifecycle()

        val onTextChangeState = remember { mutableStateOf("") }
        // Rebuilt on every composition of the bottom bar. The record click reads it when tapped,
        // so the key matches the page visible at that moment.
        var onTextChange by onTextChangeState

        // Scope tied to this composition, used to run the animated page change from the next-word
        // button.
        val scope = rememberCoroutineScope()

        // pageCount is a lambda over the snapshot list, so the pager follows its size. The list
        // holds the same WordSpeedRememberHome objects as the activity's wordList, so field
        // changes such as isFavorite are visible through both.
        val pagerState = rememberPagerState(pageCount = { wordList.size })

        // 美音音频播放地址
        val usAudioUrlState = remember {
            // Seeded from the page shown at first composition. Nothing else in this file writes
            // it; the holder itself goes to PagerOralCallback and collectPagerPageChanges.
            mutableStateOf(wordList[pagerState.currentPage].usOralAudio)
        }
        val usAudioUrl by usAudioUrlState

        // 评测回调接口
        val oralCallback = remember {
            // Remembered once, so the same callback object and the state holders inside it are
            // passed to every startRecord call while this composition lives.
            PagerOralCallback(isRecordingState, waveLevelState, this, wordList, pagerState, usAccent, onTextChangeState, usAudioUrlState)
        }

        // 页面滑动
        LaunchedEffect(pagerState) {
            // Keyed on pagerState, so the collector starts once and keeps running while the pager
            // stays in composition. It receives the activity and both accent State objects.
            collectPagerPageChanges(pagerState, wordList, viewModel, this@WordSpeedRememberPhonicsAct, usAccent, usAudioUrlState, usAccent1)
        }

        // The background image is stretched to fill the whole box whatever the screen ratio.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(id = R.drawable.bg_word_follow_reading),
                    contentScale = ContentScale.FillBounds
                )
                .onFirstVisible { }
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Leaves room for the status bar using the shared top_status_size dimension.
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.top_status_size)))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_btn_cartoon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .size(44.dp)
                            .clickable(onClick = remember {
                                {
                                    finish()
                                }
                            })
                    )
                    // Progress is the one-based page number divided by the list size: page index 2
                    // of 10 gives (2+1)/10 = 0.3, and the last page fills the bar. The remembered
                    // lambda reads pagerState each time it is called, so the value never goes
                    // stale.
                    LinearProgressIndicator(
                        progress = remember {
                            { (pagerState.currentPage + 1).toFloat() / wordList.size }
                        },
                        modifier = Modifier
                            .height(6.dp)
                            .fillMaxWidth()
                            .weight(weight = 1f),
                        color = colorResource(id = R.color.green_neutral),
                        trackColor = Color.White,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Uses the same one-based numbering as the bar, for example 3/10 for page
                    // index 2.
                    Text(text = "${pagerState.currentPage + 1}/${wordList.size}", fontSize = 14.sp, color = Color.White, maxLines = 1)
                    // The skip link appears only when the selected English book's grade is above
                    // 6. With no book selected the grade counts as 0 and the link stays hidden.
                    if ((SelectBookConfig.getEnglishBook()?.grade ?: 0) > 6) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(text = "跳过跟读",
                            modifier = Modifier.clickable(onClick = remember {
                                {
                                    // Finishes this screen first, then launches the test with the
                                    // snapshot list serialised back to JSON, so favourite flags
                                    // changed here travel with it.
                                    finish()
                                    WordSpeedRememberTestAct.launch(this@WordSpeedRememberPhonicsAct, JsonFactory.toJson(wordList))
                                }
                            }),
                            fontSize = 14.sp,
                            color = Color.White,
                            maxLines = 1
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                }
                // Pages are keyed by their index, and each page's content comes from WordPager
                // with the shared ViewModel.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(weight = 1f),
                    key = { it }
                ) { page ->
                    WordPager(page, pagerState, viewModel)
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                        .height(125.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The bottom bar always follows the current page, so the record button
                    // evaluates the word that is on screen.
                    val word = wordList[pagerState.currentPage]
                    // The key joins the current word's bookid, unitid, sectionid, wid and id with
                    // slashes. For example, values 3, 5, 2, 10 and 42 give
                    // WordSpeedRememberWordEval/3/5/2/10/42. It becomes the second argument to
                    // startRecord.
                    onTextChange = "WordSpeedRememberWordEval/${word.bookid}/${word.unitid}/${word.sectionid}/${word.wid}/${word.id}"
                    // While recording, the wave replaces the record button and the replay and next
                    // controls.
                    if (isRecording) { // 录音状态
                        // 录音波纹
                        SineWave(waveLevel, remember {
                            {
                                // Tapping the wave stops the recording and switches the bar back
                                // at once, without waiting for an evaluation result.
                                oralManager.stopRecord()
                                isRecording = false
                            }
                        })
                    } else {
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The replay and next controls appear only after the current word has
                            // a UK or US evaluation result.
                            if (word.ukEavlResult != null || word.usEavlResult != null) {
                                Row(
                                    modifier = Modifier.align(alignment = Alignment.CenterStart),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Spacer(modifier = Modifier.width(65.dp))
                                    Box(
                                        modifier = Modifier
                                            .size(size = 44.dp)
                                            .clickable(onClick = remember {
                                                {
                                                    // When usAudioUrl is empty, a toast asks the user to
                                                    // read first. Otherwise ".mp3" is appended to the
                                                    // stored value and the result is played on the
                                                    // shared LocalPlayer.
                                                    if (TextUtils.isEmpty(usAudioUrl)) {
                                                        showToast("请先跟读")
                                                    } else {
                                                        // Set before play so the replay icon switches to the
                                                        // animated image; localPlayerListener clears it
                                                        // again.
                                                        recordPlaying = true
                                                        localPlayer.play(Uri.parse(usAudioUrl + ".mp3"))
                                                    }
                                                }
                                            }),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // The default head is darkened with a half-transparent
                                        // black tint so the repeat icon drawn on top stays
                                        // visible.
                                        Image(painter = painterResource(id = R.drawable.default_head),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .clip(shape = RoundedCornerShape(size = 44.dp))
                                                .graphicsLayer(alpha = 1f),
                                            colorFilter = ColorFilter.tint(
                                                color = Color.Black.copy(alpha = 0.5f),
                                                blendMode = BlendMode.SrcOver
                                            )
                                        )
                                        if (recordPlaying) {
                                            RecordPlayingImage(true)
                                        } else {
                                            Image(painter = painterResource(id = R.drawable.head_repeat_icon),
                                                contentDescription = "",
                                                modifier = Modifier.size(width = 18.dp, height = 20.dp)
                                            )
                                        }
                                    }
                                }
                            }
                            // The click lambda is remembered with the accent value as one of its
                            // keys. After an accent switch a new lambda is built, so startRecord
                            // receives the current accent, while pagerState is read inside the
                            // lambda when tapped.
                            Image(painter = painterResource(id = R.drawable.svg_train_btn_record),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(size = 62.dp)
                                    .align(alignment = Alignment.Center)
                                    .clickable(onClick = remember(pagerState, this@WordSpeedRememberPhonicsAct, usAccentState) {
                                        {
                                            // Both players are stopped first so no word, sentence
                                            // or phonic clip is still playing when recording
                                            // begins.
                                            if (exoPlayer.isPlaying) {
                                                exoPlayer.stop()
                                            }
                                            if (localPlayer.isPlaying)
                                                localPlayer.stop()
                                            // Recording goes through the permission check, which
                                            // may defer it until the user grants access or drop it
                                            // if access is denied.
                                            checkRequestPermission {
                                                // The arguments are the current word, the per-word
                                                // key, the literal mode string, the accent flag and
                                                // the remembered callback.
                                                oralManager.startRecord(
                                                    wordList[pagerState.currentPage].word,
                                                    onTextChange,
                                                    "sent.eval",
                                                    usAccentState,
                                                    oralCallback
                                                )
                                            }
                                        }
                                    }),
                                contentScale = ContentScale.FillBounds
                            )
                            if (word.ukEavlResult != null || word.usEavlResult != null) {
                                // On the last page canScrollForward is false, so the label invites
                                // the user to start the test; on any other page the same button
                                // moves on to the next word.
                                Text(
                                    text = if (!pagerState.canScrollForward) "开始测试" else "下一词",
                                    modifier = Modifier
                                        .height(height = 46.dp)
                                        .align(alignment = Alignment.CenterEnd)
                                        .background(
                                            color = colorResource(id = R.color.skin_background_inner),
                                            shape = RoundedCornerShape(size = 46.dp)
                                        )
                                        .padding(horizontal = 14.dp)
                                        .wrapContentHeight(align = Alignment.CenterVertically)
                                        .clickable(onClick = remember(pagerState, this@WordSpeedRememberPhonicsAct, scope) {
                                            {
                                                // Last page: finish, then open the test with the
                                                // list as JSON. This is the same hand-off the skip
                                                // link uses.
                                                if (!pagerState.canScrollForward) { // 不能左滑
                                                    finish()
                                                    WordSpeedRememberTestAct.launch(this@WordSpeedRememberPhonicsAct, JsonFactory.toJson(wordList))
                                                } else {
                                                    // The animated scroll is a suspend call, so it is
                                                    // launched on the remembered composition scope.
                                                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                                }
                                            }
                                        }),
                                    fontSize = 16.sp,
                                    color = colorResource(id = R.color.skin_text_color_1),
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                    // 录音提示
                    Text(text = if (isRecording) "点击波纹 结束录音" else "点击话筒 开始朗读",
                        modifier = Modifier.padding(top = 6.dp),
                        fontSize = 12.sp,
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Renders one word page. It shows the accent and favourite toggles, the word, its phonetic
     * text with a play button, and the phonic blocks with audio and an optional video sample.
     * Below come the meaning, an optional picture, the example sentence with optional audio, and
     * the latest score breakdown. Page-local state is remembered per page, while the playing
     * flags, phonicPlayingIndex and evalResult are read from the activity and so are shared by
     * every page.
     */
    @Composable
    fun WordPager(
        index: Int,
        pagerState: PagerState,
        model: WordSpeedRememberPhonicsViewModel = viewModel()
    ) {
        // Reads the activity's wordList, not PagerScreen's snapshot list. remember keeps the first
        // value, so the page holds on to the same object for the rest of its composition.
        val currentWordState = remember { mutableStateOf(wordList[index]) }
        val currentWord by currentWordState
        // Follows the ViewModel's accent flow, so the accent badge, phonetic text and word voice
        // all switch when the accent changes.
        val isUsAccentState = model.usAccentState.collectAsStateWithLifecycle()
        val isUsAccent by isUsAccentState


        // The whole page scrolls vertically when its content is taller than the space the pager
        // gives it.
        val scroll = rememberScrollState()
        // Seeded once from the word's flag; onFavoriteClick then updates both this state and the
        // word object.
        val isFavoriteState = remember { mutableStateOf(currentWord.isFavorite) }
        val isFavorite by isFavoriteState
        // The phonics list follows the accent that was active when the page was first composed
        val phonics by remember { mutableStateOf(if (isUsAccent) currentWord.us_phonics else currentWord.uk_phonics) }
        // Index of the tapped phonic whose sample button is shown, -1 for none
        val selectedPhonicIndexState = remember { mutableStateOf(-1) }
        var selectedPhonicIndex by selectedPhonicIndexState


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
                // Tapping the badge flips the accent in the ViewModel, and the badge image follows
                // the collected state.
                Image(
                    painter = painterResource(if (isUsAccent) R.drawable.svg_accent_us else R.drawable.svg_accent_uk),
                    contentDescription = "",
                    modifier = Modifier.size(72.dp, 23.dp)
                        .clickable {
                            onSwitchAccentClick(model, isUsAccentState)
                        },
                    contentScale = ContentScale.FillBounds
                )
                // The heart is filled or gray according to isFavoriteState.
                Image(
                    painter = painterResource(if (isFavorite) R.drawable.svg_heart_yellow_filled else R.drawable.svg_heart_gray),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp, 20.dp)
                        .clickable {
                            onFavoriteClick(index, currentWordState, isFavoriteState)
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
                // The US accent shows the us transcription; otherwise the uk one is shown.
                Text(
                    text = if (isUsAccent) currentWord.us else currentWord.uk,
                    color = colorResource(R.color.skin_text_color_common),
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The flag is activity-wide, so while any word clip plays, every composed page
                // shows its word icon animating.
                val isPlaying = wordPlaying
                VoicePlayImage(isPlaying, modifier = Modifier
                    .size(22.dp)
                    .clickable {

                        // Stops whatever the shared player is playing before starting the word
                        // voice. voice1 is used for the US accent and voice2 for UK.
                        if (localPlayer.isPlaying) {
                            localPlayer.stop()
                        }
                        wordPlaying = true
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
                // Nothing is drawn when the word has no phonics for the accent captured above.
                if (phonics.isNotEmpty())
                    phonics.forEachIndexed { phonicIndex, phonic ->
                        Column(
                            modifier = Modifier
                                .width(41.dp)
                                .clickable {
                                    // Marks this block as selected so its sample button can
                                    // appear. onPhonicAudioClick sets the same state again and
                                    // then starts the clip.
                                    selectedPhonicIndex = phonicIndex
                                    onPhonicAudioClick(phonicIndex, phonic, selectedPhonicIndexState)
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The spelling and phoneme texts turn red when this block's index
                            // equals phonicPlayingIndex. The two halves use different background
                            // fills and opposite corner rounding so they read as one two-part
                            // tile.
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
                            // A 1dp gap separates the spelling half from the phoneme half.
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
                            // The sample button shows only under the selected block, and only when
                            // that phonic has a non-empty mp4 link.
                            if (selectedPhonicIndex == phonicIndex && !TextUtils.isEmpty(
                                    phonic.mp4
                                )
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_sample),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .requiredSize(56.dp, 33.dp)
                                        .clickable {
                                            // Clears the selection so the button disappears, then
                                            // opens the video.
                                            selectedPhonicIndex = -1
                                            onPhonicVideoClick(phonic, selectedPhonicIndexState)
                                        })
                            }
                        }
                    }
            }
            // The meaning is capped at two lines and ends with an ellipsis when it is longer.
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

            // The picture is loaded asynchronously only when is_picture is positive.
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


            // Section header: a small green bar followed by the example-sentence label.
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

                // The English sentence sits above its translation; the column takes the remaining
                // width so the play button stays at the end.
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

                // Sentence audio is offered only when is_envoice equals 1; any other value hides
                // the button.
                if (currentWord.is_envoice == 1) {

                    val isPlaying = sentencePlaying
                    VoicePlayImage(isPlaying, modifier = Modifier
                        .size(22.dp)
                        .clickable {

                            // Same stop-then-play pattern as the word voice, with sentencePlaying
                            // as the flag.
                            if (localPlayer.isPlaying) {
                                localPlayer.stop()
                            }
                            sentencePlaying = true
                            localPlayer.play(Uri.parse(currentWord.envoice))
                        })


                }

            }

            val evalScroll = rememberScrollState()
            // Read from the activity, so a single result is shared and appears on whichever pages
            // compose while it is set.
            val evalResult = this@WordSpeedRememberPhonicsAct.evalResult
            if (evalResult != null) {
                // The row scrolls sideways, since a long word can produce more phoneme bars than
                // fit across the page.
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
                        // The total score is drawn in a circle whose color comes from
                        // pointColorRes.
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
                        // Flattens the phonemes of every evaluated word into one list, in word
                        // order.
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
                                    // The filled part of the bar is pronunciation/100 of the 40dp
                                    // track. A score of 75 fills 30dp and is orange; a score of 85
                                    // fills 34dp and is green.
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
                                // The phoneme label sits under its bar in the common text color.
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

    // Toggles between the UK and US accent
    private fun onSwitchAccentClick(model: WordSpeedRememberPhonicsViewModel, accentState: State<Boolean>) {
        // Reads the State when tapped and hands its negation to the ViewModel, so each tap passes
        // the opposite of the value currently shown.
        model.switchAccent(!accentState.value)
    }

    // Adds the current word to the new-word book, or removes it if it is already there
    private fun onFavoriteClick(
        index: Int,
        currentWord: MutableState<WordSpeedRememberHome>,
        favoriteChecked: MutableState<Boolean>
    ) {
        // The word object's flag decides the branch. That object is the same as wordList[index],
        // which the last line updates, so consecutive taps alternate between save and remove.
        if (!currentWord.value.isFavorite) {
            val entity = NewWordEntity()
            entity.word = currentWord.value.word
            // The entity takes the id as text, uk as the spell, us as the american spell, the
            // first character of the word and the abstract as the meaning. first() throws if the
            // word is empty.
            entity.id = currentWord.value.id.toString()
            entity.spell = currentWord.value.uk
            entity.americanSpell = currentWord.value.us
            entity.firstChar = currentWord.value.word.first().toString()
            entity.meaning = currentWord.value.abstract
            NewWordDbAdapter.getInstance().saveNewWord(entity)
            favoriteChecked.value = true
        } else {
            // Removal is by word text, not by id.
            NewWordDbAdapter.getInstance().removeWord(currentWord.value.word)
            favoriteChecked.value = false
        }
        // Keeps the word object in step with the database, so later taps and the JSON handed to
        // the test screen carry the new flag.
        wordList[index].isFavorite = favoriteChecked.value
    }

    // Plays the audio of the tapped phonic
    private fun onPhonicAudioClick(
        index: Int,
        phonic: WordSpeedRememberHome.Phonic,
        currentPhonicIndex: MutableState<Int>
    ) {
        // Selects the block first so its sample button can show.
        currentPhonicIndex.value = index
        // Pausing stops any current clip before the playlist is cleared. Clearing and then setting
        // a single item typed as MPEG audio leaves exactly one item to play.
        if (exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
        exoPlayer.clearMediaItems()
        exoPlayer.setMediaItem(
            MediaItem.Builder().setUri(Uri.parse(phonic.mp3))
                .setMimeType(MimeTypes.AUDIO_MPEG)
                .build()
        )
        // Highlights the tapped block directly, without waiting for the item-transition callback.
        phonicPlayingIndex = index
        // playWhenReady is set before prepare, so playback starts as soon as the clip has
        // buffered.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    // Opens the video of the tapped phonic in an external player
    private fun onPhonicVideoClick(
        phonic: WordSpeedRememberHome.Phonic,
        currentPhonicIndex: MutableState<Int>
    ) {
        // Clears the selection before handing the video to the external player.
        currentPhonicIndex.value = -1
        playNetworkVideo(this, phonic.mp4)
    }

    private fun playNetworkVideo(context: Context, videoUrl: String) {
        val uri = Uri.parse(videoUrl)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "video/*")
        val chooser = Intent.createChooser(intent, "\u9009\u62e9\u89c6\u9891\u64ad\u653e\u5668")
        if (chooser.resolveActivity(context.packageManager) != null) {
            context.startActivity(chooser)
            return
        }
        showToast("\u672a\u627e\u5230\u652f\u6301\u7684\u89c6\u9891\u64ad\u653e\u5668")
    }

    // Below 60 is red, 80 and above is green, otherwise orange
    private fun pointColorRes(point: Int): Int {
        // Worked cases: 59 returns red_neutral; 60 and 79 fall through both checks to
        // orange_neutral; 80 returns green_neutral. The results are passed to colorResource, so
        // they must be color resource ids.
        if (point < 60) {
            return red_neutral
        }
        if (point >= 80) {
            return green_neutral
        }
        return orange_neutral
    }
}
