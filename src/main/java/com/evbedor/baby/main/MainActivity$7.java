/*
 * Handles the membership request made by MainActivity.refreshVip. A reply updates
 * MembershipManager, and a member whose expireNotice is 1 to 5 gets the renewal dialog with that
 * many days; 0 or 6 shows nothing. An error resets the membership to its default status.
 */
package com.evbedor.baby.main;

import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.login.LoginActivity;

class MainActivity$7 extends RetrofitSubscriber<MembershipEntity> {
    MainActivity$7(MainActivity activity) {
        this.activity = activity;
    }

    public void onNext(MembershipEntity membershipEntity) {
        MembershipManager.getInstance().updateInfo(membershipEntity);
        if (MembershipManager.getInstance().isMembership()
                && membershipEntity.expireNotice > 0
                && membershipEntity.expireNotice <= 5) {
            MainActivity._$$Nest$mshowVipExpireDialog(activity, membershipEntity.expireNotice);
        }
    }

    public void onError(Throwable e) {
        MembershipManager.getInstance().defaultStatus();
        // currentFragmentIndex holds the selected tab's view id, so both checks mean the mine tab
        // is showing. Only then does the bus report the invalid token, a toast appear and login
        // open.
        if (activity.currentFragmentIndex == activity.binding.rlMine.getId()) {
            RxStation.bus("login_status_change").send("login_status_token_invalid");
        }
        if (activity.currentFragmentIndex == activity.binding.rlMine.getId()) {
            activity.showToast("登录失效，请重新登录");
            LoginActivity.launchLogin();
        }
    }

    final MainActivity activity;
}
