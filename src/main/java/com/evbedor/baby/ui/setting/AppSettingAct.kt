/*
 * Shows the app's settings page as a Compose activity: a white header with a back button and a
 * centred title sits above a scrolling list of three tappable rows with dividers between them. The
 * launch helper starts the activity, and onCreate installs AppSettingScreen as its content. Each
 * row's click either launches another screen (cache management or permissions management) or asks
 * the hosting BaseActivity to show its logout dialog. Both back navigation and the logout row
 * treat the composition's context as that hosting BaseActivity.
 */
package com.evbedor.baby.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbedor.baby.BaseActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evbedor.baby.R
import com.evbedor.baby.ui.cache.CacheManagerActivity

/**
 * Hosts AppSettingScreen; apart from setting the content, its only other override is the
 * status-bar style hook.
 */
class AppSettingAct : BaseActivity() {

    companion object {
        /**
         * 启动应用设置
         * @param context 上下文
         */
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, AppSettingAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 创建应用设置页面
     * @param savedInstanceState 界面恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppSettingScreen()
        }
    }

    /**
     * Answers true to BaseActivity's light-status-bar hook, which suits the white header drawn
     * behind the status bar.
     */
    override fun isLightStatusBar(): Boolean {
        return true
    }
}

/**
 * Lays out a fixed header over a list that takes the remaining height. The context read here is
 * what the row clicks use to launch other activities or to finish this one.
 */
@Composable
fun AppSettingScreen() {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // The header Row paints white before it adds the status-bar inset, so the white reaches
        // behind the status bar and the 56dp height is measured below the inset. With a 24dp
        // inset, for example, the header is 80dp tall.
        Column(modifier = Modifier.fillMaxSize()) {

            // Header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.statusBars)
                    .height(56.dp)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is a 44dp tap target; it closes the page by finishing the activity reached
                // through the context.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clickable { (context as BaseActivity).finish() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.svg_nav_back),
                        contentDescription = "返回",
                        tint = Color(0xFF5E676E)
                    )
                }
                // Takes all the width between the back box and the trailing spacer, so the title
                // is centred within that space.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "系统设置",
                        color = Color(0xFF26292C),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // Matches the back box's 44dp so the centred title lands at the row's true middle.
                Spacer(modifier = Modifier.size(44.dp))
            }

            // weight(1f) gives the list all the height left below the header. The navigation-bar
            // inset padding keeps the last row clear of the system bar.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                item {
                    SettingItem(title = "系统缓存管理") {
                        CacheManagerActivity.launch(context)
                    }
                }
                // The same divider value is reused between each pair of rows.
                item(content = ComposableSingletonsAppSettingActKt.lambda_dividerItem)

                item {
                    // Reads the context inside the item to reach the hosting activity's logout
                    // dialog.
                    val itemContext = LocalContext.current
                    SettingItem(
                        title = "退出登录",
                        click = {
                            (itemContext as BaseActivity).showLogOutDialog()
                        }
                    )
                }
                item(content = ComposableSingletonsAppSettingActKt.lambda_dividerItem)

                item {
                    SettingItem(title = "系统权限管理") {
                        PermissionsManagerAct.launch(context)
                    }
                }
            }
        }
    }
}

/**
 * Builds one full-width white row. The title takes the remaining width and an arrow sits at the
 * end. clickable comes before the padding, so the padded area is tappable too. The arrow ends 28dp
 * from the right edge: 16dp of its own end padding plus the row's 12dp.
 */
@Composable
fun SettingItem(title: String, click: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { click() }
            .background(Color.White)
            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = Color(0xFF26292C),
            fontSize = 16.sp
        )
        Image(
            painter = painterResource(R.drawable.ic_small_next_right),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp)
        )
    }
}
