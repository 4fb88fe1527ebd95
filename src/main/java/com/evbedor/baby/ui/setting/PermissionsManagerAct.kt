/*
 * Shows a permissions page that sends the user to Android's system settings rather than requesting
 * permissions itself. PermissionsManagerAct sets PermissionsManagerScreen as its content and
 * finishes when the back button is pressed. The screen stacks a top bar, an intro sentence naming
 * the app, and a list of permission rows. Each row and the closing link call one of two helpers
 * that start a Settings intent: the location row opens the device location settings, and every
 * other entry opens this app's details page. If starting those intents fails, the failure is
 * logged and otherwise ignored.
 */
package com.evbedor.baby.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbedor.baby.BaseActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.AppUtils
import com.evbedor.baby.R

/**
 * Hosts PermissionsManagerScreen and wires its back callback to finish().
 */
class PermissionsManagerAct : BaseActivity() {

    companion object {
        /**
         * 启动系统权限管理页面
         * @param context 上下文
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, PermissionsManagerAct::class.java))
        }
    }

    /**
     * 初始化系统权限管理页面
     * @param savedInstanceState 恢复数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PermissionsManagerScreen(
                onNavigateBack = {
                    finish()
                },
            )
        }
    }
}

/**
 * Opens the system details page for this app, identified by a package URI built from packageName.
 * The camera, photo and microphone rows and the bottom link all land here. FLAG_ACTIVITY_NEW_TASK
 * lets the start work from a context that is not an activity. Any exception, such as no activity
 * handling the action, is logged and swallowed, so the tap then does nothing visible.
 */
private fun openAppDetails(context: Context) {
  try {
    val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = android.net.Uri.fromParts("package", context.packageName, null)
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  } catch (e: Exception) {
    android.util.Log.e("PermissionsManager", "Failed to open app details", e)
  }
}

/**
 * Opens the device-wide location settings rather than this app's page. It uses the same flag and
 * the same log-and-ignore handling as openAppDetails.
 */
private fun openLocationSettings(context: Context) {
  try {
    val intent = android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  } catch (e: Exception) {
    android.util.Log.e("PermissionsManager", "Failed to open location settings", e)
  }
}

/**
 * Places the top bar, the intro and the list in one column, where the list fills whatever height
 * the other two leave. statusBarsPadding moves the bar below the status bar, and the Surface
 * colour shows behind it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionsManagerScreen(onNavigateBack: () -> Unit) {
  Surface(modifier = Modifier.fillMaxSize(), color = colorResource(id = R.color.skin_background_inner)) {
    Column(modifier = Modifier.fillMaxSize()) {
      TopAppBar(
        title = ComposableSingletonsPermissionsManagerActKt.lambda_titleLambda,
        modifier = Modifier.statusBarsPadding(),
        navigationIcon = {
          IconButton(onClick = onNavigateBack, content = ComposableSingletonsPermissionsManagerActKt.lambda_backIconLambda)
        },
        actions = ComposableSingletonsPermissionsManagerActKt.lambda_topBarSpacerLambda,
        colors = TopAppBarDefaults.topAppBarColors(
          containerColor = colorResource(id = R.color.skin_background_inner),
          navigationIconContentColor = colorResource(id = R.color.skin_text_color_1),
          titleContentColor = colorResource(id = R.color.skin_text_color_1)
        )
      )
      
      DescriptionSection()
      PermissionList()
    }
  }
}

@Composable
fun DescriptionSection() {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .background(colorResource(id = R.color.skin_background_outer))
      .padding(horizontal = 16.dp, vertical = 12.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // Only the app name, fetched from AppUtils at composition time, gets the green_neutral span.
    // The text around it takes the Text colour set below.
    val text = buildAnnotatedString {
      append("为保证产品与功能的使用，")
      withStyle(style = SpanStyle(color = colorResource(id = R.color.green_neutral))) {
        append(AppUtils.getAppName())
      }
      append("在特定场景下向你申请以下权限")
    }
    Text(
      text = text,
      color = colorResource(id = R.color.skin_text_color_common),
      fontSize = 13.sp,
      lineHeight = 18.sp
    )
  }
}

@Composable
fun PermissionList() {
  val context = LocalContext.current
  // Each pair maps a row label to the settings screen it opens. remember builds the list once, so
  // the click lambdas keep the context captured at the first composition.
  val items = remember {
    listOf(
      "位置" to { openLocationSettings(context) },
      "照相机" to { openAppDetails(context) },
      "相册" to { openAppDetails(context) },
      "麦克风" to { openAppDetails(context) }
    )
  }

  LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 8.dp)) {
    // Rows are looked up by index and split into label and action, so list order is display order.
    items(items.size) { index ->
      val (name, onClick) = items[index]
      PermissionItem(name = name, onClick = onClick)
    }

    // A single trailing item holds a 24dp gap, the system-settings link (same target as the camera
    // row), and then a bottom spacer with navigation-bar padding.
    item {
      Spacer(modifier = Modifier.height(24.dp))
      SystemSettingsButton(onClick = { openAppDetails(context) })
      Spacer(modifier = Modifier.height(40.dp).navigationBarsPadding())
    }
  }
}

/**
 * Each 59dp row is tappable across its full width. The weighted spacer pushes the hint text and
 * arrow to the right edge. A divider follows every row, the last one included.
 */
@Composable
fun PermissionItem(name: String, onClick: () -> Unit) {
  Column {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .height(59.dp)
        .clickable(onClick = onClick),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = name,
        modifier = Modifier.padding(start = 16.dp),
        color = colorResource(id = R.color.skin_text_color_1),
        fontSize = 16.sp
      )
      Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
      Text(
        text = "去设置",
        color = colorResource(id = R.color.skin_text_color_2),
        fontSize = 14.sp
      )
      Image(
        painter = painterResource(id = R.drawable.ic_small_next_right),
        contentDescription = null,
        modifier = Modifier
          .padding(end = 16.dp)
          .size(24.dp)
      )
    }
    HorizontalDivider(
      modifier = Modifier.padding(horizontal = 16.dp),
      thickness = 0.5.dp,
      color = Color(0x0A000000)
    )
  }
}

/**
 * The horizontal padding sits outside clickable, so the tap area is inset 16dp from each side. The
 * vertical 8dp comes after clickable and lies inside it, which enlarges the tap target around the
 * text.
 */
@Composable
fun SystemSettingsButton(onClick: () -> Unit) {
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp)
      .clickable(onClick = onClick)
      .padding(vertical = 8.dp),
    contentAlignment = Alignment.CenterStart
  ) {
    Text(
      text = "系统权限设置",
      color = colorResource(id = R.color.green_neutral),
      fontSize = 15.sp
    )
  }
}
