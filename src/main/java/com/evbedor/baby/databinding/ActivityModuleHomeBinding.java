/*
 * Binds the activity_module_home layout. inflate builds the tree, and bind looks up twenty-seven
 * child views by id in a fixed order before calling the private constructor with the
 * ConstraintLayout root. Two of those views, share_bottom and share_module_bottom, are passed to
 * ShareBottomBinding.bind, and the resulting nested bindings are stored instead of the raw views.
 * bind returns only when every lookup succeeds; otherwise it throws, naming the first id that was
 * not found. The root lives in the private rootView_, while the public rootView is a separate
 * image view found under id root_view.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityModuleHomeBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot. It is not the same object as the public
   * rootView field further down.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView cardDate;

  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final TextView cardPageTitle;

  /**
   * One of two ConstraintLayout fields, the other being moduleScreenLayout. Both are found by id
   * below the root, so neither is the root itself.
   */
  @NonNull
  public final ConstraintLayout cardScreenLayout;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final RoundedImageView cardUserPic;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout moduleScreenLayout;

  @NonNull
  public final TextView pagePosition;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightBtn;

  /**
   * Despite its name, this is the AppCompatImageView found under R.id.root_view, not the layout
   * root. Use getRoot() for the top-level ConstraintLayout.
   */
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final TextView shareAvgPoint;

  @NonNull
  public final TextView shareAvgPointTitle;

  /**
   * Nested binding built from the view with id share_bottom. shareModuleBottom is a second
   * ShareBottomBinding over a different view (share_module_bottom), so the two expose the same
   * field names for separate subtrees.
   */
  @NonNull
  public final ShareBottomBinding shareBottom;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ShareBottomBinding shareModuleBottom;

  @NonNull
  public final TextView shareTotalStudyTimes;

  @NonNull
  public final TextView shareTotalStudyTimesTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleContent;

  /**
   * Declared as a plain View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View userIconLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Takes its arguments in the same order bind looks them up, with the root first. The two
   * ShareBottomBinding parameters receive nested bindings, not raw views.
   */
  private ActivityModuleHomeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView backBtn, @NonNull TextView cardDate,
      @NonNull TextView cardDesc, @NonNull TextView cardPageTitle,
      @NonNull ConstraintLayout cardScreenLayout, @NonNull TextView cardTitle,
      @NonNull RoundedImageView cardUserPic, @NonNull TextView courseTitle, @NonNull TextView date,
      @NonNull TextView desc, @NonNull ConstraintLayout moduleScreenLayout,
      @NonNull TextView pagePosition, @NonNull RecyclerView recyclerView, @NonNull TextView rightBtn,
      @NonNull AppCompatImageView rootView, @NonNull TextView shareAvgPoint,
      @NonNull TextView shareAvgPointTitle, @NonNull ShareBottomBinding shareBottom,
      @NonNull AppCompatImageView shareImage, @NonNull ShareBottomBinding shareModuleBottom,
      @NonNull TextView shareTotalStudyTimes, @NonNull TextView shareTotalStudyTimesTitle,
      @NonNull TextView title, @NonNull TextView titleContent, @NonNull View userIconLayout,
      @NonNull TextView userName, @NonNull RoundedImageView userPic) {
    this.rootView_ = rootView_;
    this.backBtn = backBtn;
    this.cardDate = cardDate;
    this.cardDesc = cardDesc;
    this.cardPageTitle = cardPageTitle;
    this.cardScreenLayout = cardScreenLayout;
    this.cardTitle = cardTitle;
    this.cardUserPic = cardUserPic;
    this.courseTitle = courseTitle;
    this.date = date;
    this.desc = desc;
    this.moduleScreenLayout = moduleScreenLayout;
    this.pagePosition = pagePosition;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.shareAvgPoint = shareAvgPoint;
    this.shareAvgPointTitle = shareAvgPointTitle;
    this.shareBottom = shareBottom;
    this.shareImage = shareImage;
    this.shareModuleBottom = shareModuleBottom;
    this.shareTotalStudyTimes = shareTotalStudyTimes;
    this.shareTotalStudyTimesTitle = shareTotalStudyTimesTitle;
    this.title = title;
    this.titleContent = titleContent;
    this.userIconLayout = userIconLayout;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as the three-argument form with no parent: the root's layout_ attributes are not turned
   * into LayoutParams, and the root is not attached.
   */
  @NonNull
  public static ActivityModuleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModuleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from that parent, and
    // attaching is then done by hand. A true attachToParent with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_module_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModuleHomeBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    // Each failed check leaves the block with id still set to the view just tried, so the message
    // names the earliest missing id in this order. For example, if card_date and user_pic are both
    // absent, only card_date is reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_date;
      TextView cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_desc;
      TextView cardDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_page_title;
      TextView cardPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardPageTitle == null) {
        break missingId;
      }

      id = R.id.card_screen_layout;
      ConstraintLayout cardScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardScreenLayout == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_user_pic;
      RoundedImageView cardUserPic = ViewBindings.findChildViewById(rootView, id);
      if (cardUserPic == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.module_screen_layout;
      ConstraintLayout moduleScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleScreenLayout == null) {
        break missingId;
      }

      id = R.id.page_position;
      TextView pagePosition = ViewBindings.findChildViewById(rootView, id);
      if (pagePosition == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootImage so it does not shadow the rootView parameter. It ends up in
      // the public rootView field.
      AppCompatImageView rootImage = ViewBindings.findChildViewById(rootView, id);
      if (rootImage == null) {
        break missingId;
      }

      id = R.id.share_avg_point;
      TextView shareAvgPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareAvgPoint == null) {
        break missingId;
      }

      id = R.id.share_avg_point_title;
      TextView shareAvgPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareAvgPointTitle == null) {
        break missingId;
      }

      id = R.id.share_bottom;
      View shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }
      // The nested binding is created as soon as share_bottom is found, before later ids are
      // checked. If ShareBottomBinding.bind throws, that exception escapes here, even if a later
      // id is also missing.
      ShareBottomBinding binding_shareBottom = ShareBottomBinding.bind(shareBottom);

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_module_bottom;
      View shareModuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareModuleBottom == null) {
        break missingId;
      }
      // Same pattern for share_module_bottom: the binding object, not the raw View, is what the
      // constructor receives.
      ShareBottomBinding binding_shareModuleBottom = ShareBottomBinding.bind(shareModuleBottom);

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      // The root is cast only after all twenty-seven lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ActivityModuleHomeBinding((ConstraintLayout) rootView, backBtn, cardDate,
          cardDesc, cardPageTitle, cardScreenLayout, cardTitle, cardUserPic, courseTitle, date,
          desc, moduleScreenLayout, pagePosition, recyclerView, rightBtn, rootImage, shareAvgPoint,
          shareAvgPointTitle, binding_shareBottom, shareImage, binding_shareModuleBottom,
          shareTotalStudyTimes, shareTotalStudyTimesTitle, title, titleContent, userIconLayout,
          userName, userPic);
    }
    // getResourceName turns the numeric id back into its "package:id/entry" name, e.g.
    // "<package>:id/card_date". It throws Resources.NotFoundException if the id is unknown to
    // those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
