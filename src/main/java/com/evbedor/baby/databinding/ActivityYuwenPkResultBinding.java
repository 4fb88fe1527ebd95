/*
 * Gives typed, final references to the views of the activity_yuwen_pk_result layout that this
 * class names, so calling code needs no lookups of its own. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind directly on a view
 * tree that is already inflated. bind looks up each required id in a fixed order and wraps the
 * included status bar in its own TopStatusBarBinding. It builds the instance only when every
 * lookup succeeds, and otherwise throws an exception that names the first id it could not find.
 * The private constructor then stores the references once.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Instances can only be created through bind, because the constructor is private, and no field is
 * reassigned afterwards. A binding therefore stays tied to the one view tree it was built from.
 */
public final class ActivityYuwenPkResultBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. It is the same object as the
   * public root field, because bind passes the same cast rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView aiPoint;

  @NonNull
  public final TextView aiUseTime;

  @NonNull
  public final RoundedImageView aiUserIcon;

  @NonNull
  public final TextView aiUserName;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout bottomBtn;

  @NonNull
  public final AppCompatTextView bottomBtn1;

  @NonNull
  public final AppCompatTextView bottomBtn2;

  @NonNull
  public final ImageView btnVipSeeAll;

  @NonNull
  public final AppCompatTextView goldCount;

  @NonNull
  public final AppCompatTextView goldCount1;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final ImageView ivCrown1;

  @NonNull
  public final ImageView ivCrown2;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout result;

  @NonNull
  public final AppCompatImageView resultStatus;

  /**
   * This view is not found by an id lookup. bind casts the top-level view itself and stores it
   * here, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * A nested binding rather than a view. It is built by passing the view found under
   * top_status_bar to TopStatusBarBinding.bind, so its own child views are reached through this
   * object.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout vipSee;

  /**
   * Only stores the references. Every null check happens in bind before this runs, which is why
   * each parameter can be marked non-null.
   */
  private ActivityYuwenPkResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aiPoint, @NonNull TextView aiUseTime,
      @NonNull RoundedImageView aiUserIcon, @NonNull TextView aiUserName,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout bottomBtn,
      @NonNull AppCompatTextView bottomBtn1, @NonNull AppCompatTextView bottomBtn2,
      @NonNull ImageView btnVipSeeAll, @NonNull AppCompatTextView goldCount,
      @NonNull AppCompatTextView goldCount1, @NonNull AppCompatImageView ivBgTop,
      @NonNull ImageView ivCrown1, @NonNull ImageView ivCrown2, @NonNull AppCompatTextView point,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout result,
      @NonNull AppCompatImageView resultStatus, @NonNull RelativeLayout root,
      @NonNull View titleBackground, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatImageView topImage, @NonNull RelativeLayout topLayout,
      @NonNull TopStatusBarBinding topStatusBar, @NonNull TextView tvCorrectCount,
      @NonNull TextView useTime, @NonNull RoundedImageView userIcon,
      @NonNull LinearLayout userLayout, @NonNull TextView userName,
      @NonNull ConstraintLayout vipSee) {
    this.rootView = rootView;
    this.aiPoint = aiPoint;
    this.aiUseTime = aiUseTime;
    this.aiUserIcon = aiUserIcon;
    this.aiUserName = aiUserName;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.bottomBtn1 = bottomBtn1;
    this.bottomBtn2 = bottomBtn2;
    this.btnVipSeeAll = btnVipSeeAll;
    this.goldCount = goldCount;
    this.goldCount1 = goldCount1;
    this.ivBgTop = ivBgTop;
    this.ivCrown1 = ivCrown1;
    this.ivCrown2 = ivCrown2;
    this.point = point;
    this.recyclerView = recyclerView;
    this.result = result;
    this.resultStatus = resultStatus;
    this.root = root;
    this.titleBackground = titleBackground;
    this.titleLayout = titleLayout;
    this.topImage = topImage;
    this.topLayout = topLayout;
    this.topStatusBar = topStatusBar;
    this.tvCorrectCount = tvCorrectCount;
    this.useTime = useTime;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
    this.userName = userName;
    this.vipSee = vipSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params derived from a parent, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityYuwenPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent then only supplies layout
    // params, and inflate returns the layout's own root rather than the parent, which is what bind
    // needs. The view is added by hand below.
    View root = inflater.inflate(R.layout.activity_yuwen_pk_result, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenPkResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if ai_point is found but ai_use_time is not, the break leaves id as
    // R.id.ai_use_time, and the exception below names that resource.
    missingId: {
      id = R.id.ai_point;
      // findChildViewById searches the views beneath rootView, so the root itself can never match.
      // Each later lookup runs only if every earlier one succeeded.
      AppCompatTextView aiPoint = ViewBindings.findChildViewById(rootView, id);
      if (aiPoint == null) {
        break missingId;
      }

      id = R.id.ai_use_time;
      TextView aiUseTime = ViewBindings.findChildViewById(rootView, id);
      if (aiUseTime == null) {
        break missingId;
      }

      id = R.id.ai_user_icon;
      RoundedImageView aiUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiUserIcon == null) {
        break missingId;
      }

      id = R.id.ai_user_name;
      TextView aiUserName = ViewBindings.findChildViewById(rootView, id);
      if (aiUserName == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayout bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn1;
      AppCompatTextView bottomBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn1 == null) {
        break missingId;
      }

      id = R.id.bottom_btn2;
      AppCompatTextView bottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn2 == null) {
        break missingId;
      }

      id = R.id.btnVipSeeAll;
      ImageView btnVipSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnVipSeeAll == null) {
        break missingId;
      }

      id = R.id.gold_count;
      AppCompatTextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.gold_count1;
      AppCompatTextView goldCount1 = ViewBindings.findChildViewById(rootView, id);
      if (goldCount1 == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivCrown1;
      ImageView ivCrown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown1 == null) {
        break missingId;
      }

      id = R.id.ivCrown2;
      ImageView ivCrown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown2 == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result;
      ConstraintLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.result_status;
      AppCompatImageView resultStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultStatus == null) {
        break missingId;
      }

      // The root is taken by casting rootView rather than by an id lookup. If the top-level view
      // is not a RelativeLayout, this cast throws ClassCastException, even though every earlier
      // lookup succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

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

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      // Runs only after the view of the include is known to exist. The nested binding is passed to
      // the constructor in place of the raw view.
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_layout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipSee;
      ConstraintLayout vipSee = ViewBindings.findChildViewById(rootView, id);
      if (vipSee == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the private rootView
      // field, so root and getRoot() refer to one object.
      return new ActivityYuwenPkResultBinding((RelativeLayout) rootView, aiPoint, aiUseTime,
          aiUserIcon, aiUserName, backBtn, bottomBtn, bottomBtn1, bottomBtn2, btnVipSeeAll,
          goldCount, goldCount1, ivBgTop, ivCrown1, ivCrown2, point, recyclerView, result,
          resultStatus, root, titleBackground, titleLayout, topImage, topLayout,
          binding_topStatusBar, tvCorrectCount, useTime, userIcon, userLayout, userName, vipSee);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view in
    // the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
