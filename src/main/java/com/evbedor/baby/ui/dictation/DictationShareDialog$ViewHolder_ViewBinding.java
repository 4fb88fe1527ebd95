/*
 * ButterKnife-style binder for the share dialog's view holder. The constructor looks up each view
 * by id in the inflated layout and stores it in the matching holder field, and unbind clears those
 * fields again. Construction must come first, and unbind may run only once; after it, the holder
 * no longer references the layout.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DictationShareDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by the first unbind, which is how
   * a second unbind is detected.
   */
  private DictationShareDialog.ViewHolder target;

  @UiThread
  public DictationShareDialog$ViewHolder_ViewBinding(DictationShareDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class. So a layout that drops one of these ids makes holder construction fail
    // instead of leaving a null field.
    target.share_weixin_circle = Utils.findRequiredViewAsType(source, R.id.share_weixin_circle, "field 'share_weixin_circle'", RelativeLayout.class);
    target.share_weixin = Utils.findRequiredViewAsType(source, R.id.share_weixin, "field 'share_weixin'", RelativeLayout.class);
    target.share_sina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'share_sina'", RelativeLayout.class);
    target.share_qq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'share_qq'", RelativeLayout.class);
    target.fl_sign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'fl_sign'", LinearLayout.class);
    target.generateBitmap = Utils.findRequiredViewAsType(source, R.id.generate_bitmap, "field 'generateBitmap'", FrameLayout.class);
    target.shareImgBg = Utils.findRequiredViewAsType(source, R.id.share_img_bg, "field 'shareImgBg'", ImageView.class);
    target.shareInfoTitle = Utils.findRequiredViewAsType(source, R.id.share_info_title, "field 'shareInfoTitle'", TextView.class);
    target.shareInfoScore = Utils.findRequiredViewAsType(source, R.id.share_info_score, "field 'shareInfoScore'", TextView.class);
    target.shareInfoAvgPoint = Utils.findRequiredViewAsType(source, R.id.share_info_avg_point, "field 'shareInfoAvgPoint'", TextView.class);
    target.shareInfoNewsignNum = Utils.findRequiredViewAsType(source, R.id.share_info_news_sign_num, "field 'shareInfoNewsignNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictationShareDialog.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the views, so the holder must not be
    // used for these views after this point.
    target.share_weixin_circle = null;
    target.share_weixin = null;
    target.share_sina = null;
    target.share_qq = null;
    target.fl_sign = null;
    target.generateBitmap = null;
    target.shareImgBg = null;
    target.shareInfoTitle = null;
    target.shareInfoScore = null;
    target.shareInfoAvgPoint = null;
    target.shareInfoNewsignNum = null;
    target.ivQrCode = null;
    target.ivAvatar = null;
  }
}
