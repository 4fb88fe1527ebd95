/*
 * Holds typed references to the views of the item_p_book_record layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind can also be called directly on a tree that is already inflated. It looks up each
 * required child by id in a fixed order and passes them all to the private constructor. A missing
 * child stops bind with an exception naming the first absent id, and a root that is not a
 * RelativeLayout fails its cast, so an instance exists only once every field has been found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances do not change: every field is final and is set once in the constructor, which only
 * bind calls.
 */
public final class ItemPBookRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object as rootLayout, so
   * both fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView contentIv;

  @NonNull
  public final TextView dateline;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView goStudy;

  @NonNull
  public final TextView grade;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout picParent;

  @NonNull
  public final AppCompatTextView playCount;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final TextView releaseBtn;

  @NonNull
  public final TextView releaseStatus;

  @NonNull
  public final LinearLayout releasedLayout;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it never refers to a
   * child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView titleEn;

  /**
   * Private so that only bind, after its null checks, can build an instance; it stores the
   * references as given and checks nothing itself.
   */
  private ItemPBookRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView contentIv, @NonNull TextView dateline,
      @NonNull LinearLayout downloadLl, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull TextView finishCount, @NonNull TextView goStudy,
      @NonNull TextView grade, @NonNull AppCompatImageView image, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout picParent, @NonNull AppCompatTextView playCount,
      @NonNull TextView praiseCount, @NonNull TextView releaseBtn, @NonNull TextView releaseStatus,
      @NonNull LinearLayout releasedLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView score, @NonNull TextView titleCn, @NonNull TextView titleEn) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.dateline = dateline;
    this.downloadLl = downloadLl;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.finishCount = finishCount;
    this.goStudy = goStudy;
    this.grade = grade;
    this.image = image;
    this.ivStatus = ivStatus;
    this.picParent = picParent;
    this.playCount = playCount;
    this.praiseCount = praiseCount;
    this.releaseBtn = releaseBtn;
    this.releaseStatus = releaseStatus;
    this.releasedLayout = releasedLayout;
    this.rootLayout = rootLayout;
    this.score = score;
    this.titleCn = titleCn;
    this.titleEn = titleEn;
  }

  /**
   * Returns the same view that inflate produced or bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent, so it is not attached anywhere
   * and gets no layout params from a parent.
   */
  @NonNull
  public static ItemPBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; the explicit
    // addView below does the attaching, while passing parent still lets the root take layout
    // params suited to it.
    View root = inflater.inflate(R.layout.item_p_book_record, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when the labeled block is left by
   * break, id names the view that was missing. Checks run in the order written and stop at the
   * first failure: with both dateline and score absent, the message names dateline. A view found
   * under the right id but of another class fails its assignment with a ClassCastException rather
   * than this message.
   */
  @NonNull
  public static ItemPBookRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_iv;
      RoundedImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.dateline;
      TextView dateline = ViewBindings.findChildViewById(rootView, id);
      if (dateline == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.go_study;
      TextView goStudy = ViewBindings.findChildViewById(rootView, id);
      if (goStudy == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pic_parent;
      RelativeLayout picParent = ViewBindings.findChildViewById(rootView, id);
      if (picParent == null) {
        break missingId;
      }

      id = R.id.play_count;
      AppCompatTextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.praise_count;
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.release_btn;
      TextView releaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (releaseBtn == null) {
        break missingId;
      }

      id = R.id.release_status;
      TextView releaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (releaseStatus == null) {
        break missingId;
      }

      id = R.id.released_layout;
      LinearLayout releasedLayout = ViewBindings.findChildViewById(rootView, id);
      if (releasedLayout == null) {
        break missingId;
      }

      // The root itself fills rootLayout with no id check; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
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

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as rootLayout.
      return new ItemPBookRecordBinding((RelativeLayout) rootView, contentIv, dateline, downloadLl,
          downloadProgress, downloadText, finishCount, goStudy, grade, image, ivStatus, picParent,
          playCount, praiseCount, releaseBtn, releaseStatus, releasedLayout, rootLayout, score,
          titleCn, titleEn);
    }
    // Turns the numeric id into its full resource name, in Android's package:type/entry form, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: a layout lacking any required view always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
