/*
 * Shows and edits the signed-in user's account. initData fills the screen from UserConfig on every
 * resume. Two toggles bind or unbind external accounts, a new avatar is uploaded only after a
 * server content check, the user can pick a level, and account deletion is routed by a status
 * fetched once in onCreate. Server calls go through RetrofitMethods, and their onNext callbacks
 * update both the local userInfo copy and UserConfig so the two stay in step. levelList and
 * userStatus are filled by asynchronous requests started in onCreate, so taps that come before
 * those responses see null or 0.
 */
package com.evbedor.baby.ui.login;

import Decoder.BASE64Encoder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.ShareBaseActivity;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.dialog.GradleChooseDialog;
import com.evbedor.baby.dialog.SyncDataDialog;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.ali.OSSProvider;
import com.evbedor.baby.libalioss.PictureUpload;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.baby.media.SelectImageActivity;
import com.evbedor.baby.media.config.SelectOptions;
import com.evbedor.baby.ui.cancellation.DeleteAccountActivity;
import com.evbedor.baby.ui.cancellation.DeleteAccountWaitingActivity;
import com.evbedor.baby.ui.class_.ClassHomeActivity;
import com.evbedor.baby.ui.login.bind.BindPhoneActivity;
import com.evbedor.baby.ui.login.bind.ChangeBindActivity;
import com.evbedor.baby.ui.login.password.ChangePasswordActivity;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ToggleButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both toggles and for GradleChooseDialog results; the view fields below
 * are filled by UserCenterActivity_ViewBinding when ButterKnife.bind runs.
 */
public class UserCenterActivity extends ShareBaseActivity implements ToggleButton.OnToggleChanged, GradleChooseDialog.LevelListener {
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.divider_phone)
    View mDividerPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.divider_email)
    View mDividerEmail;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.ll_email)
    LinearLayout mLlEmail;
    @BindView(R.id.divider_password)
    View mDividerPassword;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.tb_weixin)
    ToggleButton mTbWeixin;
    @BindView(R.id.tb_qq)
    ToggleButton mTbQq;
    @BindView(R.id.bind_phone)
    RelativeLayout mBindPhone;
    @BindView(R.id.ll_class)
    LinearLayout mLlClass;

    @BindView(R.id.bindQqContainer)
    RelativeLayout mBindQqContainer;

    @BindView(R.id.bindWxContainer)
    RelativeLayout mBindWxContainer;

    @BindView(R.id.tv_gradle_name)
    TextView tvGradleName;


    /**
     * Profile copy reread from UserConfig in initData; the bind, unbind and avatar callbacks write
     * into it as well as into UserConfig.
     */
    private UserInfo userInfo;

    /**
     * Account cancellation status from getCancelStatus: 0 opens DeleteAccountActivity, 1 the
     * waiting screen, 2 a refusal toast. It stays 0 until the response arrives, or if parsing
     * fails.
     */
    public int userStatus;

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        // Binding must follow setContentView, because the one-argument binding looks views up from
        // the window's decor view.
        ButterKnife.bind(this);
        mTbWeixin.setOnToggleChanged(this);
        mTbQq.setOnToggleChanged(this);
        // When isXuesi is set, the QQ and WeChat bind rows and the class entry are hidden before
        // any data loads.
        if (BaseApplication.isXuesi) {
            mBindQqContainer.setVisibility(View.GONE);
            mBindWxContainer.setVisibility(View.GONE);
            mLlClass.setVisibility(View.GONE);
        }
        // Fetched once per creation. A missing or non-numeric cancel_status is caught and only
        // printed, which leaves userStatus unchanged.
        RetrofitMethods.getInstance().getCancelStatus(new RetrofitSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject != null)
                    try {
                        JsonPrimitive asJsonPrimitive = jsonObject.getAsJsonPrimitive("cancel_status");
                        int status = asJsonPrimitive.getAsInt();
                        userStatus = status;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });
        initTitleGradle();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits made in ChangeUserNameActivity, ChangeBindActivity
        // or BindPhoneActivity appear when the user returns.
        initData();
    }

    private void initData() {
        userInfo = UserConfig.getInstance().getUserInfo();
        mTvUserName.setText(userInfo.username);
        // Masks the middle six of eleven consecutive digits, so 13812345678 becomes 138******78; a
        // number without such a run is shown unchanged.
        mTvPhone.setText(userInfo.mobile.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2"));
        mTvEmail.setText(userInfo.email);
        Images.getInstance().displayHeader(userInfo.icon, mUserIcon);
        setLayoutVisibility();
        // Each toggle is on exactly when a nickname is stored for that account.
        mTbQq.setToggle(!TextUtils.isEmpty(userInfo.qq));
        mTbWeixin.setToggle(!TextUtils.isEmpty(userInfo.weixin));
    }

    private void initTitleGradle() {
        // Requests levels with argument 1. The returned list is stored both in GradleConfigManager
        // and in levelList, which the ll_gradle dialog reads; a null entity leaves both untouched.
        RetrofitMethods.getInstance().getUserGradleLevel(new ProgressSubscriber<GradleLevelEntity>() {
            @Override
            public void onNext(GradleLevelEntity entity) {
                if (entity == null) {
                    return;
                }
                GradleConfigManager.getInstance().setUserLevelList(entity.levelList);
                levelList = entity.levelList;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, 1);
    }


    /**
     * The password row is always hidden while its divider stays visible. A mobile number takes
     * precedence: it shows the phone row and hides the email row and the bind-phone entry. With
     * only an email, the email row and the bind-phone entry show instead. With neither, the
     * visibilities stay as they were.
     */
    private void setLayoutVisibility() {
        mDividerPassword.setVisibility(View.VISIBLE);
        mLlPassword.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(userInfo.mobile)) {
            mDividerPhone.setVisibility(View.VISIBLE);
            mLlPhone.setVisibility(View.VISIBLE);
            mDividerEmail.setVisibility(View.GONE);
            mLlEmail.setVisibility(View.GONE);
            mBindPhone.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(userInfo.email)) {
            mDividerEmail.setVisibility(View.VISIBLE);
            mLlEmail.setVisibility(View.VISIBLE);
            mDividerPhone.setVisibility(View.GONE);
            mLlPhone.setVisibility(View.GONE);
            mBindPhone.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onOauthSuccess(ExternalInfo info) {
        // flag is set before info is serialized by JsonFactory, so the request body carries 3.
        info.flag = 3;
        RetrofitMethods.getInstance().bindOther(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                // open type 5 is QQ, 7 is WeChat
                switch (info.openType) {
                    case 5:
                        mTbQq.setToggleOn();
                        userInfo.qq = info.nickname;
                        UserConfig.getInstance().setUserQq(info.nickname);
                        break;

                    case 7:
                        mTbWeixin.setToggleOn();
                        userInfo.weixin = info.nickname;
                        UserConfig.getInstance().setUserWeixin(info.nickname);
                        break;

                    // Any other open type returns before the success toast, and the toggle stays
                    // where onToggle reverted it.
                    default:
                        return;
                }
                showToast("绑定成功");
            }
        }, JsonFactory.toJsonTree(info));
    }

    /**
     * Single handler for every clickable row; UserCenterActivity_ViewBinding forwards each of
     * these ids here.
     */
    @OnClick({R.id.logout, R.id.ll_phone, R.id.ll_email, R.id.ll_password, R.id.ll_user_name, R.id.title_goback,
            R.id.ll_user_icon, R.id.bind_phone, R.id.sync_data, R.id.ll_gradle, R.id.ll_class, R.id.rl_delete_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                // Player errors are swallowed so that they cannot stop the logout steps below.
                try {
                    BaseApplication.getInstance().player.reset();
                } catch (Exception e) {
                }
                // The key is "current_class_number" plus the current userId, so userId 42 gives
                // current_class_number42. It is removed before logout() and clearUser() are
                // called.
                SPUtil.remove("current_class_number" + RetrofitMethods.getInstance().userId);
                RetrofitMethods.getInstance().logout();
                UserConfig.getInstance().clearUser();
                MainActivity.launch(this);
                finish();
                break;
            case R.id.sync_data: {
                SyncDataDialog dialog = new SyncDataDialog();
                dialog.syncData(null);
            }
            break;
            case R.id.ll_phone:
                // Type 2 carries the mobile number and type 1 the email; ChangeBindActivity
                // receives the current value to be changed.
                ChangeBindActivity.launch(this, 2, userInfo.mobile);
                break;
            case R.id.ll_email:
                ChangeBindActivity.launch(this, 1, userInfo.email);
                break;
            case R.id.ll_password:
                ChangePasswordActivity.launch(this);
                break;

            case R.id.ll_user_name:
                ChangeUserNameActivity.launch(this);
                break;

            case R.id.title_goback:
                finish();
                break;

            case R.id.ll_user_icon: {
                // Asks for a single image, allows the camera and crops to 500 by 500; the callback
                // passes the first selected path to updateImage.
                SelectImageActivity.show(this, new SelectOptions.Builder()
                        .setSelectCount(1)
                        .setHasCam(true)
                        .setCrop(500, 500)
                        .setCallback(ss -> updateImage(ss[0])).build());
            }
            break;
            case R.id.bind_phone:
                BindPhoneActivity.launch(this);
                break;
            case R.id.ll_gradle:
                // levelList is still null if initTitleGradle has not returned yet; the result
                // comes back through setLevelSuccess or setLevelFail.
                GradleChooseDialog dialog = new GradleChooseDialog(this, levelList).build();
                dialog.setLevelListener(this);
                dialog.show();
                break;

            case R.id.ll_class:
                ClassHomeActivity.launch(this);
                break;
            case R.id.rl_delete_account: {
                // Values other than 0, 1 and 2 do nothing.
                switch (userStatus) {
                    case 1: {
                        DeleteAccountWaitingActivity.launch(this);
                    }
                    break;

                    case 0: {
                        DeleteAccountActivity.launch(this);
                    }
                    break;
                    case 2: {
                        showToast("您的账户有订单记录，暂不支持注销账户。");
                    }
                    break;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Level options filled by initTitleGradle and handed to GradleChooseDialog.
     */
    List<GradleLevelEntity.LevelListBean> levelList;

    /**
     * Runs in two stages. First the whole file is Base64-encoded, line breaks are stripped, and
     * the result is sent to customerContentcheck with type 2. Only when that check succeeds is the
     * file uploaded through PictureUpload. A path that BitmapFactory cannot decode returns before
     * any dialog or request.
     */
    private void updateImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        String logoPath = "";

        showProgressDialog();
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized to the file length and filled by a single read.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            fis.close();
            logoPath = new BASE64Encoder().encode(buffer).replace("\n", "");
        } catch (IOException e) {
            // A read error is only logged; the content check request is still sent.
            Log.d("Logger", "审核文件异常:" + e);
        }

        RetrofitMethods.getInstance().customerContentcheck(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                PictureUpload ins = PictureUpload.getInstance(UserCenterActivity.this, OSSProvider.getInstance(1));
                Map data = new HashMap();
                // userId is left-padded with zeros to nine characters and cut into pieces of 3, 2,
                // 2 and 2. For example, 12345 becomes 000012345 and gives the key
                // data/avatar/000/01/23/45_avatar_big.jpg.
                StringBuilder sb = new StringBuilder(userId);
                while (sb.length() < 9)
                    sb.insert(0, "0");
                String fileName = sb.substring(7, 9) + "_avatar_big.jpg";
                data.put(MessageFormat.format("data/avatar/{0}/{1}/{2}/{3}", sb.substring(0, 3), sb.substring(3, 5), sb.substring(5, 7), fileName), path);
                // Points the cached image for the current icon URL at the local file, so
                // displayHeader shows the new picture after the upload.
                Images.getInstance().setCacheFile(getThis(), userInfo.icon, path);
                showProgressDialog();
                // In the callback, map holds successful uploads and list holds failed ones. Toasts
                // and view updates are wrapped in runOnUiThread. If both are empty, only the
                // progress dialog is closed.
                ins.setDatas("pickekenet", data, (map, list) -> {
                    closeProgressDialog();
                    if (map.size() > 0) {
                        runOnUiThread(() -> {
                            showToast("头像上传成功");
                            closeProgressDialog();
                            Images.getInstance().displayHeader(userInfo.icon, mUserIcon);
                            // Reports task 14 as done; the response is ignored.
                            RetrofitMethods.getInstance().setTaskSuccess(new RetrofitSubscriber<JsonElement>() {
                                @Override
                                public void onNext(JsonElement jsonElement) {

                                }
                            }, 14);
                        });

                    } else if (list.size() > 0) {
                        closeProgressDialog();
                        runOnUiThread(() -> showToast("头像审核不合格，请更换后再试"));
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeProgressDialog();
                runOnUiThread(() -> showToast("头像审核不合格，请更换后再试"));
            }
        }, logoPath, 2);
    }

    @Override
    public void onToggle(final ToggleButton toggleButton, boolean toggleOn) {
        if (toggleOn) {
            toggleButton.setToggleOff(false);
            if (toggleButton == mTbWeixin)
                externalLogin(SHARE_MEDIA.WEIXIN);
            else if (toggleButton == mTbQq)
                externalLogin(SHARE_MEDIA.QQ);
        } else {
            toggleButton.setToggleOn(false);
            int openType = 0;
            if (toggleButton == mTbQq)
                openType = 5;
            else if (toggleButton == mTbWeixin)
                openType = 7;
            else
                return;

            RetrofitMethods.getInstance().unBindOther(new ProgressSubscriber<JsonElement>() {
                @Override
                public void onNext(JsonElement jsonElement) {
                    // After the server confirms the unbind, the toggle goes off and the nickname
                    // is cleared in both UserConfig and userInfo, so the next initData also keeps
                    // the toggle off.
                    toggleButton.setToggleOff(false);
                    showToast("解绑成功");
                    if (toggleButton == mTbQq) {
                        UserConfig.getInstance().setUserQq(null);
                        userInfo.qq = null;
                    } else if (toggleButton == mTbWeixin) {
                        UserConfig.getInstance().setUserWeixin(null);
                        userInfo.weixin = null;
                    }
                }
            }, openType);
        }
    }

    @Override
    public void setLevelSuccess(String name, int level) {
        tvGradleName.setText(name);
        // Stores both the level number and its display name alongside the label shown here.
        GradleConfigManager.getInstance().setUserLevel(level,name);
    }

    @Override
    public void setLevelFail() {
        ToastUtils.showShortToast("设置失败");
    }
}
