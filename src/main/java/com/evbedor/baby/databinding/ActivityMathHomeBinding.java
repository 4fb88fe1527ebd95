/*
 * Holds typed references to the views of the activity_math_home layout, so callers reach each
 * widget through a final field instead of looking it up by id. A caller either inflates the layout
 * through one of the inflate overloads, which then hand the root to bind, or passes an already
 * inflated root to bind directly. bind looks up every id the class exposes, in a fixed order, and
 * constructs the object only when all of them are found; the first absent id ends the process with
 * a NullPointerException naming that id. Two of the ids point at included layouts, which are
 * exposed as their own binding objects rather than as plain views. Once built, the object only
 * hands out the references it was given and keeps no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is final
 * and set once by the private constructor, so the only way to get an instance is through bind,
 * directly or via inflate.
 */
public final class ActivityMathHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and it is typed
   * as RelativeLayout because bind casts the root view to that type before constructing the
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView bottomBtn;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView continueWin;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatTextView goldCount;

  @NonNull
  public final AppCompatTextView gradeText;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  /**
   * leftBtn and rightBtn are looked up under the whole root by their own ids, not inside rankTop,
   * so bind does not check that they are actually children of that RadioGroup.
   */
  @NonNull
  public final RadioButton leftBtn;

  @NonNull
  public final LinearLayout moduleScreenLayout;

  @NonNull
  public final TextView pkNum;

  @NonNull
  public final TextView point;

  @NonNull
  public final LinearLayout pointDesc;

  @NonNull
  public final LinearLayout pointLayout;

  /**
   * This is a binding for an included layout rather than a raw view. bind wraps the view found at
   * qr_code_panel with ViewQrcodeShareBinding.bind, so the panel's children are reached through
   * this object.
   */
  @NonNull
  public final ViewQrcodeShareBinding qrCodePanel;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RadioGroup rankTop;

  @NonNull
  public final RadioButton rightBtn;

  @NonNull
  public final AppCompatTextView rightText;

  @NonNull
  public final AppCompatImageView share;

  /**
   * The share-prefixed fields such as shareContinueWin, sharePkNum, sharePoint and shareTotalWin
   * have counterparts without the prefix, but each one is found under its own separate id. They
   * are therefore distinct views, and writing text to one does not change the other.
   */
  @NonNull
  public final TextView shareContinueWin;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView sharePkNum;

  @NonNull
  public final TextView sharePoint;

  @NonNull
  public final LinearLayout sharePointDesc;

  @NonNull
  public final LinearLayout sharePointLayout;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  /**
   * bind only finds this RecyclerView and starRecycler. It sets no adapter or layout manager, so
   * callers must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView shareStarRecycler;

  @NonNull
  public final RelativeLayout shareTopLayout;

  @NonNull
  public final TextView shareTotalWin;

  @NonNull
  public final RoundedImageView shareUserIcon;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final RecyclerView starRecycler;

  /**
   * Declared as a plain View, so bind accepts any view class under this id, and callers need a
   * cast to use subtype methods.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Also a binding for an included layout. bind wraps the view found at top_status_bar with
   * TopStatusBarBinding.bind instead of storing the raw view.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final TextView totalWin;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances only come from bind after every lookup has succeeded. The parameter
   * order must match the argument list in bind exactly: many parameters share a type, such as
   * TextView or RelativeLayout, so a swapped pair would still compile but would wire the wrong
   * view to a field.
   */
  private ActivityMathHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView bottomBtn,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView continueWin,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView goldCount,
      @NonNull AppCompatTextView gradeText, @NonNull AppCompatImageView ivDingding,
      @NonNull AppCompatImageView ivQq, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull RadioButton leftBtn, @NonNull LinearLayout moduleScreenLayout,
      @NonNull TextView pkNum, @NonNull TextView point, @NonNull LinearLayout pointDesc,
      @NonNull LinearLayout pointLayout, @NonNull ViewQrcodeShareBinding qrCodePanel,
      @NonNull TextView rankDesc, @NonNull RadioGroup rankTop, @NonNull RadioButton rightBtn,
      @NonNull AppCompatTextView rightText, @NonNull AppCompatImageView share,
      @NonNull TextView shareContinueWin, @NonNull TextView shareDesc,
      @NonNull RelativeLayout shareDingding, @NonNull AppCompatImageView shareImage,
      @NonNull LinearLayout shareLayout, @NonNull TextView sharePkNum,
      @NonNull TextView sharePoint, @NonNull LinearLayout sharePointDesc,
      @NonNull LinearLayout sharePointLayout, @NonNull RelativeLayout shareQq,
      @NonNull RelativeLayout shareSina, @NonNull RecyclerView shareStarRecycler,
      @NonNull RelativeLayout shareTopLayout, @NonNull TextView shareTotalWin,
      @NonNull RoundedImageView shareUserIcon, @NonNull TextView shareUserName,
      @NonNull RelativeLayout shareWeixin, @NonNull RelativeLayout shareWeixinCircle,
      @NonNull RecyclerView starRecycler, @NonNull View titleBackground,
      @NonNull RelativeLayout titleLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topLayout, @NonNull TopStatusBarBinding topStatusBar,
      @NonNull TextView totalWin, @NonNull RelativeLayout translucentLayout,
      @NonNull TextView tvCancel, @NonNull AppCompatTextView txtDate,
      @NonNull RoundedImageView userIcon, @NonNull TextView userName,
      @NonNull ViewPager viewPager) {
    // The assignments only store the references passed in; the constructor creates and changes no
    // views.
    this.rootView = rootView;
    this.appbar = appbar;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.continueWin = continueWin;
    this.coordinator = coordinator;
    this.goldCount = goldCount;
    this.gradeText = gradeText;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.leftBtn = leftBtn;
    this.moduleScreenLayout = moduleScreenLayout;
    this.pkNum = pkNum;
    this.point = point;
    this.pointDesc = pointDesc;
    this.pointLayout = pointLayout;
    this.qrCodePanel = qrCodePanel;
    this.rankDesc = rankDesc;
    this.rankTop = rankTop;
    this.rightBtn = rightBtn;
    this.rightText = rightText;
    this.share = share;
    this.shareContinueWin = shareContinueWin;
    this.shareDesc = shareDesc;
    this.shareDingding = shareDingding;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.sharePkNum = sharePkNum;
    this.sharePoint = sharePoint;
    this.sharePointDesc = sharePointDesc;
    this.sharePointLayout = sharePointLayout;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareStarRecycler = shareStarRecycler;
    this.shareTopLayout = shareTopLayout;
    this.shareTotalWin = shareTotalWin;
    this.shareUserIcon = shareUserIcon;
    this.shareUserName = shareUserName;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.starRecycler = starRecycler;
    this.titleBackground = titleBackground;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.topStatusBar = topStatusBar;
    this.totalWin = totalWin;
    this.translucentLayout = translucentLayout;
    this.tvCancel = tvCancel;
    this.txtDate = txtDate;
    this.userIcon = userIcon;
    this.userName = userName;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was handed to bind. On the inflate path this is the root inflated
   * from activity_math_home, and callers that attach the layout themselves use this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater cannot resolve
   * the root's layout_ attributes against a container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityMathHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater to build the root's layout params, while attaching is done
   * by hand below. If attachToParent is true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityMathHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflater.inflate return the layout root itself. With true it would
    // return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_math_home, parent, false);
    // The root is added here, after inflation, so that bind always receives the layout root
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, which checks every required id, so both inflate overloads
    // fail in the same way as a direct bind when the layout lacks a view.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id listed below. The cast to
   * RelativeLayout only happens at the constructor call, so a wrong root type throws
   * ClassCastException after all the lookups have succeeded, not before.
   */
  @NonNull
  public static ActivityMathHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search
    // and its id is reported.
    int id;
    // The labeled block is only a jump target. Each break leaves it with id still set to the id
    // whose lookup failed, and the only way out of the block without a break is the return.
    // Reaching the code after the block therefore always means a lookup failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly that view. For
      // example, if appbar and back_btn are found but bottom_btn is absent, id equals
      // R.id.bottom_btn at the break, and the message names bottom_btn.
      id = R.id.appbar;
      // findChildViewById is generic, so the result is cast to the declared type of the local
      // variable. If a view with this id exists but has another class, a ClassCastException is
      // thrown here instead of taking the null path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      AppCompatTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.continue_win;
      TextView continueWin = ViewBindings.findChildViewById(rootView, id);
      if (continueWin == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.gold_count;
      AppCompatTextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.grade_text;
      AppCompatTextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.iv_dingding;
      AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RadioButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.module_screen_layout;
      LinearLayout moduleScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleScreenLayout == null) {
        break missingId;
      }

      id = R.id.pk_num;
      TextView pkNum = ViewBindings.findChildViewById(rootView, id);
      if (pkNum == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_desc;
      LinearLayout pointDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointDesc == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because the included layout's root type is not needed here; only
      // the binding built from it is stored.
      id = R.id.qr_code_panel;
      View qrCodePanel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanel == null) {
        break missingId;
      }
      // Any exception thrown by ViewQrcodeShareBinding.bind propagates directly from this call
      // rather than through the missingId path, so its message is not built by the code after this
      // block.
      ViewQrcodeShareBinding binding_qrCodePanel = ViewQrcodeShareBinding.bind(qrCodePanel);

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.rank_top;
      RadioGroup rankTop = ViewBindings.findChildViewById(rootView, id);
      if (rankTop == null) {
        break missingId;
      }

      id = R.id.right_btn;
      RadioButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_text;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_continue_win;
      TextView shareContinueWin = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueWin == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_pk_num;
      TextView sharePkNum = ViewBindings.findChildViewById(rootView, id);
      if (sharePkNum == null) {
        break missingId;
      }

      id = R.id.share_point;
      TextView sharePoint = ViewBindings.findChildViewById(rootView, id);
      if (sharePoint == null) {
        break missingId;
      }

      id = R.id.share_point_desc;
      LinearLayout sharePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (sharePointDesc == null) {
        break missingId;
      }

      id = R.id.share_point_layout;
      LinearLayout sharePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePointLayout == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_star_recycler;
      RecyclerView shareStarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareStarRecycler == null) {
        break missingId;
      }

      id = R.id.share_top_layout;
      RelativeLayout shareTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTopLayout == null) {
        break missingId;
      }

      id = R.id.share_total_win;
      TextView shareTotalWin = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalWin == null) {
        break missingId;
      }

      id = R.id.share_user_icon;
      RoundedImageView shareUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareUserIcon == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.star_recycler;
      RecyclerView starRecycler = ViewBindings.findChildViewById(rootView, id);
      if (starRecycler == null) {
        break missingId;
      }

      // Typed as a plain View, matching the field, so any view class with this id passes the
      // check.
      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // As with qr_code_panel, only the presence of the view is checked here. Its contents are
      // handled by TopStatusBarBinding.bind on the next line, whose exceptions also skip the
      // missingId path.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.total_win;
      TextView totalWin = ViewBindings.findChildViewById(rootView, id);
      if (totalWin == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The last required lookup. Its id is camelCase, unlike the other ids, so the field name and
      // the id read the same here.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all the lookups above found their views. The root is cast to
      // RelativeLayout here, and the two included layouts are passed as their binding objects,
      // binding_qrCodePanel and binding_topStatusBar, rather than as the raw views.
      return new ActivityMathHomeBinding((RelativeLayout) rootView, appbar, backBtn, bottomBtn,
          collapsingToolbar, continueWin, coordinator, goldCount, gradeText, ivDingding, ivQq,
          ivSina, ivWeixin, ivWeixinCircle, leftBtn, moduleScreenLayout, pkNum, point, pointDesc,
          pointLayout, binding_qrCodePanel, rankDesc, rankTop, rightBtn, rightText, share,
          shareContinueWin, shareDesc, shareDingding, shareImage, shareLayout, sharePkNum,
          sharePoint, sharePointDesc, sharePointLayout, shareQq, shareSina, shareStarRecycler,
          shareTopLayout, shareTotalWin, shareUserIcon, shareUserName, shareWeixin,
          shareWeixinCircle, starRecycler, titleBackground, titleLayout, toolbar, topLayout,
          binding_topStatusBar, totalWin, translucentLayout, tvCancel, txtDate, userIcon, userName,
          viewPager);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, in the
    // package:type/entry form, so the message names a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return type of bind true on every
    // path that returns normally.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
