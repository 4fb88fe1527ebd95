package com.evbedor.baby.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvatec.sdk.callback.DownloadCallback
import com.renvatec.sdk.nb_tools.download.error.DownloadError
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.R
import com.evbedor.baby.main.viewmodels.AIHomeViewModel
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.theme.skin_background_inner
import com.evbedor.baby.utils.RJSDKView
import com.evbedor.baby.utils.ToastUtils

class AIHomeFragment : BaseFragment() {

    @Composable
    fun EmptyListView(name: String) {
        // 列表为空时的布局
        val shape = RoundedCornerShape(16.dp)
        // Fixed 440dp panel with only the top corners rounded. The background image fills it,
        // scaled to its width.
        Box(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                )
                .background(
                    colorResource(skin_background_inner),
                )
                .fillMaxWidth()
                .height(440.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.bg_ai_home_bottom),
                contentDescription = null,
                modifier = Modifier.matchParentSize(), // 图片填充整个 Box
                contentScale = ContentScale.FillWidth,
            )
            // Modifier order matters here. The first padding acts as an outer margin, the shadow
            // sits before clip so it is not cut off, and the last padding is inner spacing inside
            // the background.
            Box(
                modifier = Modifier
                    .fillMaxSize() // 填充父容器
                    .padding(16.dp) // 外边距
                    .shadow(
                        2.dp, shape
                    ) // 阴影
                    .clip(shape) // 圆角
                    .background(
                        colorResource(skin_background_inner),
                    )
                    .padding(16.dp) // 内边距
                    , contentAlignment = Alignment.Center // 内容居中
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.svg_ic_no_data),
                        contentDescription = null,
                        modifier = Modifier.size(178.dp, 160.dp) // 调整图标大小
                    )
                    Text(
                        text = name,
                        color = colorResource(R.color.skin_text_color_common),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

    /**
     * Opens the book through RJSDKView and routes download start, progress and finish to the
     * English or Chinese progress state in vm.
     */
    fun openDiandu(courseBook: CourseBook, vm: AIHomeViewModel) {
        RJSDKView.openBook(requireActivity(), courseBook, object : DownloadCallback{
            override fun onDownloadStart(bookId: String) {
                super.onDownloadStart(bookId)
                // subject is read each time a callback fires, not when openDiandu is called. Only
                // 0 (English) and 1 (Chinese) update an indicator, and any other value updates
                // nothing.
                if (subject == 0) {
                    // 正在下载课程资源
                    vm.showEnglishDownloadProgress(true)
                } else if (subject == 1) {
                    // 正在下载课程资源
                    vm.showChineseDownloadProgress(true)
                }
            }

            override fun onDownloadProgress(bookId: String, progress: Int) {
                super.onDownloadProgress(bookId, progress)
                if (subject == 0) {
                    // Converts a percentage to a 0..1 fraction, so 45 becomes 0.45.
                    vm.updateEnglishDownloadProgress(progress / 100f)
                } else if (subject == 1) {
                    vm.updateChineseDownloadProgress(progress / 100f)
                }
            }

            override fun onDownloadFinish(bookId: String) {
                super.onDownloadFinish(bookId)
                if (subject == 0) {
                    vm.showEnglishDownloadProgress(false)
                } else if (subject == 1) {
                    vm.showChineseDownloadProgress(false)
                }
            }

            // Every error shows the same message, and downloadError is not inspected.
            override fun onDownloadError(bookId: String, downloadError: DownloadError) {
                super.onDownloadError(bookId, downloadError)
                // 绑定设备过多，请联系客服
                ToastUtils.showLongToast("绑定设备过多，请联系客服")
            }
        })
    }

    // 切换主页面的标题
    private fun updateHomeTitle(courseShortName: String) {
        // Sets a View's text on MainActivity, so this must run on the main thread.
        AppManager.getActivity(MainActivity::class.java).binding.tvGradle.text = courseShortName
    }
}
