/*
 * Binds the activity_vip_pay layout's views to typed final fields for the screen that uses them.
 * inflate builds the tree and passes its root to bind. bind looks up twenty-four descendants by id
 * in a fixed order and takes the container field from the root itself. Only when all are present
 * does it call the private constructor, so every public field is non-null for the object's whole
 * life. The first absent id aborts binding with a NullPointerException naming that id, and getRoot
 * hands back the top-level ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityVipPayBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is the same object that the container field refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbWechat;

  /**
   * Not a separate child: bind fills this from the root view itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icAlipay;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlAlipay;

  @NonNull
  public final LinearLayout rlOther;

  @NonNull
  public final LinearLayout rlWechat;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Typed as AppCompatTextView, unlike the other text fields. bind's lookup must therefore find a
   * view of that class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPeriodDays;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvVipDeduction;

  @NonNull
  public final View viewBar1;

  /**
   * Private, so construction goes only through bind, after every view has been found.
   */
  private ActivityVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckBox cbAlipay, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbWechat, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icAlipay, @NonNull ConstraintLayout layoutProduct,
      @NonNull LinearLayout llCoupons, @NonNull TextView price, @NonNull TextView priceTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlAlipay,
      @NonNull LinearLayout rlOther, @NonNull LinearLayout rlWechat, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull AppCompatTextView tvBuy,
      @NonNull TextView tvCoupons, @NonNull TextView tvPayTitle, @NonNull TextView tvPeriodDays,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct, @NonNull TextView tvVipDeduction,
      @NonNull View viewBar1) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cbAlipay = cbAlipay;
    this.cbOther = cbOther;
    this.cbWechat = cbWechat;
    this.container = container;
    this.icAlipay = icAlipay;
    this.layoutProduct = layoutProduct;
    this.llCoupons = llCoupons;
    this.price = price;
    this.priceTitle = priceTitle;
    this.recyclerView = recyclerView;
    this.rlAlipay = rlAlipay;
    this.rlOther = rlOther;
    this.rlWechat = rlWechat;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBuy = tvBuy;
    this.tvCoupons = tvCoupons;
    this.tvPayTitle = tvPayTitle;
    this.tvPeriodDays = tvPeriodDays;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvVipDeduction = tvVipDeduction;
    this.viewBar1 = viewBar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent. Attaching happens by hand next.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out here, skipping the return. Control reaches the throw with id set
    // to the view just tried, so only the first missing view is named.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cb_alipay;
      CheckBox cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_other;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      CheckBox cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      // container is taken from the root by casting rather than by lookup, since findChildViewById
      // searches only beneath the root. This cast runs before the remaining lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException even if later views are also
      // missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the root cast and keep the same pattern: set id, search, and break on
      // null.
      id = R.id.ic_alipay;
      AppCompatImageView icAlipay = ViewBindings.findChildViewById(rootView, id);
      if (icAlipay == null) {
        break missingId;
      }

      id = R.id.layoutProduct;
      ConstraintLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      LinearLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_other;
      LinearLayout rlOther = ViewBindings.findChildViewById(rootView, id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      LinearLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      // The generic lookup casts without checking. A tv_buy view of another class therefore fails
      // at this assignment with ClassCastException, not with the missing-view exception.
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvPeriodDays;
      TextView tvPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDays == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvVipDeduction;
      TextView tvVipDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDeduction == null) {
        break missingId;
      }

      id = R.id.viewBar1;
      View viewBar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBar1 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. Casting rootView again yields
      // the same ConstraintLayout already held in container.
      return new ActivityVipPayBinding((ConstraintLayout) rootView, backBtn, cbAlipay, cbOther,
          cbWechat, container, icAlipay, layoutProduct, llCoupons, price, priceTitle, recyclerView,
          rlAlipay, rlOther, rlWechat, tv1, tv2, tv3, tvBuy, tvCoupons, tvPayTitle, tvPeriodDays,
          tvPrice, tvProduct, tvVipDeduction, viewBar1);
    }
    // Converts the failed id to its package:id/entry name. For example, a tree lacking viewBar1
    // yields a message ending in id/viewBar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
