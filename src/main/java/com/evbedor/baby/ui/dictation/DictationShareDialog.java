/*
 * Builds and shows a full-screen share card for a finished dictation. build() inflates the layout,
 * fills the card with course text, rank, practice count, score, avatar and a QR code, and wires
 * the click handlers; show() then displays the dialog and animates the four share buttons in.
 * Tapping a share button snapshots the card view into a bitmap once and passes it to ShareManager,
 * with a listener that closes the dialog when the share ends. build() must run before show() or
 * any click, since both rely on the dialog and view holder it creates.
 */
package com.evbedor.baby.ui.dictation;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.ui.dictation.entity.DictationShareData;
import com.evbedor.baby.utils.AnimationUtilsJK;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.QRCodeUtils;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class DictationShareDialog implements View.OnClickListener {
    private AppCompatActivity mContext;
    private LayoutInflater mLayoutInflater;
    private View dialogView;
    private ViewHolder mViewHolder;
    private Dialog dialog;
    private DictationShareData shareInfo;
    /**
     * Snapshot of the card, captured on the first share tap and reused for every later tap,
     * including after build() runs again.
     */
    private Bitmap mBitmap;
    private int score;
    /**
     * Umeng callback shared by all four platforms. Success, failure and cancel each dismiss the
     * dialog, and only failure also shows a short toast.
     */
    private UMShareListener uMShareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            dis();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dis();
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dis();
        }
    };

    public DictationShareDialog(AppCompatActivity context, DictationShareData shareInfo, int score) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shareInfo = shareInfo;
        this.score=score;
    }

    /**
     * Does nothing until build() has created the dialog. The buttons enter with staggered delays
     * of 0, 50, 100 and 150 passed to the animation helper.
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

    /**
     * Reuses the inflated view and holder across calls but creates a new Dialog each time. The
     * view is therefore detached from any earlier parent first, because adding a view that still
     * has a parent throws.
     */
    public DictationShareDialog build() {
        if (dialogView == null) {
            dialogView = mLayoutInflater.inflate(R.layout.dialog_dictation_share, null);
        }
        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(dialogView);
        }
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        if (dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window fills the screen in both directions and uses bottom gravity.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // Runs after the holder exists, because both steps read mViewHolder.
        initView();
        initListener();
        return this;
    }


    private void initView() {
        Images.getInstance().display(shareInfo.share_image, mViewHolder.shareImgBg);
        Images.getInstance().displayHeader(BaseApplication.getInstance().getUserInfo().icon, mViewHolder.ivAvatar);

        // The title joins shortname and course_name inside the book-title brackets, then
        // two_section. practice_num gets a count suffix, high_rank a rank wording, and score a
        // points suffix; for example, score 95 shows as "95分".
        mViewHolder.shareInfoTitle.setText("我已完成《" + shareInfo.shortname + shareInfo.course_name + "》" + shareInfo.two_section + "的听写，比试一下谁更厉害？");
        mViewHolder.shareInfoNewsignNum.setText(shareInfo.practice_num + "次");
        mViewHolder.shareInfoAvgPoint.setText("第" + shareInfo.high_rank + "名");
        mViewHolder.shareInfoScore.setText(score + "分");

        // QR code for the app download address, sized at 90dp converted to pixels for the current
        // screen density.
        mViewHolder.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getAppDownloadUrl(), DensityUtil.dip2px(mContext, 90f)));
    }

    private void initListener() {
        mViewHolder.share_qq.setOnClickListener(this);
        mViewHolder.share_sina.setOnClickListener(this);
        mViewHolder.share_weixin.setOnClickListener(this);
        mViewHolder.share_weixin_circle.setOnClickListener(this);
        // fl_sign goes to the same handler, where it only closes the dialog.
        mViewHolder.fl_sign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early only if the dialog was constructed with a null activity.
        if (mContext == null) return;
        switch (v.getId()) {
            case R.id.share_qq:
                // Each share branch snapshots the card first. If capture fails, mBitmap stays
                // null, the tap does nothing and the dialog stays open.
                getSharePicBitmap();
                if (mBitmap != null) {
                    ShareManager.shareImage(mContext, SHARE_MEDIA.QQ, mBitmap, uMShareListener);
                }
                break;
            case R.id.share_sina:
                getSharePicBitmap();
                if (mBitmap != null) {
                    ShareManager.shareImage(mContext, SHARE_MEDIA.SINA, mBitmap, uMShareListener);
                }
                break;
            case R.id.share_weixin:
                getSharePicBitmap();
                if (mBitmap != null) {
                    ShareManager.shareImage(mContext, SHARE_MEDIA.WEIXIN, mBitmap, uMShareListener);
                }
                break;
            case R.id.share_weixin_circle:
                getSharePicBitmap();
                if (mBitmap != null) {
                    ShareManager.shareImage(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, mBitmap, uMShareListener);
                }
                break;


            case R.id.fl_sign:
                dis();
                break;

        }
    }

    /**
     * Captures the generateBitmap frame, which holds the content set in initView, but only when no
     * snapshot exists yet. Any exception is swallowed and leaves mBitmap null. Because of the
     * caching, later changes to the card do not reach the shared image.
     */
    private void getSharePicBitmap() {
        try {
            if (mBitmap == null) {
                mBitmap = BitmapUtils.getLargeBitmapByView(mViewHolder.generateBitmap);
            }
        } catch (Exception ingore) {
        }
    }

    /**
     * Fields are filled by the generated binder when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.generate_bitmap)
        FrameLayout generateBitmap;
        @BindView(R.id.share_img_bg)
        ImageView shareImgBg;
        @BindView(R.id.iv_qr_code)
        ImageView ivQrCode;
        @BindView(R.id.share_info_title)
        TextView shareInfoTitle;
        @BindView(R.id.share_info_score)
        TextView shareInfoScore;
        @BindView(R.id.share_info_avg_point)
        TextView shareInfoAvgPoint;
        @BindView(R.id.share_info_news_sign_num)
        TextView shareInfoNewsignNum;
        @BindView(R.id.share_weixin_circle)
        RelativeLayout share_weixin_circle;
        @BindView(R.id.share_weixin)
        RelativeLayout share_weixin;
        @BindView(R.id.share_sina)
        RelativeLayout share_sina;
        @BindView(R.id.share_qq)
        RelativeLayout share_qq;
        @BindView(R.id.fl_sign)
        LinearLayout fl_sign;
        @BindView(R.id.ivAvatar)
        RoundedImageView ivAvatar;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

    }
}
