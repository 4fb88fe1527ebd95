/*
 * Holds typed references to the views of the activity_yuwen_pk layout, so callers use fields
 * instead of looking views up by id again and again. An instance is built only through bind,
 * either on an already inflated view or through one of the inflate methods, which inflate the
 * layout and then hand its root to bind. bind looks up each required child id in a fixed order
 * and, at the first one not found, throws with that id's resource name, so a binding object exists
 * only when every field could be filled. After construction the fields never change, and getRoot
 * hands back the outer RelativeLayout.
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

/**
 * Implements ViewBinding, whose only required member is getRoot; the fields and static factories
 * are specific to this one layout.
 */
public final class ActivityYuwenPkBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it must be a RelativeLayout because
   * bind casts it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field from here on is a view found by id below the root; if the layout changes an
   * id's class, the field, constructor parameter and local in bind must change together, or the
   * assignment inside bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView animationBg;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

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
   * Declared as AppCompatTextView while its left-side counterpart pkLeftLevel is a plain TextView,
   * so code treating both sides alike can only rely on TextView methods.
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

  /**
   * Declared as AppCompatTextView while leftGold is a plain TextView; the same holds for any code
   * that updates both the same way.
   */
  @NonNull
  public final AppCompatTextView rightGold;

  @NonNull
  public final RoundedImageView rightImage;

  @NonNull
  public final AppCompatImageView rightRight;

  @NonNull
  public final TextView rightText;

  /**
   * The same object as rootView, exposed publicly; bind does not look it up by id but casts its
   * own argument.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; many parameters
   * share a type, so swapping two arguments in the call in bind would still compile but wire the
   * wrong view to a field.
   */
  private ActivityYuwenPkBinding(@NonNull RelativeLayout rootView,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outer RelativeLayout given to bind, the view a caller sets as content or adds to
    // a container.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the returned view is not attached anywhere.
   */
  @NonNull
  public static ActivityYuwenPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params; when attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityYuwenPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because with attachToRoot true
    // LayoutInflater returns the parent instead of the layout's root, which bind could not use.
    View root = inflater.inflate(R.layout.activity_yuwen_pk, parent, false);
    if (attachToParent) {
      // Appends the view as the last child of parent, using the layout params the inflater
      // produced from parent.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that uses this layout's ids, not only one from inflate, as long as
   * rootView itself is a RelativeLayout; it throws NullPointerException naming the first missing
   * id.
   */
  @NonNull
  public static ActivityYuwenPkBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed and the
    // code after the block can name it.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only normal
    // exit is the return at its end, so falling out of the block always means a lookup failed.
    missingId: {
      id = R.id.animation_bg;
      // findChildViewById searches the views below rootView and the result is cast to the declared
      // local type; a null result means no such id in the tree.
      AppCompatImageView animationBg = ViewBindings.findChildViewById(rootView, id);
      if (animationBg == null) {
        break missingId;
      }

      id = R.id.animation_layout;
      RelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, which decides which id is reported: if animation_bg and
      // animation_layout are found but back_btn is not, id ends as R.id.back_btn and the message
      // names that id even if later ids are missing too.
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

      // No lookup for root: it is the root view itself, cast to RelativeLayout, and a root of
      // another class throws ClassCastException here, before top_layout is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // The last required lookup, done after the root cast.
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the getRoot value and
      // as the root field, so the two refer to one view.
      return new ActivityYuwenPkBinding((RelativeLayout) rootView, animationBg, animationLayout,
          backBtn, container, currentProgress, examPosition, imageS, imageV, ivBgTop,
          leftAnswerStatus, leftGold, leftImage, leftRight, leftText, loadProgress, loadText,
          pkLeftIcon, pkLeftLayout, pkLeftLevel, pkLeftName, pkRadarLayout, pkRightIcon,
          pkRightLayout, pkRightLevel, pkRightName, radarBackground1, radarBackground2, radarRun,
          resultIcon, rightAnswerStatus, rightGold, rightImage, rightRight, rightText, root,
          topLayout);
    }
    // getResourceName turns the failing numeric id into its full package, type and entry name for
    // the message, and throws Resources.NotFoundException if rootView's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
