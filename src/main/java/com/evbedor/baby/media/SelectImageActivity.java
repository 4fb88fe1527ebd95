/*
 * Hosts the image picker: show() stores the options in a static field and starts the activity, and
 * onCreate asks for storage read permission behind a tip dialog. Only when that permission is
 * granted does handleView put a SelectFragment built from those options into fl_content. The
 * fragment talks back through the Operator interface: it registers itself with setDataView, asks
 * for the camera with requestCamera and hears back through onOpenCameraSuccess or
 * onCameraPermissionDenied, and closes the screen with onBack. The options live in static state,
 * so show() must run before the activity is created, and onDestroy clears them.
 */
package com.evbedor.baby.media;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.DialogHelper;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.media.config.SelectOptions;
import com.evbedor.baby.media.contract.SelectImageContract;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.tbruyelle.rxpermissions.RxPermissions;

public class SelectImageActivity extends BaseActivity implements SelectImageContract.Operator {
    private static final int RC_CAMERA_PERM = 3;
    private static final int RC_EXTERNAL_STORAGE = 4;//相册
    /**
     * Static so show() can hand options to the next instance without putting them in the Intent;
     * it is reset to null in onDestroy.
     */
    private static SelectOptions mOption;
    public static final String KEY_CONFIG = "config";
    private RxPermissions rxPermissions;
    /**
     * Set by the fragment through setDataView and null until then, which is why both permission
     * callbacks check it before use.
     */
    private SelectImageContract.View mView;

    public static void show(Context context, SelectOptions options) {
        mOption = options;
        Intent intent = new Intent(context, SelectImageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        rxPermissions = new RxPermissions(this);
        requestExternalStorage();
    }


    @Override
    public void requestCamera() {
        // The tip dialog stays up while the system prompt is shown and is dismissed in onNext
        // whichever way the user answers.
        PermissionRequestTipDialog requestTipDialog = new PermissionRequestTipDialog(this, "相机权限使用说明", "示例应用正在向您获取“相机”权限，同意后用于为您提供拍照设置头像服务。");
        requestTipDialog.show();
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new SimpleSubscriber<Boolean>() {

            @Override
            public void onNext(Boolean granted) {
                requestTipDialog.dismiss();
                if (granted) {
                    if (mView != null) {
                        mView.onOpenCameraSuccess();
                    }
                } else {
                    if (mView != null) {
                        mView.onCameraPermissionDenied();
                    }
                    // On denial, after telling the view, a confirm dialog is shown whose positive
                    // button opens the system application settings list; the other button's
                    // handler is empty.
                    DialogHelper.getConfirmDialog(getThis(), "", "没有权限, 你需要去设置中开启相机权限.",
                            "去设置", "取消", false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_SETTINGS));
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void requestExternalStorage() {
        PermissionRequestTipDialog requestTipDialog = new PermissionRequestTipDialog(this, "存储权限使用说明", "示例应用将申请获取您的存储权限，以服务文件下载、管理、清理等相关功能。");
        requestTipDialog.show();
        // If storage is refused nothing more happens, so fl_content stays empty; the mView null
        // check keeps a later grant from replacing a fragment that has already registered itself.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean granted) {
                requestTipDialog.dismiss();
                if (granted) {
                    if (mView == null) {
                        handleView();
                    }
                }
            }
        });
    }


    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void setDataView(SelectImageContract.View view) {
        mView = view;
    }

    @Override
    protected void onDestroy() {
        mOption = null;
        super.onDestroy();
    }

    private void removeView() {
        if (mView == null) return;
        try {
            getSupportFragmentManager().beginTransaction().remove((Fragment) mView).commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleView() {
        try {
            // commitNowAllowingStateLoss runs the replace at once and does not fail if state was
            // already saved; any other exception is printed and swallowed.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, SelectFragment.newInstance(mOption)).commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
