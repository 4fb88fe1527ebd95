/*
 * Holds a typed reference to each view in the activity_math_pk_detail layout that bind looks up by
 * id, so callers use fields instead of repeated lookups. An instance comes from one of the two
 * inflate methods, which build the view tree and pass it to bind, or from calling bind directly on
 * a tree inflated elsewhere. bind looks up every view in a fixed order and either returns a
 * binding with all fields set or throws an exception that names the first id it could not find, so
 * a returned binding never holds a null field. All fields are final and are set once, in the
 * private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMathPkDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind passes this same object to the root field
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView animationBg;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  /**
   * The field type is RoundProgressBar, so the view under current_progress must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundProgressBar currentProgress;

  @NonNull
  public final TextView examPosition;

  @NonNull
  public final AppCompatImageView imageS;

  @NonNull
  public final AppCompatImageView imageV;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final AppCompatImageView leftAnswerStatus;

  @NonNull
  public final TextView leftGold;

  @NonNull
  public final RoundedImageView leftImage;

  @NonNull
  public final AppCompatImageView leftRight;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final RoundedImageView pkLeftIcon;

  @NonNull
  public final RelativeLayout pkLeftLayout;

  @NonNull
  public final TextView pkLeftLevel;

  @NonNull
  public final TextView pkLeftName;

  @NonNull
  public final RelativeLayout pkRadarLayout;

  @NonNull
  public final RoundedImageView pkRightIcon;

  @NonNull
  public final RelativeLayout pkRightLayout;

  /**
   * The field type is AppCompatTextView, while its left-side counterpart pkLeftLevel is a plain
   * TextView; the view under pk_right_level must be an AppCompatTextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView pkRightLevel;

  @NonNull
  public final TextView pkRightName;

  @NonNull
  public final AppCompatImageView radarBackground1;

  @NonNull
  public final AppCompatImageView radarBackground2;

  @NonNull
  public final AppCompatImageView radarRun;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final AppCompatImageView rightAnswerStatus;

  @NonNull
  public final AppCompatTextView rightGold;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final AppCompatImageView rightRight;

  @NonNull
  public final TextView rightText;

  /**
   * Same object as rootView, exposed publicly; it is the inflated root itself, not a child found
   * by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores each reference.
   */
  private ActivityMathPkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView animationBg, @NonNull RelativeLayout animationLayout,
      @NonNull AppCompatImageView backBtn, @NonNull FrameLayout container,
      @NonNull RoundProgressBar currentProgress, @NonNull TextView examPosition,
      @NonNull AppCompatImageView imageS, @NonNull AppCompatImageView imageV,
      @NonNull AppCompatImageView ivBgTop, @NonNull AppCompatImageView leftAnswerStatus,
      @NonNull TextView leftGold, @NonNull RoundedImageView leftImage,
      @NonNull AppCompatImageView leftRight, @NonNull TextView leftText,
      @NonNull ProgressBar loadProgress, @NonNull TextView loadText,
      @NonNull RoundedImageView pkLeftIcon, @NonNull RelativeLayout pkLeftLayout,
      @NonNull TextView pkLeftLevel, @NonNull TextView pkLeftName,
      @NonNull RelativeLayout pkRadarLayout, @NonNull RoundedImageView pkRightIcon,
      @NonNull RelativeLayout pkRightLayout, @NonNull AppCompatTextView pkRightLevel,
      @NonNull TextView pkRightName, @NonNull AppCompatImageView radarBackground1,
      @NonNull AppCompatImageView radarBackground2, @NonNull AppCompatImageView radarRun,
      @NonNull AppCompatImageView resultIcon, @NonNull AppCompatImageView rightAnswerStatus,
      @NonNull AppCompatTextView rightGold, @NonNull RoundedImageView rightImage,
      @NonNull AppCompatImageView rightRight, @NonNull TextView rightText,
      @NonNull RelativeLayout root, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.animationBg = animationBg;
    this.animationLayout = animationLayout;
    this.backBtn = backBtn;
    this.container = container;
    this.currentProgress = currentProgress;
    this.examPosition = examPosition;
    this.imageS = imageS;
    this.imageV = imageV;
    this.ivBgTop = ivBgTop;
    this.leftAnswerStatus = leftAnswerStatus;
    this.leftGold = leftGold;
    this.leftImage = leftImage;
    this.leftRight = leftRight;
    this.leftText = leftText;
    this.loadProgress = loadProgress;
    this.loadText = loadText;
    this.pkLeftIcon = pkLeftIcon;
    this.pkLeftLayout = pkLeftLayout;
    this.pkLeftLevel = pkLeftLevel;
    this.pkLeftName = pkLeftName;
    this.pkRadarLayout = pkRadarLayout;
    this.pkRightIcon = pkRightIcon;
    this.pkRightLayout = pkRightLayout;
    this.pkRightLevel = pkRightLevel;
    this.pkRightName = pkRightName;
    this.radarBackground1 = radarBackground1;
    this.radarBackground2 = radarBackground2;
    this.radarRun = radarRun;
    this.resultIcon = resultIcon;
    this.rightAnswerStatus = rightAnswerStatus;
    this.rightGold = rightGold;
    this.rightImage = rightImage;
    this.rightRight = rightRight;
    this.rightText = rightText;
    this.root = root;
    this.topLayout = topLayout;
  }

  /**
   * Required by ViewBinding, so code that holds only the interface type can still reach the
   * inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a container
   * or window itself.
   */
  @NonNull
  public static ActivityMathPkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching calls
   * addView on parent.
   */
  @NonNull
  public static ActivityMathPkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not parent; a non-null parent is still passed so the root gets layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.activity_math_pk_detail, parent, false);
    // Attaching by hand after inflating keeps root pointing at the new view while giving the same
    // tree as attaching during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as a tree handed straight to bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains every id below, because bind
   * casts it and looks each id up under it.
   */
  @NonNull
  public static ActivityMathPkDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every successful path leaves through the return at the end of this block, so control reaches
    // the lines after the block only through a break, and id then holds the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and only the first miss is reported; for example, if both
      // pk_left_icon and top_layout were absent, the exception would name pk_left_icon and
      // top_layout would never be checked.
      id = R.id.animation_bg;
      // The result is assigned to the declared type, so a view of an unrelated class under this id
      // throws ClassCastException here rather than taking the missing-view path.
      AppCompatImageView animationBg = ViewBindings.findChildViewById(rootView, id);
      if (animationBg == null) {
        break missingId;
      }

      id = R.id.animation_layout;
      RelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_progress;
      RoundProgressBar currentProgress = ViewBindings.findChildViewById(rootView, id);
      if (currentProgress == null) {
        break missingId;
      }

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.image_s;
      AppCompatImageView imageS = ViewBindings.findChildViewById(rootView, id);
      if (imageS == null) {
        break missingId;
      }

      id = R.id.image_v;
      AppCompatImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      AppCompatImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.left_answer_status;
      AppCompatImageView leftAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftAnswerStatus == null) {
        break missingId;
      }

      id = R.id.left_gold;
      TextView leftGold = ViewBindings.findChildViewById(rootView, id);
      if (leftGold == null) {
        break missingId;
      }

      id = R.id.left_image;
      RoundedImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_right;
      AppCompatImageView leftRight = ViewBindings.findChildViewById(rootView, id);
      if (leftRight == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.pk_left_icon;
      RoundedImageView pkLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftIcon == null) {
        break missingId;
      }

      id = R.id.pk_left_layout;
      RelativeLayout pkLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftLayout == null) {
        break missingId;
      }

      id = R.id.pk_left_level;
      TextView pkLeftLevel = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftLevel == null) {
        break missingId;
      }

      id = R.id.pk_left_name;
      TextView pkLeftName = ViewBindings.findChildViewById(rootView, id);
      if (pkLeftName == null) {
        break missingId;
      }

      id = R.id.pk_radar_layout;
      RelativeLayout pkRadarLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkRadarLayout == null) {
        break missingId;
      }

      id = R.id.pk_right_icon;
      RoundedImageView pkRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkRightIcon == null) {
        break missingId;
      }

      id = R.id.pk_right_layout;
      RelativeLayout pkRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (pkRightLayout == null) {
        break missingId;
      }

      id = R.id.pk_right_level;
      AppCompatTextView pkRightLevel = ViewBindings.findChildViewById(rootView, id);
      if (pkRightLevel == null) {
        break missingId;
      }

      id = R.id.pk_right_name;
      TextView pkRightName = ViewBindings.findChildViewById(rootView, id);
      if (pkRightName == null) {
        break missingId;
      }

      id = R.id.radar_background_1;
      AppCompatImageView radarBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (radarBackground1 == null) {
        break missingId;
      }

      id = R.id.radar_background_2;
      AppCompatImageView radarBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (radarBackground2 == null) {
        break missingId;
      }

      id = R.id.radar_run;
      AppCompatImageView radarRun = ViewBindings.findChildViewById(rootView, id);
      if (radarRun == null) {
        break missingId;
      }

      id = R.id.result_icon;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.right_answer_status;
      AppCompatImageView rightAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerStatus == null) {
        break missingId;
      }

      id = R.id.right_gold;
      AppCompatTextView rightGold = ViewBindings.findChildViewById(rootView, id);
      if (rightGold == null) {
        break missingId;
      }

      id = R.id.right_image;
      RoundedImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_right;
      AppCompatImageView rightRight = ViewBindings.findChildViewById(rootView, id);
      if (rightRight == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // This cast runs before the top_layout lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when top_layout is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      // Last lookup; passing it means all required views were found.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so the rootView and root fields end up
      // referring to the same object.
      return new ActivityMathPkDetailBinding((RelativeLayout) rootView, animationBg,
          animationLayout, backBtn, container, currentProgress, examPosition, imageS, imageV,
          ivBgTop, leftAnswerStatus, leftGold, leftImage, leftRight, leftText, loadProgress,
          loadText, pkLeftIcon, pkLeftLayout, pkLeftLevel, pkLeftName, pkRadarLayout, pkRightIcon,
          pkRightLayout, pkRightLevel, pkRightName, radarBackground1, radarBackground2, radarRun,
          resultIcon, rightAnswerStatus, rightGold, rightImage, rightRight, rightText, root,
          topLayout);
    }
    // Turns the numeric id into its full resource name, such as com.evbedor.baby:id/top_layout, so
    // the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets an exception whose message ends with
    // the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
