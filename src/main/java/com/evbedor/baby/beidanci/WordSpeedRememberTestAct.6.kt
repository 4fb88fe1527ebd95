package com.evbedor.baby.beidanci

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.beidanci.entity.WordSpeedRememberHome

class WordSpeedRememberTestAct : BaseActivity() {

    /**
     * Draws one answer option row: its coloured background, the correct or wrong icon,
     * and the English and Chinese option text.
     */
    @Composable
    fun OptionItem(index: Int, item: WordSpeedRememberHome.ExamItem, option: WordSpeedRememberHome.Option, optionItemClick: ((index: Int) -> Unit)) {
        val bgColor: Int
        val logo: Int
        val textColor: Int
        // Three states once answered: the chosen option turns red or green, the correct option
        // stays green, and the rest stay neutral. An unanswered item shows every option neutral.
        if (!TextUtils.isEmpty(item.selection)) {
            if (charToIndex(item.selection) == index) {
                // Correctness compares the stored selection and answer values directly, while
                // which row they point at goes through charToIndex.
                if (item.selection != item.answer) {
                    bgColor = R.color.red_neutral
                    logo = R.drawable.svg_error
                } else {
                    bgColor = R.color.green_neutral
                    logo = R.drawable.svg_right
                }
                textColor = R.color.white
            } else if (index == charToIndex(item.answer)) {
                bgColor = R.color.green_neutral
                textColor = R.color.white
                logo = R.drawable.svg_right
            } else {
                bgColor = R.color.skin_background_outer
                // Zero means no icon; the check before Image relies on it.
                logo = 0
                textColor = R.color.skin_text_color_1
            }
        } else {
            bgColor = R.color.skin_background_outer
            logo = 0
            textColor = R.color.skin_text_color_1
        }
        Row(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .background(colorResource(bgColor), shape = RoundedCornerShape(30.dp))
                .padding(12.dp, 8.dp)
                .clickable {
                    // Only an unanswered item accepts a choice
                    if (TextUtils.isEmpty(item.selection)) {
                        optionItemClick(index)
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (logo != 0) {
                Image(
                    painter = painterResource(logo),
                    contentDescription = "",
                    modifier = Modifier.size(26.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // weight(1f) gives the text column all width left after the icon, so its text centres
            // in that space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // && binds tighter than ||: for types 4 and 7 the English text stays hidden until
                // a selection exists, while other types always show it.
                if (item.type != 4 && item.type != 7 || !TextUtils.isEmpty(item.selection)) {
                    Text(
                        text = option.option_en,
                        color = colorResource(textColor),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                Text(
                    text = option.option_cn,
                    color = colorResource(textColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            Spacer(modifier = Modifier.width(8.dp))
        }
    }
}
