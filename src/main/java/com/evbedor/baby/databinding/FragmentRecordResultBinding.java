/*
 * Binds the fragment_record_result layout to twenty typed, non-null fields so callers reach its
 * child views without separate lookups. Callers either call inflate, which builds the view tree
 * and hands it to bind, or call bind directly on a tree inflated elsewhere. Both routes end in the
 * private constructor, so an instance exists only once every required view has been found. bind is
 * the single validation point: it throws before constructing anything if any listed id is absent.
 * getRoot returns the RelativeLayout that all the fields sit under.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentRecordResultBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; its type is fixed by the cast in bind, so a
   * root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and refers to a view found in bind
   * by the matching snake_case id, e.g. buttonIcon from R.id.button_icon and pic1 from R.id.pic_1.
   */
  @NonNull
  public final TextView accuracy;

  @NonNull
  public final ImageView buttonIcon;

  /**
   * findChildViewById takes its result type from the variable it is assigned to, so the view in
   * the layout must be this RoundedImageView class or a subclass, or bind fails with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final LinearLayout finishedLayout;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final ImageView goStudy;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final TextView release;

  @NonNull
  public final LinearLayout releaseLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout unfinishedLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private so that only bind can create an instance, after all twenty lookups succeed; many
   * parameters share a type (TextView, ImageView, LinearLayout), so a swapped argument in bind
   * would still compile and attach the wrong view to a field.
   */
  private FragmentRecordResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView accuracy,
      @NonNull ImageView buttonIcon, @NonNull RoundedImageView contentIv,
      @NonNull LinearLayout finishedLayout, @NonNull TextView fluency, @NonNull ImageView goStudy,
      @NonNull ImageView imageBackground, @NonNull TextView integrity,
      @NonNull AppCompatImageView ivStatus, @NonNull ImageView pic1, @NonNull ImageView praiseIcon,
      @NonNull TextView progress, @NonNull TextView recordDesc, @NonNull TextView release,
      @NonNull LinearLayout releaseLayout, @NonNull TextView score, @NonNull ImageView share,
      @NonNull LinearLayout unfinishedLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.buttonIcon = buttonIcon;
    this.contentIv = contentIv;
    this.finishedLayout = finishedLayout;
    this.fluency = fluency;
    this.goStudy = goStudy;
    this.imageBackground = imageBackground;
    this.integrity = integrity;
    this.ivStatus = ivStatus;
    this.pic1 = pic1;
    this.praiseIcon = praiseIcon;
    this.progress = progress;
    this.recordDesc = recordDesc;
    this.release = release;
    this.releaseLayout = releaseLayout;
    this.score = score;
    this.share = share;
    this.unfinishedLayout = unfinishedLayout;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // new root when attachToRoot is true, and bind needs the new root; the parent still supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_record_result, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one missing; e.g. if both
   * share and userPic are absent, the lookup for share runs first, so only share is reported.
   */
  @NonNull
  public static FragmentRecordResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its resource id left in 'id'.
    int id;
    missingId: {
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.button_icon;
      ImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.finished_layout;
      LinearLayout finishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedLayout == null) {
        break missingId;
      }

      id = R.id.fluency;
      TextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.go_study;
      ImageView goStudy = ViewBindings.findChildViewById(rootView, id);
      if (goStudy == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pic_1;
      ImageView pic1 = ViewBindings.findChildViewById(rootView, id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.release_layout;
      LinearLayout releaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (releaseLayout == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.unfinished_layout;
      LinearLayout unfinishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unfinishedLayout == null) {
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

      // Reached only when every lookup returned a view; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentRecordResultBinding((RelativeLayout) rootView, accuracy, buttonIcon,
          contentIv, finishedLayout, fluency, goStudy, imageBackground, integrity, ivStatus, pic1,
          praiseIcon, progress, recordDesc, release, releaseLayout, score, share, unfinishedLayout,
          userName, userPic);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/score when the score view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, which is what lets every public field stay
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
