package com.evbedor.baby.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbedor.baby.BaseActivity

class AppSettingAct : BaseActivity() {

    companion object {
        /**
         * 启动应用设置
         * @param context 上下文
         */
        @JvmStatic
        fun launch(context: Context) {
            // The context must be able to start activities directly; no FLAG_ACTIVITY_NEW_TASK is
            // added.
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
        // The whole page is drawn by Compose; no XML layout is inflated.
        setContent {
            AppSettingScreen()
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
