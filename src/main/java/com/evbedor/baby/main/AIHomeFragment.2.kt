package com.evbedor.baby.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel

class AIHomeFragment : BaseFragment() {

    private lateinit var viewModel: AIHomeViewModel

    @Composable
    override fun ContentView() {
        // The order here is the tab index used by the selection checks below, so the PK tab must
        // stay at index 3.
        val tabs = listOf<String>("英语", "语文", "数学", "PK专区")
        // A plain remember keeps the selected tab across recomposition but not across a
        // configuration change, so it resets to tab 0.
        val selectedTab = remember { mutableStateOf(0) } // 默认选中第一个tab
        val viewModel: AIHomeViewModel = viewModel()
        // The lateinit field is reassigned on every recomposition and is unset until ContentView
        // first runs.
        this.viewModel = viewModel
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 指示条背景和动态选中框
                Row(
                    Modifier
                        .align(Alignment.Start)
                        .padding(horizontal = 16.dp)
                        .height(33.dp)
                        .background(
                            color = colorResource(R.color.translucent_30),
                            shape = RoundedCornerShape(33.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // tab指示条
                    tabs.forEachIndexed { index, text ->
                        Box(
                            modifier = Modifier
                                .width(76.dp)
                                .background(
                                    color = if (selectedTab.value == index) Color.White else Color.Transparent,
                                    shape = RoundedCornerShape(33.dp)
                                )
                                .height(33.dp)
                                .clickable {
                                    // The highlight follows selectedTab.value, so a tab only looks
                                    // selected once onTabClick updates that state.
                                    onTabClick(index, this@AIHomeFragment, viewModel, selectedTab)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // fillMaxWidth lets TextAlign.Center centre the label across the whole
                            // 76dp tab.
                            Text(
                                text = text,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(Alignment.CenterVertically),
                                color = if (selectedTab.value == index) colorResource(R.color.green_neutral) else Color.White,
                                fontSize = 14.sp,
                                fontWeight = if (selectedTab.value == index) FontWeight.Medium else FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                // Indices 0 to 2 (the three subjects) share the unit list page, and only index 3
                // (PK专区) opens the PK page. Reordering or adding tabs changes which page each one
                // shows.
                if (selectedTab.value < 3) {
                    SubjectUnitListPage(viewModel)
                } else {
                    PKHomePage(viewModel)
                }
            }
            // Drawer is the last child of the Box, so it is drawn above the tabs and the page.
            Drawer(viewModel)
        }

    }
}
