/*
 * Binds the views of the activity_pic_deacon_detail layout to typed fields, so callers reach them
 * without doing their own lookups. Callers either call inflate, which builds the view tree from
 * the layout and hands it to bind, or call bind directly on a tree they already have. bind fetches
 * twenty-four child views by ID in a fixed order. It stops and throws at the first one that is
 * absent; otherwise it passes them all, with the root, to the private constructor. After
 * construction the references never change, and getRoot returns the top-level RelativeLayout that
 * callers attach or display.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPicDeaconDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, and getRoot returns it with
   * that narrower type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null by construction, since bind creates an instance only
   * after all twenty-four lookups have succeeded.
   */
  @NonNull
  public final AppCompatTextView accuracy;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final AppCompatTextView fluency;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final AppCompatTextView integrity;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RelativeLayout noData;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final LinearLayout peopleCountLayout;

  @NonNull
  public final AppCompatTextView playCount;

  @NonNull
  public final AppCompatTextView praiseCount;

  @NonNull
  public final AppCompatImageView praiseIcon;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout sendComments;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as the lookups in bind.
   */
  private ActivityPicDeaconDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView accuracy, @NonNull AppCompatImageView backBtn,
      @NonNull FrameLayout container, @NonNull RoundedImageView contentIv,
      @NonNull AppCompatTextView fluency, @NonNull ImageView imageBackground,
      @NonNull AppCompatTextView integrity, @NonNull ImageView ivStatus,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull RelativeLayout noData, @NonNull TextView noDataText,
      @NonNull LinearLayout peopleCountLayout, @NonNull AppCompatTextView playCount,
      @NonNull AppCompatTextView praiseCount, @NonNull AppCompatImageView praiseIcon,
      @NonNull LinearLayout praiseLayout, @NonNull TextView score,
      @NonNull LinearLayout sendComments, @NonNull AppCompatImageView share,
      @NonNull TextView title, @NonNull TextView titleCn, @NonNull TextView titleEn,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.backBtn = backBtn;
    this.container = container;
    this.contentIv = contentIv;
    this.fluency = fluency;
    this.imageBackground = imageBackground;
    this.integrity = integrity;
    this.ivStatus = ivStatus;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.noData = noData;
    this.noDataText = noDataText;
    this.peopleCountLayout = peopleCountLayout;
    this.playCount = playCount;
    this.praiseCount = praiseCount;
    this.praiseIcon = praiseIcon;
    this.praiseLayout = praiseLayout;
    this.score = score;
    this.sendComments = sendComments;
    this.share = share;
    this.title = title;
    this.titleCn = titleCn;
    this.titleEn = titleEn;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so the root's
   * layout params from the XML are not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityPicDeaconDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is always used to resolve the root's layout params, but it receives the view
   * only when attachToParent is true; in that case parent must not be null, because addView is
   * called on it without a check.
   */
  @NonNull
  public static ActivityPicDeaconDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not the parent, which is what bind needs to cast; attaching is done by hand afterwards when
    // asked for.
    View root = inflater.inflate(R.layout.activity_pic_deacon_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // tree stays added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated here or anywhere else, but needs every ID below to be found under
   * rootView and needs the root to be a RelativeLayout; otherwise it throws.
   */
  @NonNull
  public static ActivityPicDeaconDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the ID that
    // failed, while a full pass returns from inside and never reaches the code after the block.
    // For example, if accuracy is found but back_btn is not, id equals R.id.back_btn after the
    // break.
    missingId: {
      id = R.id.accuracy;
      // The view's type comes from the variable it is assigned to, so a view of another class
      // under this ID fails here with ClassCastException instead of taking the missing-view path.
      AppCompatTextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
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

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      // Order decides which failure is reported: if both accuracy and fluency are absent, the
      // break at accuracy ends the search, and fluency is never checked or named.
      id = R.id.fluency;
      AppCompatTextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.integrity;
      AppCompatTextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.no_data;
      RelativeLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.people_count_layout;
      LinearLayout peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }

      id = R.id.play_count;
      AppCompatTextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.praise_count;
      AppCompatTextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      AppCompatImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sendComments;
      LinearLayout sendComments = ViewBindings.findChildViewById(rootView, id);
      if (sendComments == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of any other type throws
      // ClassCastException, even when all twenty-four children were found.
      return new ActivityPicDeaconDetailBinding((RelativeLayout) rootView, accuracy, backBtn,
          container, contentIv, fluency, imageBackground, integrity, ivStatus, layoutAppbar,
          layoutCoordinator, noData, noDataText, peopleCountLayout, playCount, praiseCount,
          praiseIcon, praiseLayout, score, sendComments, share, title, titleCn, titleEn,
          topLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing back_btn, the message is the fixed prefix followed by the resource name that
    // getResourceName returned for R.id.back_btn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
