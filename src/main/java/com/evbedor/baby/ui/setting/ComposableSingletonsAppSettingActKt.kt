/*
 * Holds the divider content shared by AppSettingScreen's list: a 0.5dp divider inset 16dp on each
 * side. Keeping it in one value lets every divider item reuse the same lambda.
 */
package com.evbedor.baby.ui.setting

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsAppSettingActKt {
    // 设置列表中的分隔线项
    val lambda_dividerItem: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = Color(0x0A000000)
        )
    }
}
