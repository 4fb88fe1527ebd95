/*
 * Wires CnCompositionPhotoHomeActivity to its layout. The constructor looks up eight views into
 * the activity's fields and attaches click listeners to twelve views, keeping each clickable view
 * in a private field so unbind can detach it. Seven of them (translucent_layout, back_btn,
 * history, photo_btn, comments, share, tv_cancel) pass the clicked view to onViewClicked; the five
 * share buttons pass it to onShareClicked, where the view id picks the action. unbind works only
 * once: it clears target first, then nulls the activity's view fields and removes every listener.
 */
package com.evbedor.baby.yuwen.position;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CnCompositionPhotoHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private CnCompositionPhotoHomeActivity target;

  private View view2131365155;

  private View view2131361954;

  private View view2131362832;

  private View view2131364074;

  private View view2131362288;

  private View view2131364739;

  private View view2131365486;

  private View view2131364783;

  private View view2131364782;

  private View view2131364766;

  private View view2131364748;

  private View view2131364769;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView;
   * otherwise the required views are not found.
   */
  public CnCompositionPhotoHomeActivity_ViewBinding(CnCompositionPhotoHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView lookup throws if the id is missing under source. A layout that drops any
   * of these ids therefore fails here at bind time rather than later with a null field.
   */
  public CnCompositionPhotoHomeActivity_ViewBinding(final CnCompositionPhotoHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.mBtnAnim = Utils.findRequiredViewAsType(source, R.id.btn_anim, "field 'mBtnAnim'", AppCompatImageView.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.share_image, "field 'mShareImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'tvTitle'", TextView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.screen_layout, "field 'mScreenLayout'", RelativeLayout.class);
    // translucent_layout is both a bound field and a click target, so the plain lookup is followed
    // by a checked cast, and the same view also gets a listener.
    view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
    target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    view2131365155 = view;
    // The debouncing listener ignores a click that arrives while an earlier click from any such
    // listener is still pending in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvShareDesc'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    view2131362832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "method 'onViewClicked'");
    view2131364074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comments, "method 'onViewClicked'");
    view2131362288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131364739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131365486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the listeners call onShareClicked instead, still passing the view so its id picks
    // the share target.
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onShareClicked'");
    view2131364783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onShareClicked'");
    view2131364782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onShareClicked'");
    view2131364766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_dingding, "method 'onShareClicked'");
    view2131364748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "method 'onShareClicked'");
    view2131364769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CnCompositionPhotoHomeActivity target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views.
    target.mBtnAnim = null;
    target.mShareImage = null;
    target.tvTitle = null;
    target.mUserPic = null;
    target.mScreenLayout = null;
    target.mTranslucentLayout = null;
    target.tvShareDesc = null;
    target.ivQrCode = null;

    // Each listener captures target, so removing them stops the views from reaching the activity
    // after unbind.
    view2131365155.setOnClickListener(null);
    view2131365155 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131362832.setOnClickListener(null);
    view2131362832 = null;
    view2131364074.setOnClickListener(null);
    view2131364074 = null;
    view2131362288.setOnClickListener(null);
    view2131362288 = null;
    view2131364739.setOnClickListener(null);
    view2131364739 = null;
    view2131365486.setOnClickListener(null);
    view2131365486 = null;
    view2131364783.setOnClickListener(null);
    view2131364783 = null;
    view2131364782.setOnClickListener(null);
    view2131364782 = null;
    view2131364766.setOnClickListener(null);
    view2131364766 = null;
    view2131364748.setOnClickListener(null);
    view2131364748 = null;
    view2131364769.setOnClickListener(null);
    view2131364769 = null;
  }
}
