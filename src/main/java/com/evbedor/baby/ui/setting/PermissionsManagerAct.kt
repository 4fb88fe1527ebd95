package com.evbedor.baby.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.evbedor.baby.BaseActivity

class PermissionsManagerAct : BaseActivity() {

    companion object {
        /**
         * 启动系统权限管理页面
         * @param context 上下文
         */
        fun launch(context: Context) {
            // The context must be able to start activities directly; no FLAG_ACTIVITY_NEW_TASK is
            // added.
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
                onBack = {
                    finish()
                },
            )
        }
    }
}
