/*
 * Handles a permission request result: it closes the tip dialog, then starts voice recording if
 * permission was granted, or shows a long toast saying recording permission is missing.
 */
package com.evbedor.baby.partner_training

import com.evbedor.baby.dialog.PermissionRequestTipDialog
import com.evbedor.baby.observa.SimpleSubscriber
import com.evbedor.baby.utils.ToastUtils

class RequestPermissionSubscriber(
    private val permissionRequestTipDialog: PermissionRequestTipDialog,
    private val act: AIPartnerTrainingDetailAct,
) : SimpleSubscriber<Any>() {
    override fun onNext(result: Any?) {
        // Casts the untyped result to Boolean and passes it to the overload below.
        onNext(result as Boolean)
    }

    fun onNext(granted: Boolean) {
        permissionRequestTipDialog.dismiss()
        if (granted) {
            act.recordVoice()
        } else {
            ToastUtils.showLongToast("没有录音权限！")
        }
    }
}
