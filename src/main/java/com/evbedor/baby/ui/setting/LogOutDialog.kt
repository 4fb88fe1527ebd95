/*
 * Adds a logout confirmation to any BaseActivity, and only the positive button does the teardown.
 * It pauses playback, then removes the user's current_class_number entry, whose key is built from
 * the current userId (a userId of 42 gives current_class_number42). It then logs out, clears the
 * stored user, opens MainActivity and finishes this activity.
 */
package com.evbedor.baby.ui.setting

import com.evbedor.baby.BaseActivity
import com.evbedor.baby.BaseApplication
import com.evbedor.baby.constant.UserConfig
import com.evbedor.baby.dialog.AlertDialog
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.main.MainActivity
import com.evbedor.baby.utils.SPUtil

/**
 * 退出登录前确认；确认后停播、清掉登录信息，回到首页。
 */
fun BaseActivity.showLogOutDialog() {
    AlertDialog(this).builder().setTitle("退出登录")
        .setMsg("确定退出当前账号吗？")
        .setNegativeButton("取消", null)
        .setPositiveButton("退出") {
            BaseApplication.getInstance().pausePlayer()
            SPUtil.remove("current_class_number" + RetrofitMethods.getInstance().userId)
            RetrofitMethods.getInstance().logout()
            UserConfig.getInstance().clearUser()
            MainActivity.launch(this)
            finish()
        }.show()
}
