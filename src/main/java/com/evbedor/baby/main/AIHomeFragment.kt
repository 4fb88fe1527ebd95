package com.evbedor.baby.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.SelectBookConfig
import com.evbedor.baby.ui.theme.Keke_babyTheme

class AIHomeFragment : BaseFragment() {

    private lateinit var viewModel: AIHomeViewModel
    /**
     * Must stay declared above selectBookState: that initializer reads subject through this state,
     * and a later declaration would not yet be assigned at that read. At construction it still
     * holds 0, so the initial book is the English one.
     */
    private val subjectState = mutableStateOf(0)
    private val isNewkeshiState = mutableStateOf(0)
    // Initial book follows the current subject: 0 English, 1 Chinese, 2 math.
    private val selectBookState = mutableStateOf<CourseBook>(
        when (this.subject) {
            0 -> SelectBookConfig.englishBook
            1 -> SelectBookConfig.chineseBook
            2 -> SelectBookConfig.mathBook
            else -> SelectBookConfig.englishBook
        }
    )
    private val pressNameState = mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(context).apply {
            // Disposal follows the fragment's view lifecycle, so the state fields kept on the
            // fragment outlive a recreated view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                Keke_babyTheme {
                    ContentView()
                }
            }
        }
    }

    /**
     * These properties only wrap Compose state, so assigning them recomposes ContentView.
     */
    private var subject: Int
        get() = subjectState.value
        set(value) { subjectState.value = value }

    private var isNewkeshi: Int
        get() = isNewkeshiState.value
        set(value) { isNewkeshiState.value = value }

    private var selectBook: CourseBook
        get() = selectBookState.value
        set(value) { selectBookState.value  = value }

    private var pressName: String
        get() = pressNameState.value
        set(value) { pressNameState.value  = value }

}
