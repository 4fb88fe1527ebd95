/*
 * Connects each field of TestReportShareDialog.ViewHolder to its view in the inflated layout, and
 * releases those references on demand.
 */
package com.evbedor.baby.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class TestReportShareDialog$ViewHolder_ViewBinding implements Unbinder {
  private TestReportShareDialog.ViewHolder target;

  /**
   * Each field is looked up by its layout id and cast to the declared type. A missing or
   * mismatched view throws, with the quoted field description included in the error.
   */
  public TestReportShareDialog$ViewHolder_ViewBinding(TestReportShareDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.share_weixin_circle = Utils.findRequiredViewAsType(source, R.id.share_weixin_circle, "field 'share_weixin_circle'", RelativeLayout.class);
    target.share_weixin = Utils.findRequiredViewAsType(source, R.id.share_weixin, "field 'share_weixin'", RelativeLayout.class);
    target.share_sina = Utils.findRequiredViewAsType(source, R.id.share_sina, "field 'share_sina'", RelativeLayout.class);
    target.share_qq = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'share_qq'", RelativeLayout.class);
    target.fl_sign = Utils.findRequiredViewAsType(source, R.id.fl_sign, "field 'fl_sign'", FrameLayout.class);
    target.generateBitmap = Utils.findRequiredViewAsType(source, R.id.generate_bitmap, "field 'generateBitmap'", FrameLayout.class);
    target.shareImgBg = Utils.findRequiredViewAsType(source, R.id.share_img_bg, "field 'shareImgBg'", ImageView.class);
    target.shareInfoTitle = Utils.findRequiredViewAsType(source, R.id.share_info_title, "field 'shareInfoTitle'", TextView.class);
    target.shareInfoAvgPoint = Utils.findRequiredViewAsType(source, R.id.share_info_avg_point, "field 'shareInfoAvgPoint'", TextView.class);
    target.shareInfoNewsignNum = Utils.findRequiredViewAsType(source, R.id.share_info_news_sign_num, "field 'shareInfoNewsignNum'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  /**
   * Can be called only once, because the target is cleared first and a second call hits the check
   * below.
   */
  @Override
  public void unbind() {
    TestReportShareDialog.ViewHolder target = this.target;
    // Guards against a double unbind, failing loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.share_weixin_circle = null;
    target.share_weixin = null;
    target.share_sina = null;
    target.share_qq = null;
    target.fl_sign = null;
    target.generateBitmap = null;
    target.shareImgBg = null;
    target.shareInfoTitle = null;
    target.shareInfoAvgPoint = null;
    target.shareInfoNewsignNum = null;
    target.ivQrCode = null;
  }
}
