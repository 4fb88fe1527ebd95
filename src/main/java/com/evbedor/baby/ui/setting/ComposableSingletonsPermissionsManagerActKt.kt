/*
 * Holds fixed pieces of the permissions screen's TopAppBar as composable values passed straight
 * into its slots: the title text, the icon inside the back IconButton, and the actions content.
 * The title and the icon both read R.color.skin_text_color_1, the same colour the bar's colors
 * assign to those slots. The title fills its slot's width and centres its text there, which is why
 * the trailing spacer matters for where it lands.
 */
package com.evbedor.baby.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.R

internal object ComposableSingletonsPermissionsManagerActKt {
    // 顶部栏标题
    val lambda_titleLambda: @Composable () -> Unit = {
        Text(
            text = "系统权限管理",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    // 顶部栏返回图标
    val lambda_backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.svg_nav_back),
            contentDescription = "返回",
            tint = colorResource(R.color.skin_text_color_1)
        )
    }

    // 顶部栏右侧占位，使标题居中
    val lambda_topBarSpacerLambda: @Composable RowScope.() -> Unit = {
        Spacer(Modifier.width(48.dp))
    }
}
