/*
 * Builds a typed holder for the book screen, whose root is a RelativeLayout. inflate loads
 * R.layout.activity_book and passes the root to bind, which resolves each of eighteen child ids in
 * turn and constructs the binding only when all are present. Several fields use this app's own
 * view classes, so callers get those types directly and bind rejects a view of the wrong class.
 * getRoot hands back the RelativeLayout for placing on screen, and a missing id ends in a
 * NullPointerException naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.ABRepeatTipsView;
import com.evbedor.baby.ui.book.BookTopBarView;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.DragTextView;

public final class ActivityBookBinding implements ViewBinding {

  /**
   * Root returned by getRoot. The cast in bind requires the layout's top view to be a
   * RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Typed as BookTopBarView, so the view under book_top_bar must be that class or a subclass.
   * Otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull public final BookTopBarView bookTopBar;

  @NonNull public final LinearLayout btnAbRepeat;

  @NonNull public final LinearLayout btnLianDu;

  @NonNull public final FrameLayout container;

  @NonNull public final AppCompatImageView ivAbRepeat;

  @NonNull public final ImageView ivBookLoading;

  @NonNull public final AppCompatImageView ivEvaluation;

  @NonNull public final AppCompatImageView ivLianDu;

  /**
   * Held as BookViewPager rather than a library type, so callers can use its own members without
   * casting.
   */
  @NonNull public final BookViewPager pageViewpager;

  /**
   * A child RelativeLayout separate from the root, found by the rl_bottom id.
   */
  @NonNull public final RelativeLayout rlBottom;

  @NonNull public final LinearLayout shopCatContainer;

  @NonNull public final TextView shopCatTv;

  @NonNull public final TextView tvAbRepeat;

  /**
   * Declared as DragTextView, so a plain TextView under tv_chinese fails the lookup with
   * ClassCastException.
   */
  @NonNull public final DragTextView tvChinese;

  @NonNull public final TextView tvEvaluation;

  @NonNull public final TextView tvLianDu;

  @NonNull public final TextView tvPage;

  /**
   * Declared as ABRepeatTipsView. Like the other custom-typed fields, it must match its layout
   * view's class exactly or by subclass.
   */
  @NonNull public final ABRepeatTipsView viewAbRepeatTips;

  /**
   * Private, so only bind can create instances, and only after every view has been found.
   */
  private ActivityBookBinding(@NonNull RelativeLayout rootView,
      @NonNull BookTopBarView bookTopBar, @NonNull LinearLayout btnAbRepeat,
      @NonNull LinearLayout btnLianDu, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivAbRepeat, @NonNull ImageView ivBookLoading,
      @NonNull AppCompatImageView ivEvaluation, @NonNull AppCompatImageView ivLianDu,
      @NonNull BookViewPager pageViewpager, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout shopCatContainer, @NonNull TextView shopCatTv,
      @NonNull TextView tvAbRepeat, @NonNull DragTextView tvChinese, @NonNull TextView tvEvaluation,
      @NonNull TextView tvLianDu, @NonNull TextView tvPage,
      @NonNull ABRepeatTipsView viewAbRepeatTips) {
    this.rootView = rootView;
    this.bookTopBar = bookTopBar;
    this.btnAbRepeat = btnAbRepeat;
    this.btnLianDu = btnLianDu;
    this.container = container;
    this.ivAbRepeat = ivAbRepeat;
    this.ivBookLoading = ivBookLoading;
    this.ivEvaluation = ivEvaluation;
    this.ivLianDu = ivLianDu;
    this.pageViewpager = pageViewpager;
    this.rlBottom = rlBottom;
    this.shopCatContainer = shopCatContainer;
    this.shopCatTv = shopCatTv;
    this.tvAbRepeat = tvAbRepeat;
    this.tvChinese = tvChinese;
    this.tvEvaluation = tvEvaluation;
    this.tvLianDu = tvLianDu;
    this.tvPage = tvPage;
    this.viewAbRepeatTips = viewAbRepeatTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflated root, not the parent, is returned to
    // bind.
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    // A null parent combined with attachToParent true throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks to the exception below, so the return inside is reached
    // only with all eighteen views in hand.
    missingId: {
      // Ids are checked alphabetically, so when tv_chinese and tv_page are both absent the message
      // names tv_chinese.
      id = R.id.book_top_bar;
      BookTopBarView bookTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bookTopBar == null) {
        break missingId;
      }

      id = R.id.btn_ab_repeat;
      LinearLayout btnAbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnAbRepeat == null) {
        break missingId;
      }

      id = R.id.btn_lian_du;
      LinearLayout btnLianDu = ViewBindings.findChildViewById(rootView, id);
      if (btnLianDu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_ab_repeat;
      AppCompatImageView ivAbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAbRepeat == null) {
        break missingId;
      }

      id = R.id.iv_book_loading;
      ImageView ivBookLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivBookLoading == null) {
        break missingId;
      }

      id = R.id.iv_evaluation;
      AppCompatImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_lian_du;
      AppCompatImageView ivLianDu = ViewBindings.findChildViewById(rootView, id);
      if (ivLianDu == null) {
        break missingId;
      }

      id = R.id.page_viewpager;
      // The cast to BookViewPager happens at this assignment, so a mismatched class surfaces as
      // ClassCastException and not as the missing-view error.
      BookViewPager pageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pageViewpager == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.shop_cat_container;
      LinearLayout shopCatContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopCatContainer == null) {
        break missingId;
      }

      id = R.id.shop_cat_tv;
      TextView shopCatTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCatTv == null) {
        break missingId;
      }

      id = R.id.tv_ab_repeat;
      TextView tvAbRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAbRepeat == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      DragTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_lian_du;
      TextView tvLianDu = ViewBindings.findChildViewById(rootView, id);
      if (tvLianDu == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.view_ab_repeat_tips;
      ABRepeatTipsView viewAbRepeatTips = ViewBindings.findChildViewById(rootView, id);
      if (viewAbRepeatTips == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup, and throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityBookBinding((RelativeLayout) rootView, bookTopBar, btnAbRepeat, btnLianDu,
          container, ivAbRepeat, ivBookLoading, ivEvaluation, ivLianDu, pageViewpager, rlBottom,
          shopCatContainer, shopCatTv, tvAbRepeat, tvChinese, tvEvaluation, tvLianDu, tvPage,
          viewAbRepeatTips);
    }
    // Here id still holds the value from the lookup that failed, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
