package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.entity.AIStudyHomeUnit
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.ui.theme.DarkModeManager
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.ui.theme.skin_background_outer
import com.evbedor.baby.ui.theme.skin_text_color_1

// Compose function that draws one unit card: its background, title row with the
// expand toggle, and the list of its parts.
class AIHomeFragment : BaseFragment() {

    /**
     * The first unit gets rounded top corners only, so stacked units read as one continuous panel.
     * The default viewModel() returns the instance scoped to the current owner, so expanded state
     * is shared, not per unit.
     */
    @Composable
    fun UnitItem(position: Int, unit: AIStudyHomeUnit, model: AIHomeViewModel = viewModel()) {
        with(model) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(
                        if (position == 0) RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                        else RoundedCornerShape(0.dp)
                    )
                    .background(
                        colorResource(skin_background_inner)
                    )
            ) {
                // Drawn first so it sits behind the card. matchParentSize makes it follow the
                // Box's size, which the card sets, and FillBounds stretches it without keeping its
                // aspect ratio. In the card's modifier chain, the outer padding comes before the
                // border and background so it acts as a margin, and the last padding(16.dp) insets
                // the content inside the 16dp rounded shape.
                Image(
                    painterResource(R.drawable.bg_ai_home_bottom),
                    null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // 实际的Card
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
                        .border(
                            0.5.dp,
                            colorResource(R.color.ai_study_unit_item_outline),
                            RoundedCornerShape(16.dp)
                        )
                        .then(
                            if (DarkModeManager.currentMode == DarkModeManager.DarkMode.DARK) Modifier.background(
                                colorResource(skin_background_outer),
                                shape = RoundedCornerShape(16.dp),
                            ) else Modifier.background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        Color(0xFFFEE2C7),
                                        Color(0xFFEEE8BB),
                                        Color(0xFFA6CDBA),
                                    )
                                ), shape = RoundedCornerShape(16.dp)
                            )
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the title all the width left after the icon, so long
                        // titles wrap instead of pushing the toggle out of the row.
                        Text(
                            unit.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            colorResource(skin_text_color_1),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The toggle writes the inverse of the model's expanded value, so one tap
                        // flips it for every UnitItem that shares this model.
                        Image(
                            painterResource(R.drawable.svg_player_menu),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .size(16.dp)
                                .clickable { changeExpanded(!expanded.value) }
                        )
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Passes the unit's position and the part's index i so each PartItem knows
                        // where it sits. getSubject() is called once per part on every
                        // recomposition.
                        unit.list.forEachIndexed { i, p -> PartItem(position, i, p, getSubject()) }
                    }
                }
            }
        }
    }

}
