/*
 * Maps the activity_pay_sdk_book_detail layout onto 21 typed fields, so screen code can read and
 * set its text views, check boxes and images without repeated findViewById calls. inflate produces
 * the layout, attaching it only when asked, and hands its root to bind. bind resolves each child
 * in declaration order and constructs the binding only once every lookup succeeds. A missing child
 * ends the lookups at that point and is reported through a NullPointerException carrying its
 * resource name. The root must be a LinearLayout for the final cast to succeed.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPaySdkBookDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * cbAlipay and cbWechat are independent CheckBox views. Nothing in this class links their
   * checked states, so any relation between them is left to the code that uses them.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final AppCompatImageView icAlipay;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView priceTitle;

  /**
   * The layout must declare rl_alipay as a LinearLayout or a subclass of it, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAlipay;

  @NonNull
  public final LinearLayout rlWechat;

  /**
   * Plain View type, so the layout may use any widget class for top_status_bar.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvNowPriceNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * RoundedImageView comes from the roundedimageview library. The layout's user_pic element must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   * Parameter order must match the call at the end of bind, where adjacent TextView arguments
   * could be swapped without any compile error.
   */
  private ActivityPaySdkBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWechat,
      @NonNull AppCompatImageView icAlipay, @NonNull LinearLayout llCoupons,
      @NonNull TextView priceDesc, @NonNull TextView priceTitle, @NonNull LinearLayout rlAlipay,
      @NonNull LinearLayout rlWechat, @NonNull View topStatusBar, @NonNull AppCompatTextView tvBuy,
      @NonNull TextView tvCoupons, @NonNull TextView tvCourse, @NonNull TextView tvCourseName,
      @NonNull TextView tvNowPrice, @NonNull TextView tvNowPriceNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.icAlipay = icAlipay;
    this.llCoupons = llCoupons;
    this.priceDesc = priceDesc;
    this.priceTitle = priceTitle;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.topStatusBar = topStatusBar;
    this.tvBuy = tvBuy;
    this.tvCoupons = tvCoupons;
    this.tvCourse = tvCourse;
    this.tvCourseName = tvCourseName;
    this.tvNowPrice = tvNowPrice;
    this.tvNowPriceNum = tvNowPriceNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySdkBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned View is the layout root, then adds it to the
   * parent itself when asked. Passing true with a null parent fails on addView.
   */
  @NonNull
  public static ActivityPaySdkBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_sdk_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySdkBookDetailBinding bind(@NonNull View rootView) {
    int id;
    // The twenty-one lookups share one exit: id is set before each, so a break leaves it pointing
    // at the first child that was not found.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      // findChildViewById searches the children of rootView and their subtrees, so an id placed on
      // the root itself is not matched.
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.ic_alipay;
      AppCompatImageView icAlipay = ViewBindings.findChildViewById(rootView, id);
      if (icAlipay == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      LinearLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      LinearLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // tv_now_price and tv_now_price_num are separate ids, and each must be present in the layout
      // for bind to return.
      id = R.id.tv_now_price;
      TextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_now_price_num;
      TextView tvNowPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The root is cast only here, with arguments in field order. A root other than a
      // LinearLayout throws ClassCastException after all lookups have passed.
      return new ActivityPaySdkBookDetailBinding((LinearLayout) rootView, backBtn, cbAlipay,
          cbWechat, icAlipay, llCoupons, priceDesc, priceTitle, rlAlipay, rlWechat, topStatusBar,
          tvBuy, tvCoupons, tvCourse, tvCourseName, tvNowPrice, tvNowPriceNum, tvPrice, tvTitle,
          tvUserName, tvUserPhone, userPic);
    }
    // Example: if the layout lacks ll_coupons, the first four lookups succeed, id holds
    // R.id.ll_coupons, and the message ends with that id's full package:id/ll_coupons name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
