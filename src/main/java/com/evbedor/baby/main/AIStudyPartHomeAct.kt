package com.evbedor.baby.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIPartHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.theme.Keke_babyTheme
import com.evbedor.lib.utils.JsonFactory

class AIStudyPartHomeAct : BaseActivity() {

    companion object {
        fun launch(context: Context, subject: Int, paramJson: String) {
            context.startActivity(
                Intent(context, AIStudyPartHomeAct::class.java)
                    .putExtra("subject", subject)
                    .putExtra("paramJson", paramJson)
            )
        }

        fun inAIStudying(): Boolean {
            // True while AppManager holds an instance of this screen.
            return AppManager.getActivity(AIStudyPartHomeAct::class.java) != null
        }
    }

    private var subject = 0
    private lateinit var part: AIStudyHomeUnit.Part
    private lateinit var exoPlayer: ExoPlayer
    private val englishBook = SelectBookConfig.englishBook

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0, which picks the first (green) gradient below.
        subject = intent.getIntExtra("subject", 0)
        // Throws if the intent lacks "paramJson"; launch() always puts it, so start this screen
        // only through launch().
        val paramJson = intent.getStringExtra("paramJson")!!
        part = JsonFactory.fromJson(paramJson, AIStudyHomeUnit.Part::class.java)
        exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(this))
            .build()
        setContent {
            Keke_babyTheme {
                PageScreen()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PageScreen() {
        val from = subject
        // Subject 2 and any unknown value share the blue gradient; each one fades to white.
        val color = when (from) {
            0 -> Brush.verticalGradient(listOf(Color(0xFF34B474), Color(0xFFFFFFFF)))
            1 -> Brush.verticalGradient(listOf(Color(0xFFF58200), Color(0xFFFFFFFF)))
            2 -> Brush.verticalGradient(listOf(Color(0xFF1487FA), Color(0xFFFFFFFF)))
            else -> Brush.verticalGradient(listOf(Color(0xFF1487FA), Color(0xFFFFFFFF)))
        }
        val vm = viewModel<AIPartHomeViewModel>()
        val home = vm.homeDataState.collectAsStateWithLifecycle().value
        val refreshing = vm.refreshState.collectAsStateWithLifecycle().value
        // This runs on every recomposition, not just once.
        vm.updateSubject(subject)

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so collection starts once and restarts only if the owner
        // changes.
        LaunchedEffect(lifecycleOwner) {
            vm.collectPageData(lifecycleOwner, this@AIStudyPartHomeAct)
        }

        // Refresh always refetches for the part parsed from the intent.
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { vm.fetchData(part.book_id, part.unit_top_id, part.learn_top_id) },
            modifier = Modifier.fillMaxSize()
        ) {
            PageContent(home, color, vm)
        }

        // Emitted after the refresh box, so the title is drawn above the content.
        PageTitle(vm)

        // 赠送弹窗
        GiftAnimView(vm, part)
    }
}
