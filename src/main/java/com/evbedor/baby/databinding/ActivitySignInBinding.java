/*
 * Holds direct references to the views of the activity_sign_in layout, so callers reach them
 * through fields instead of repeated id lookups. An instance comes from one of the inflate
 * overloads, which build the view tree from the layout and pass its root to bind, or from bind
 * given a root that is already inflated. bind resolves every required child by id in a fixed
 * sequence. It throws a NullPointerException naming the first id it cannot find, and otherwise
 * hands all the views to the private constructor. The shareBottom entry is a nested binding for an
 * included layout rather than a single view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is final and assigned once by the constructor, so a binding keeps pointing at the
 * views of the one tree it was built from; inflating again yields a separate binding with separate
 * views.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed ConstraintLayout because bind casts the root
   * to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView bottomSymbol;

  @NonNull
  public final AppCompatTextView btnSign;

  /**
   * Only the id is required here, so the view is held as a plain View and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View cardBackground;

  @NonNull
  public final TextView cn;

  @NonNull
  public final TextView continueSign;

  @NonNull
  public final TextView continueSignTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView menuShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardTip;

  /**
   * A ConstraintLayout found below the root, distinct from rootView itself even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout screenLayout;

  /**
   * Holds the binding of an included layout rather than a raw view; its child views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ShareBottomBinding shareBottom;

  @NonNull
  public final TextView shareContinueSign;

  @NonNull
  public final TextView shareContinueSignTitle;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final TextView shareEn;

  @NonNull
  public final AppCompatImageView sharePic;

  @NonNull
  public final TextView shareTodayStudyTimes;

  @NonNull
  public final TextView shareTodayStudyTimesTitle;

  @NonNull
  public final TextView shareTotalSignDay;

  @NonNull
  public final TextView shareTotalStudyTimes;

  @NonNull
  public final TextView shareTotalStudyTimesTitle;

  @NonNull
  public final TextView todayStudyTimes;

  @NonNull
  public final TextView todayStudyTimesTitle;

  /**
   * Like cardBackground and userIconLayout, held as a plain View since nothing beyond the id is
   * required of it.
   */
  @NonNull
  public final View topBottomView;

  @NonNull
  public final AppCompatImageView topSymbol;

  @NonNull
  public final AppCompatTextView topTitle1;

  @NonNull
  public final TextView totalSign;

  @NonNull
  public final TextView totalSignDay;

  @NonNull
  public final TextView totalSignTitle;

  @NonNull
  public final TextView totalStudyTimes;

  @NonNull
  public final TextView totalStudyTimesTitle;

  @NonNull
  public final View userIconLayout;

  @NonNull
  public final TextView userName;

  /**
   * A RoundedImageView from the makeramen roundedimageview library, so bind looks it up under that
   * type rather than a plain ImageView.
   */
  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so bind is the only caller and every instance has all its views resolved. Arguments
   * are matched by position, and many share the TextView type, so a swapped pair would still
   * compile and silently point two fields at the wrong views.
   */
  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView bottomSymbol,
      @NonNull AppCompatTextView btnSign, @NonNull View cardBackground, @NonNull TextView cn,
      @NonNull TextView continueSign, @NonNull TextView continueSignTitle, @NonNull TextView date,
      @NonNull AppCompatImageView menuShare, @NonNull RecyclerView recyclerView,
      @NonNull TextView rewardTip, @NonNull ConstraintLayout screenLayout,
      @NonNull ShareBottomBinding shareBottom, @NonNull TextView shareContinueSign,
      @NonNull TextView shareContinueSignTitle, @NonNull TextView shareDesc,
      @NonNull TextView shareEn, @NonNull AppCompatImageView sharePic,
      @NonNull TextView shareTodayStudyTimes, @NonNull TextView shareTodayStudyTimesTitle,
      @NonNull TextView shareTotalSignDay, @NonNull TextView shareTotalStudyTimes,
      @NonNull TextView shareTotalStudyTimesTitle, @NonNull TextView todayStudyTimes,
      @NonNull TextView todayStudyTimesTitle, @NonNull View topBottomView,
      @NonNull AppCompatImageView topSymbol, @NonNull AppCompatTextView topTitle1,
      @NonNull TextView totalSign, @NonNull TextView totalSignDay, @NonNull TextView totalSignTitle,
      @NonNull TextView totalStudyTimes, @NonNull TextView totalStudyTimesTitle,
      @NonNull View userIconLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomSymbol = bottomSymbol;
    this.btnSign = btnSign;
    this.cardBackground = cardBackground;
    this.cn = cn;
    this.continueSign = continueSign;
    this.continueSignTitle = continueSignTitle;
    this.date = date;
    this.menuShare = menuShare;
    this.recyclerView = recyclerView;
    this.rewardTip = rewardTip;
    this.screenLayout = screenLayout;
    this.shareBottom = shareBottom;
    this.shareContinueSign = shareContinueSign;
    this.shareContinueSignTitle = shareContinueSignTitle;
    this.shareDesc = shareDesc;
    this.shareEn = shareEn;
    this.sharePic = sharePic;
    this.shareTodayStudyTimes = shareTodayStudyTimes;
    this.shareTodayStudyTimesTitle = shareTodayStudyTimesTitle;
    this.shareTotalSignDay = shareTotalSignDay;
    this.shareTotalStudyTimes = shareTotalStudyTimes;
    this.shareTotalStudyTimesTitle = shareTotalStudyTimesTitle;
    this.todayStudyTimes = todayStudyTimes;
    this.todayStudyTimesTitle = todayStudyTimesTitle;
    this.topBottomView = topBottomView;
    this.topSymbol = topSymbol;
    this.topTitle1 = topTitle1;
    this.totalSign = totalSign;
    this.totalSignDay = totalSignDay;
    this.totalSignTitle = totalSignTitle;
    this.totalStudyTimes = totalStudyTimes;
    this.totalStudyTimesTitle = totalStudyTimesTitle;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was given to bind, or that inflate created, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is not part of any hierarchy
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent; a non-null parent only supplies layout params here, and the root is
    // attached by hand below.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it, while reaching the end
    // means every view was found and the method returns from inside the block.
    missingId: {
      // Lookups run in this fixed order, and the first absent id is the one reported. For example,
      // if back_btn is found but bottom_symbol is absent, id holds R.id.bottom_symbol at the
      // break, and the message names that id.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_symbol;
      AppCompatImageView bottomSymbol = ViewBindings.findChildViewById(rootView, id);
      if (bottomSymbol == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      AppCompatTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.card_background;
      View cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.cn;
      TextView cn = ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.continue_sign;
      TextView continueSign = ViewBindings.findChildViewById(rootView, id);
      if (continueSign == null) {
        break missingId;
      }

      id = R.id.continue_sign_title;
      TextView continueSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (continueSignTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.menu_share;
      AppCompatImageView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_tip;
      TextView rewardTip = ViewBindings.findChildViewById(rootView, id);
      if (rewardTip == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      ConstraintLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.share_bottom;
      // Found as a plain View because it is the root of an included layout, which is wrapped in
      // its own binding next.
      View shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if ShareBottomBinding.bind throws, none of the ids
      // after share_bottom are checked.
      ShareBottomBinding binding_shareBottom = ShareBottomBinding.bind(shareBottom);

      id = R.id.share_continue_sign;
      TextView shareContinueSign = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueSign == null) {
        break missingId;
      }

      id = R.id.share_continue_sign_title;
      TextView shareContinueSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueSignTitle == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_en;
      TextView shareEn = ViewBindings.findChildViewById(rootView, id);
      if (shareEn == null) {
        break missingId;
      }

      id = R.id.share_pic;
      AppCompatImageView sharePic = ViewBindings.findChildViewById(rootView, id);
      if (sharePic == null) {
        break missingId;
      }

      id = R.id.share_today_study_times;
      TextView shareTodayStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (shareTodayStudyTimes == null) {
        break missingId;
      }

      id = R.id.share_today_study_times_title;
      TextView shareTodayStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTodayStudyTimesTitle == null) {
        break missingId;
      }

      id = R.id.share_total_sign_day;
      TextView shareTotalSignDay = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalSignDay == null) {
        break missingId;
      }

      id = R.id.share_total_study_times;
      TextView shareTotalStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalStudyTimes == null) {
        break missingId;
      }

      id = R.id.share_total_study_times_title;
      TextView shareTotalStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalStudyTimesTitle == null) {
        break missingId;
      }

      id = R.id.today_study_times;
      TextView todayStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTimes == null) {
        break missingId;
      }

      id = R.id.today_study_times_title;
      TextView todayStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTimesTitle == null) {
        break missingId;
      }

      id = R.id.top_bottom_view;
      View topBottomView = ViewBindings.findChildViewById(rootView, id);
      if (topBottomView == null) {
        break missingId;
      }

      id = R.id.top_symbol;
      AppCompatImageView topSymbol = ViewBindings.findChildViewById(rootView, id);
      if (topSymbol == null) {
        break missingId;
      }

      id = R.id.top_title_1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      id = R.id.total_sign;
      TextView totalSign = ViewBindings.findChildViewById(rootView, id);
      if (totalSign == null) {
        break missingId;
      }

      id = R.id.total_sign_day;
      TextView totalSignDay = ViewBindings.findChildViewById(rootView, id);
      if (totalSignDay == null) {
        break missingId;
      }

      id = R.id.total_sign_title;
      TextView totalSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalSignTitle == null) {
        break missingId;
      }

      id = R.id.total_study_times;
      TextView totalStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyTimes == null) {
        break missingId;
      }

      id = R.id.total_study_times_title;
      TextView totalStudyTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalStudyTimesTitle == null) {
        break missingId;
      }

      id = R.id.user_icon_layout;
      View userIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIconLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, only after every child lookup has succeeded.
      return new ActivitySignInBinding((ConstraintLayout) rootView, backBtn, bottomSymbol, btnSign,
          cardBackground, cn, continueSign, continueSignTitle, date, menuShare, recyclerView,
          rewardTip, screenLayout, binding_shareBottom, shareContinueSign, shareContinueSignTitle,
          shareDesc, shareEn, sharePic, shareTodayStudyTimes, shareTodayStudyTimesTitle,
          shareTotalSignDay, shareTotalStudyTimes, shareTotalStudyTimesTitle, todayStudyTimes,
          todayStudyTimesTitle, topBottomView, topSymbol, topTitle1, totalSign, totalSignDay,
          totalSignTitle, totalStudyTimes, totalStudyTimesTitle, userIconLayout, userName, userPic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever returned; either every field is set or
    // the call throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
