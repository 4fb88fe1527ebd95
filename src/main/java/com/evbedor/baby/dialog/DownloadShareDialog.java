/*
 * Builds the share-before-download dialog for one category and hands the chosen share to
 * ShareManager. The constructor loads the category image and wires the two share buttons. onClick
 * closes the dialog, picks Weibo or WeChat Moments, and builds the share content from the title
 * and image. It then passes the category id and the caller's listener along.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 非会员下载栏目前先分享：分享到朋友圈或微博成功后，该栏目记为已分享(ShareManager按SHARE_TYPE_SHEECH记录)，
 * 之后可以下载。
 */
public class DownloadShareDialog implements View.OnClickListener {
    private final Activity activity;
    private final String catId;
    private final String catImage;
    private final String catTitle;
    private final UMShareListener shareListener;
    private final Dialog dialog;

    public DownloadShareDialog(Activity activity, String catId, String catImage, String catTitle, UMShareListener shareListener) {
        this.activity = activity;
        this.catId = catId;
        this.catImage = catImage;
        this.catTitle = catTitle;
        this.shareListener = shareListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.view_download_share, null, false);
        ImageView topImage = view.findViewById(R.id.top_image);
        // Without an image, the top view keeps the image from the layout.
        if (!TextUtils.isEmpty(catImage)) {
            Images.getInstance().display(catImage, topImage);
        }
        view.findViewById(R.id.share_weixin_circle).setOnClickListener(this);
        view.findViewById(R.id.share_sina).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The back key closes it without sharing.
        dialog.setCancelable(true);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Any tap other than the Weibo button, that is the Moments button, shares to WeChat
        // Moments.
        SHARE_MEDIA media = v.getId() == R.id.share_sina ? SHARE_MEDIA.SINA : SHARE_MEDIA.WEIXIN_CIRCLE;
        AppShareEntity entity = AppShareEntity.getDownloadShare(catTitle);
        if (!TextUtils.isEmpty(catImage)) {
            // A category image replaces the default logo of the share content.
            entity.logo = catImage;
        }
        // isDigitsOnly returns true for an empty string, so the isEmpty check is what turns ""
        // into 0. Input "123" gives 123 and "12a" gives 0.
        int cat = TextUtils.isDigitsOnly(catId) && !TextUtils.isEmpty(catId) ? Integer.parseInt(catId) : 0;
        ShareManager.shareSingle(activity, media, entity, ShareManager.SHARE_TYPE_SHEECH, shareListener, cat);
    }
}
