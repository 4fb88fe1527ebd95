/*
 * Share sheet for a test report that slides up from the bottom of the screen. build() inflates the
 * layout once, binds the view holder, and makes a fresh full-width bottom-aligned Dialog. It then
 * loads the report's background image and a QR code of the app download URL, and attaches click
 * handlers. show() does nothing until build() has run. Clicking any of the four platform buttons
 * renders the share area into a cached bitmap and closes the dialog, and the fl_sign area just
 * closes it.
 */
package com.evbedor.baby.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.ui.boutique.entity.TestReportShareInfo;
import com.evbedor.baby.utils.AnimationUtilsJK;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class TestReportShareDialog implements View.OnClickListener {
    private AppCompatActivity mContext;
    private Dialog dialog;
    /**
     * Rendered at most once; later platform clicks reuse the same bitmap.
     */
    private Bitmap mBitmap;
    private LayoutInflater mLayoutInflater;
    /**
     * Inflated once and kept, so repeated build() calls move the same view into each new Dialog.
     */
    private View dialogView;
    private TestReportShareInfo shareInfo;
    private ViewHolder mViewHolder;

    public TestReportShareDialog(AppCompatActivity context, TestReportShareInfo shareInfo) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.shareInfo = shareInfo;
    }

    /**
     * Requires a prior build(). Each button is passed a value 50 higher than the one before, in
     * the order circle, WeChat, Sina, QQ.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin_circle, 0);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin, 50);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_sina, 100);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_qq, 150);
        }
    }

    private void dis() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    class ViewHolder {
        @BindView(R.id.share_weixin_circle)
        RelativeLayout share_weixin_circle;
        @BindView(R.id.share_weixin)
        RelativeLayout share_weixin;
        @BindView(R.id.share_sina)
        RelativeLayout share_sina;
        @BindView(R.id.share_qq)
        RelativeLayout share_qq;
        @BindView(R.id.fl_sign)
        FrameLayout fl_sign;
        @BindView(R.id.generate_bitmap)
        FrameLayout generateBitmap;
        @BindView(R.id.share_img_bg)
        ImageView shareImgBg;
        @BindView(R.id.share_info_title)
        TextView shareInfoTitle;
        @BindView(R.id.share_info_avg_point)
        TextView shareInfoAvgPoint;
        @BindView(R.id.share_info_news_sign_num)
        TextView shareInfoNewsignNum;
        @BindView(R.id.iv_qr_code)
        ImageView ivQrCode;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Can be called again: the view and holder are reused, but a new Dialog replaces the old one
     * each time.
     */
    public TestReportShareDialog build() {
        if (dialogView == null) {
            dialogView = mLayoutInflater.inflate(R.layout.dialog_test_report_share, null);
        }

        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(dialogView);
        }

        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // The view may still belong to a previous Dialog's content. Android refuses to add a view
        // that already has a parent, so it is detached first.
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        // Full screen width with height fitted to the content, pinned to the bottom edge by the
        // gravity below.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);

        initView();
        initListener();
        return this;
    }

    private void initView() {
        // shareInfo is dereferenced here, so it must be non-null when build() runs.
        Images.getInstance().display(shareInfo.share_image, mViewHolder.shareImgBg);
    }

    private void initListener() {
        mViewHolder.share_qq.setOnClickListener(this);
        mViewHolder.share_sina.setOnClickListener(this);
        mViewHolder.share_weixin.setOnClickListener(this);
        mViewHolder.share_weixin_circle.setOnClickListener(this);
        mViewHolder.fl_sign.setOnClickListener(this);
        // The QR code is regenerated on every build() call.
        mViewHolder.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl()));
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks once there is no context.
        if (mContext == null) return;
        // Default kept for fl_sign and any unlisted id.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (v.getId()) {
            case R.id.share_weixin_circle:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_sina:
                platform = SHARE_MEDIA.SINA;
                break;
            case R.id.share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.fl_sign:
                dis();
                break;
            default:
                break;
        }

        // Only the four platform buttons capture the bitmap; the fl_sign click was already handled
        // in the switch.
        if (v.getId() == R.id.share_qq || v.getId() == R.id.share_sina || v.getId() == R.id.share_weixin ||
                v.getId() == R.id.share_weixin_circle) {
            getSharePicBitmap();
            dis();
        }
    }

    /**
     * Any exception while rendering leaves mBitmap null, so the next platform click tries again.
     */
    private void getSharePicBitmap() {
        try {
            if (mBitmap == null) {
                mBitmap = BitmapUtils.getLargeBitmapByView(mViewHolder.generateBitmap);
            }
        } catch (Exception e) {

        }
    }
}
