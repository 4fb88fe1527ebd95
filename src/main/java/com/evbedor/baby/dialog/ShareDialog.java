/*
 * Builds a bottom-anchored share sheet and hands the chosen platform and content to ShareManager.
 * The static factories each fill an AppShareEntity with a title, a description and usually a logo
 * and the app download URL, then chain setters onto a new dialog. Builder-style setters store an
 * entity, type, image, callback and extra params, all of which are read only when a platform
 * button is tapped. onClick maps the button to a SHARE_MEDIA value, asks for storage permission
 * first for QQ, then share sends either the image or the entity and closes the dialog.
 */
package com.evbedor.baby.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

/**
 * 底部分享对话框
 */
public class ShareDialog implements View.OnClickListener {
    /**
     * When non-null, share sends only this bitmap through ShareManager.shareImage; appShareEntity,
     * shearType and params are then not passed on.
     */
    Bitmap shareImage;
    /**
     * Passed through unchanged to ShareManager.shareSingle.
     */
    Object[] params;
    UMShareListener shareCallback;
    private Dialog dialog;
    private AppShareEntity appShareEntity;
    private final Activity activity;
    /**
     * Defaults to 1. Most factories switch it to -1. It is only forwarded to
     * ShareManager.shareSingle.
     */
    private int shearType = 1;

    public ShareDialog(Activity activity) {
        this.activity = activity;
        builder();
    }

    /**
     * Each content factory follows the same steps: fill an AppShareEntity, point url at the app
     * download URL, then return a new dialog with the entity attached, here with share type -1.
     */
    public static ShareDialog getSentenceDialog(Activity activity, String unitTitle, int score, String img) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("背句子-《%s》", unitTitle);
        entity.logo = img;
        // The score is formatted with %d under the device's default locale.
        entity.description = new String[]{String.format(Locale.getDefault(), "我在《%s》背句子闯关中得到%d分，你也来试试吧！", unitTitle, score)};
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getOralDialog(Activity activity, String unitTitle, int score, String img) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("课文跟读-《%s》", unitTitle);
        entity.logo = img;
        entity.description = new String[]{String.format(Locale.getDefault(), "我在《%s》课文跟读中得到%d分，你也来试试吧！", unitTitle, score)};
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    /**
     * type 1 and 2 each choose their own activity label. Any other value, including 0 or
     * negatives, falls through to the third label.
     */
    public static ShareDialog getOral2Dialog(Activity activity, String titleShort, String unitTitle, int type, int score, String img) {
        String typeStr;
        if (type == 1)
            typeStr = "角色扮演";
        else if (type == 2)
            typeStr = "重点复述";
        else
            typeStr = "交际问答";
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("口语闯关-《%s》", unitTitle);
        entity.logo = img;
        entity.description = new String[]{String.format(Locale.getDefault(), "我在%s《%s》口语的%s环节得了%d分，你也来试试吧！", titleShort, unitTitle, typeStr, score)};
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getHearDialog(Activity activity, String unitTitle, int score, String img) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("听力训练-《%s》", unitTitle);
        entity.logo = img;
        entity.description = new String[]{String.format(Locale.getDefault(), "我在《%s》听力训练中得到%d分，你也来试试吧！", unitTitle, score)};
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    /**
     * Sets no logo and leaves the share type at its default of 1.
     */
    public static ShareDialog getPBookHomeDialog(Activity activity) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = "600多本精选有声双语绘本";
        entity.description = new String[]{"我正在学习有声双语绘本，觉得很棒，你也来试试吧！"};
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity);
    }

    public static ShareDialog getBookWordDialog(Activity activity, String bookTitle, String bookCoverUrl) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》同步单词", bookTitle);
        entity.description = new String[]{String.format("我正在背诵《%s》单词，觉得很棒，你也来试试吧！", bookTitle)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getBookSentenceDialog(Activity activity, String bookTitle, String bookCoverUrl) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》背句子", bookTitle);
        entity.description = new String[]{String.format("我正在背诵《%s》的句子，觉得很棒，你也来试试吧！", bookTitle)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getBookBdcDialog(Activity activity, String unitTitle, String bookCoverUrl, int level) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("单词测试-《%s》", unitTitle);
        // The score is formatted under a fixed locale, so the digits do not depend on the device's
        // language setting.
        entity.description = new String[]{String.format(Locale.CANADA, "我在《%s》单词测试中得到了%d分，你也来试试吧！", unitTitle, level)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getBookBdcNewDialog(Activity activity, String bookName, String bookCover, int level) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》单词闯关", bookName);
        entity.description = new String[]{String.format(Locale.CANADA, "我在《%s》的单词闯关中得了%d分，看看你能得多少？", bookName, level)};
        entity.logo = bookCover;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    /**
     * The entity comes entirely from AppShareEntity.getClassInviteEntity. Its url is not
     * overwritten here, and the share type stays at 1.
     */
    public static ShareDialog getClassInviteDialog(Activity activity, String studentId, String className) {
        return new ShareDialog(activity).setAppShareEntity(AppShareEntity.getClassInviteEntity(studentId, className));
    }

    public static ShareDialog getPBookDialog(Activity activity, String categoryTitle, String catTitle, String catCoverUrl) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》有声英文绘本", categoryTitle);
        entity.description = new String[]{String.format("我正在学习《%s》绘本，觉得很棒，你也来看看吧！", catTitle)};
        entity.logo = catCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getBookDialog(Activity activity, String bookTitle, String bookCoverUrl) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》课文点读", bookTitle);
        entity.description = new String[]{String.format("我正在点读《%s》同步课文，觉得很棒，你也来看看吧！", bookTitle)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getBookSyncExamDialog(Activity activity, String bookTitle, String shortName, String bookCoverUrl, int level) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》同步测试", bookTitle);
        // level is an int but goes through %s, which prints it via its decimal string form.
        entity.description = new String[]{String.format("我在《%s%s教材》的同步测试中得了%s分，看看你能得多少？", shortName, bookTitle, level)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }

    public static ShareDialog getProgramSyncExamDialog(Activity activity, String text) {
        // Whatever url the helper sets is replaced with the app download URL on the next line.
        AppShareEntity entity = AppShareEntity.getProgramSyncExamDialog(text);
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity);
    }

    public static ShareDialog getKousuanShare(Activity activity,int type,  String tltle, int useTime, int rightCount) {
        AppShareEntity entity = AppShareEntity.getKousuan(type,tltle, useTime, rightCount);
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity);
    }

    public static ShareDialog getProgramOralDialog(Activity activity, String text) {
        AppShareEntity entity = AppShareEntity.getProgramOralDialog(text);
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity);
    }

    public static ShareDialog getBookSyncExamHomeDialog(Activity activity, String bookTitle, String shortName, String bookCoverUrl) {
        AppShareEntity entity = new AppShareEntity();
        entity.title = String.format("《%s》同步测试", bookTitle);
        entity.description = new String[]{String.format("我正在进行《%s%s教材》教材的同步测试，觉得很棒，你也来试试吧！", shortName, bookTitle)};
        entity.logo = bookCoverUrl;
        entity.url = AppShareEntity.getAppDownloadUrl();
        return new ShareDialog(activity).setAppShareEntity(entity).setShareType(-1);
    }


    /**
     * Setters return this so a factory or caller can chain them before show().
     */
    public ShareDialog setShareType(int shareType) {
        this.shearType = shareType;
        return this;
    }


    public ShareDialog setAppShareEntity(AppShareEntity appShareEntity) {
        this.appShareEntity = appShareEntity;
        return this;
    }

    private void builder() {
        // 获取Dialog布局
        View view = View.inflate(activity, R.layout.dialog_bottom_commen_share, null);
        ButterKnife.bind(this, view);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // 设置Dialog底对齐
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }


    public ShareDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public ShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ShareDialog setShareCallback(UMShareListener shareCallback) {
        this.shareCallback = shareCallback;
        return this;
    }

    public ShareDialog setShareImage(Bitmap image) {
        this.shareImage = image;
        return this;
    }

    public ShareDialog setShareParams(Object... params) {
        this.params = params;
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Settings are read at tap time, so setters called after show() still apply to the next tap.
     */
    @Override
    @OnClick({R.id.share_weixin, R.id.share_weixin_circle, R.id.share_qq_zone, R.id.share_qq, R.id.share_sina, R.id.share_dingding, R.id.tv_cancel})
    public void onClick(View v) {
        if (activity == null) return;
        // Falls back to a default entity when no factory or setter supplied one.
        if (appShareEntity == null) appShareEntity = AppShareEntity.getEntity();

        final SHARE_MEDIA share_media = getShareMedia(v);
        // The QQ share runs only once the storage permission result arrives asynchronously. If the
        // permission is denied, a toast is shown and the dialog stays open.
        if (share_media == SHARE_MEDIA.QQ) {
            new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean granted) {
                    if (granted)
                        share(SHARE_MEDIA.QQ);
                    else {
                        ToastUtils.showLongToast("分享到QQ需要开启存储权限");
                    }
                }
            });
            // Returning here keeps the QQ path from also reaching the synchronous share call
            // below.
            return;
        } else if (share_media != null) {
            share(share_media);
        }
    }

    private void share(SHARE_MEDIA share_media) {
        if (shareImage != null) ShareManager.shareImage(activity, share_media, shareImage, shareCallback);
        else
            ShareManager.shareSingle(activity, share_media, appShareEntity, shearType, shareCallback, params);

        // The dialog is dismissed after the request is handed to ShareManager, whichever branch
        // was taken.
        dialog.dismiss();
    }

    /**
     * 根据点击的按钮返回分享平台，点击取消时关闭对话框并返回null
     */
    private SHARE_MEDIA getShareMedia(View v) {
        // Any clicked id not matched below falls back to this WeChat Moments value.
        SHARE_MEDIA media = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (v.getId()) {
            case R.id.share_weixin_circle:
                media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_qq_zone:
                media = SHARE_MEDIA.QZONE;
                break;
            case R.id.share_qq:
                media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_dingding:
                media = SHARE_MEDIA.DINGTALK;
                break;
            case R.id.share_sina:
                media = SHARE_MEDIA.SINA;
                break;
            // Cancel closes the dialog itself and returns null, so onClick starts no share.
            case R.id.tv_cancel:
                if (dialog != null) dialog.dismiss();
                return null;
        }
        return media;
    }


}
