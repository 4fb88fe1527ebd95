package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.onFirstVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_text_color_1

class AIHomeFragment : BaseFragment() {

    private var viewModel: AIHomeViewModel? = null

    /* ---------------- 单元论表模块 ---------------- */

    // Shows the unit list of the selected textbook with pull-to-refresh, or a prompt
    // to choose a textbook (or log in first) when none is selected.
    @Suppress("ALL")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun SubjectUnitListPage(
        model: AIHomeViewModel = viewModel()
    ) {
        // All flows are collected before the branch, so they stay collected on every composition
        // whether or not a book is selected.
        val dayTime by model.dayTimeState.collectAsStateWithLifecycle()
        val planTime by model.planTimeState.collectAsStateWithLifecycle()
        val daySign by model.daySignState.collectAsStateWithLifecycle()
        val list by model.unitListState.collectAsStateWithLifecycle()
        val isRefreshing by model.unitListRefreshState.collectAsStateWithLifecycle()
        val fragment = this
        // getSelectBook() is checked on every composition, and a null result shows the prompt in
        // place of the list.
        if (fragment.getSelectBook() == null) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // Modifier order matters here: the first padding gives a 16dp outer margin, the
                // background fills what remains, and the second padding adds 38dp inside it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(
                            color = colorResource(id = skin_background_inner),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(vertical = 38.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val isLogin = BaseApplication.getInstance().isLogin
                    Text(
                        text = if (isLogin) "请先选择教材" else "登录选择教材",
                        color = colorResource(id = skin_text_color_1),
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // wrapContentHeight after the fixed 40dp height centers the label vertically
                    // inside the button.
                    Text(
                        text = if (isLogin) "选择教材" else "登录",
                        modifier = Modifier
                            .background(
                                color = colorResource(id = R.color.green_light),
                                shape = RoundedCornerShape(40.dp)
                            )
                            .height(40.dp)
                            .width(144.dp)
                            .wrapContentHeight()
                            .clickable {
                                // updateBook is called only when loginIfNeed() returns false, so a
                                // single tap never starts both the login step and book selection.
                                if (!BaseApplication.getInstance().loginIfNeed()) {
                                    fragment.updateBook()
                                }
                            },
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
                EmptyListView(name = "")
            }
        } else {
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { fragment.onRefreshUnitList(model, fragment) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 0.dp, end = 0.dp, top = 10.dp, bottom = 0.dp)
                    .onFirstVisible {
                        // onFirstVisible runs once, when the box first becomes visible, and starts
                        // the initial load. Later reloads go through onRefresh.
                        fragment.onFirstVisibleUnitList(model, fragment)
                    }
            ) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    fragment.unitListContent(list, fragment, dayTime, planTime, model, daySign, this)
                }
            }
        }
    }

}
