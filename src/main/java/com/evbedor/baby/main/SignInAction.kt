/*
 * Handles a sign-in tap: a toast is shown when daySign is 1 or dayTime falls short of the plan,
 * otherwise the view model signs in.
 */
package com.evbedor.baby.main

import com.evbedor.baby.main.viewmodels.AIHomeViewModel

internal class SignInAction(
    private val daySign: Int,
    private val fragment: AIHomeFragment,
    private val dayTime: Int,
    private val planTime: Int,
    private val vm: AIHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        if (daySign == 1) {
            fragment.showToast("今日已打卡")
        } else if (dayTime < planTime * 60) {
            fragment.showToast("今日学习时长不够")
        } else {
            vm.signIn()
        }
    }
}
