/*
 * Runs the login request and everything that follows it, through one shared instance that
 * remembers the calling activity. getInstance stores that activity. sendLoginRequest posts the
 * login parameters and hands the result to loginSuccess. loginSuccess saves the user, routes to
 * the main screen or to grade selection, then fetches VIP status and broadcasts login-change
 * events over RxStation. enterMain and enterMainFromInit finish screens and clear the stored
 * activity, so getInstance must be called with an activity again before the next request.
 */
package com.evbedor.baby.ui.login;

import com.google.gson.JsonElement;
import com.renvatec.sdk.init.manager.PdpSDKManager;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.entity.MembershipEntity;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.httpmodel.ResEntity;
import com.evbedor.baby.main.GuideChooseGradeActivity;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.db.GuideChooseManager;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.manager.UserSaveManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.utils.SPUtil;

public class LoginManager {
    public static final String LOGIN_STATUS_TOKEN_INVALID = "login_status_token_invalid";
    public static final String LOGIN_STATUS_CHANGE = "login_status_change";
    /**
     * Eagerly created singleton. Each getInstance call overwrites the activity, so the last caller
     * wins, and the activity stays referenced until clear runs.
     */
    private static final LoginManager loginManager = new LoginManager();
    private BaseActivity activity;

    public static LoginManager getInstance(BaseActivity activity) {
        loginManager.activity = activity;
        return loginManager;
    }

    public void clear() {
        activity = null;
    }

    public void sendLoginRequest(JsonElement loginParams, final int loginType) {
        if (activity != null) {
            // The progress dialog is shown only if an activity is stored; it is closed in
            // onCompleted.
            activity.showProgressDialog();
        }
        RetrofitMethods.getInstance().login(new RetrofitSubscriber<ResEntity<UserInfo>>() {
            @Override
            public void onNext(ResEntity<UserInfo> userInfoResEntity) {
                loginSuccess(userInfoResEntity, loginType);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (activity != null) {
                    activity.closeProgressDialog();
                }
            }
        }, loginParams);
    }

    public void loginSuccess(ResEntity<UserInfo> info, int loginType) {
        // The user data is stored before the code check, so even a check-code response saves it.
        BaseApplication.getInstance().setUserInfo(info.data);
        UserSaveManager.getInstance().saveInfo(info.data);
        // A check-code response only closes the login screens and returns early: no navigation, no
        // saved mobile, no toast and no VIP query.
        if (info.code == CheckLoginHelper.CHECK_CODE) {
            LoginActivity loginActivity = AppManager.getActivity(LoginActivity.class);
            if (loginActivity != null)
                loginActivity.finish();
            OneKeyLoginActivity oneKeyLoginActivity = AppManager.getActivity(OneKeyLoginActivity.class);
            if (oneKeyLoginActivity != null)
                oneKeyLoginActivity.finish();
            return;
        }
        try {
            // A uid that already has a grade choice recorded goes straight on; otherwise the user
            // is sent to pick a grade first.
            if (GuideChooseManager.getInstance().queryGuideGradleById(info.data.uid)) {
                enterMain();
            } else {
                GuideChooseGradeActivity.launch(activity, info.data, false);
            }
            // Only login types 1 and 4 remember the mobile number under "last_login_mobile".
            if (loginType == 1 || loginType == 4) {
                SPUtil.put("last_login_mobile", info.data.mobile);
            }
            PdpSDKManager.INSTANCE.login(info.data.uid);
            // After enterMain, clear has set activity to null, so this call throws. The catch
            // below then shows nothing; the mobile save and the SDK login above have already run.
            activity.showToast("登录成功");
        } catch (Exception e) {
            if (null != activity)
                activity.showToast("登录失败，请稍后重试");
        }
        // This query runs whether or not the try block succeeded. Success updates membership and
        // sends three bus events; an error resets membership and reopens login.
        RetrofitMethods.getInstance().isVip(new RetrofitSubscriber<MembershipEntity>() {
            @Override
            public void onNext(MembershipEntity membershipEntity) {
                MembershipManager.getInstance().updateInfo(membershipEntity);
                RxStation.bus(LOGIN_STATUS_CHANGE).send(LOGIN_STATUS_CHANGE);
                RxStation.bus("yuwen_home_course_change").send("yuwen_home_course_change");
                RxStation.bus("shuxue_home_course_change").send("shuxue_home_course_change");
            }

            @Override
            public void onError(Throwable e) {
                MembershipManager.getInstance().defaultStatus();
                LoginActivity.launchLogin();
            }
        });

    }

    /**
     * Launches nothing itself. It finishes any open login screens so the activity beneath shows,
     * then clears the stored activity. It does nothing if no activity is stored.
     */
    public void enterMain() {
        if (activity != null) {
            LoginActivity loginActivity = AppManager.getActivity(LoginActivity.class);
            if (loginActivity != null)
                loginActivity.finish();
            OneKeyLoginActivity oneKeyLoginActivity = AppManager.getActivity(OneKeyLoginActivity.class);
            if (oneKeyLoginActivity != null) {
                oneKeyLoginActivity.finish();
            }
            clear();
        }
    }

    /**
     * Starts MainActivity from the stored activity, then finishes that activity and clears it. It
     * does nothing when none is stored.
     */
    public void enterMainFromInit() {
        if (null != activity) {
            MainActivity.launch(activity);
            activity.finish();
            clear();
        }

    }
}
