/*
 * Gives typed access to the views of the activity_math_pk_result layout, including a nested
 * binding for the status bar view. inflate builds the tree and hands it to bind. bind looks up
 * each view by id in a fixed order and either returns a binding with every field set or throws an
 * exception naming the first id that was absent. The top_status_bar view is not stored directly:
 * bind passes it to TopStatusBarBinding.bind and keeps the resulting binding in the topStatusBar
 * field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMathPkResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only when it builds the binding.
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
  public final AppCompatTextView bottomBtn;

  @NonNull
  public final AppCompatTextView goldCount;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView resultStatus;

  /**
   * Typed only as View, so any view class under title_background passes the lookup.
   */
  @NonNull
  public final View titleBackground;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Holds the binding built from the top_status_bar view, not the view itself.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private ActivityMathPkResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView aiPoint, @NonNull TextView aiUseTime,
      @NonNull RoundedImageView aiUserIcon, @NonNull TextView aiUserName,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView bottomBtn,
      @NonNull AppCompatTextView goldCount, @NonNull AppCompatTextView point,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView resultStatus,
      @NonNull View titleBackground, @NonNull RelativeLayout titleLayout,
      @NonNull AppCompatImageView topImage, @NonNull RelativeLayout topLayout,
      @NonNull TopStatusBarBinding topStatusBar, @NonNull TextView useTime,
      @NonNull RoundedImageView userIcon, @NonNull LinearLayout userLayout,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.aiPoint = aiPoint;
    this.aiUseTime = aiUseTime;
    this.aiUserIcon = aiUserIcon;
    this.aiUserName = aiUserName;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.goldCount = goldCount;
    this.point = point;
    this.recyclerView = recyclerView;
    this.resultStatus = resultStatus;
    this.titleBackground = titleBackground;
    this.titleLayout = titleLayout;
    this.topImage = topImage;
    this.topLayout = topLayout;
    this.topStatusBar = topStatusBar;
    this.useTime = useTime;
    this.userIcon = userIcon;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  /**
   * Lets code that holds only the ViewBinding interface reach the inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityMathPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static ActivityMathPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_math_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains every id below.
   */
  @NonNull
  public static ActivityMathPkResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Control reaches the lines after this block only through a break, and id then holds the id
    // that failed.
    missingId: {
      // Lookup order decides what gets reported: if both recycler_view and user_name were missing,
      // the message would name recycler_view.
      id = R.id.ai_point;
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
      AppCompatTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.gold_count;
      AppCompatTextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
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

      id = R.id.result_status;
      AppCompatImageView resultStatus = ViewBindings.findChildViewById(rootView, id);
      if (resultStatus == null) {
        break missingId;
      }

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

      // Found first as a plain View, so the null check covers this view before it is passed to the
      // nested bind.
      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      // Runs only after the null check, so TopStatusBarBinding.bind never receives null from here;
      // an exception it throws propagates before use_time and the later ids are looked up.
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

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

      // The root is cast only here, after all lookups, so a root of another class passes every
      // check and then throws ClassCastException.
      return new ActivityMathPkResultBinding((RelativeLayout) rootView, aiPoint, aiUseTime,
          aiUserIcon, aiUserName, backBtn, bottomBtn, goldCount, point, recyclerView, resultStatus,
          titleBackground, titleLayout, topImage, topLayout, binding_topStatusBar, useTime,
          userIcon, userLayout, userName);
    }
    // getResourceName turns the failed id into package:id/name form, for example
    // com.evbedor.baby:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned; the caller gets a NullPointerException that carries the missing
    // view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
