/*
 * Base activity for screens that record speech. initRecord calls OralManager's initKEngine,
 * creates the sound directory off the main thread and then checks the RECORD_AUDIO permission.
 * When the permission is missing, a rationale dialog or a direct request follows; a tip dialog
 * stays up while the system prompt shows and is dismissed when the result arrives. A denied result
 * shows a dialog whose only button finishes the activity.
 */
package com.evbedor.baby.mingzhu;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.PermissionRequestTipDialog;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.resources.MediaBaseActivity;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MediaOralBaseActivity extends MediaBaseActivity {
    private PermissionRequestTipDialog permissionRequestTipDialog;
    /**
     * Request code passed to requestPermissions and matched in doNext, so results of other
     * requests are ignored.
     */
    public static final int RECORD_AUDIO_REQ_CODE = 11;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initRecord() {
        OralManager.getInstance().initKEngine(MediaOralBaseActivity.this);
        // Runs on the computation scheduler; an exception thrown here reaches onError on the main
        // thread and is shown as a toast.
        Observable.create(emitter -> {
            File file = new File(getSoundParentPath());
            if (!file.exists()) {
                file.mkdirs();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
        // Runs right after subscribing, without waiting for the directory to be created.
        checkRequestPermission();
    }

    public void checkRequestPermission() {
        // Nothing happens when RECORD_AUDIO is already granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                new AlertDialog(this).builder()
                        .setMsg("跟读需要录音权限，请勾选该权限")
                        .setPositiveButton("", v -> {
                            requestPermission();
                        }).setNegativeButton("", v -> {
                    // Declining the rationale closes the activity without asking the system.
                    finish();
                }).setCancelable(false).show();
            } else {
                // No explanation needed; request the permission
                requestPermission();
            }
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        permissionRequestTipDialog = new PermissionRequestTipDialog(this,
                "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        // The tip dialog is shown before the system prompt and dismissed in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_AUDIO_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestTipDialog != null) {
            permissionRequestTipDialog.dismiss();
        }
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == RECORD_AUDIO_REQ_CODE) {
            // An empty result array, as when the request is interrupted, shows nothing; only the
            // first entry is checked since one permission is requested.
            if (grantResults.length != 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog(this).builder()
                        .setMsg("由于权限限制，可可英语不能正常使用，请在设置-应用-可可英语中开启录音权限")
                        .setPositiveButton("", v -> {
                            finish();
                        }).setCancelable(false).show();
            }
        }
    }

    protected String getSoundParentPath() {
        // Subclasses may override this to record into another directory.
        return FilePathManager.getInstance().getSoundPath();
    }
}
