/*
 * Connects R.layout.fragment_display_item to code: inflate builds the tree, and bind finds
 * thirteen required children under a LinearLayout root and stores them in public final fields. The
 * views mix platform widgets with ExtractWordEditText, RoundProgressBar and RoundedImageView from
 * other packages. Lookups follow the field order, and the first missing id ends binding with a
 * NullPointerException that names it, so a returned binding has every field non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;
import com.evbedor.lib.widget.RoundProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentDisplayItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, which the cast in bind guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView fluency;

  @NonNull
  public final TextView integrity;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final FrameLayout playRecord;

  @NonNull
  public final AppCompatImageView playRecordImage;

  @NonNull
  public final RoundProgressBar playWordProgress;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ExtractWordEditText textCn;

  @NonNull
  public final ExtractWordEditText textEn;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Takes five TextView parameters and two ExtractWordEditText parameters, so the compiler cannot
   * catch arguments passed in the wrong order among them.
   */
  private FragmentDisplayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accuracy,
      @NonNull TextView fluency, @NonNull TextView integrity, @NonNull ImageView pic,
      @NonNull FrameLayout playRecord, @NonNull AppCompatImageView playRecordImage,
      @NonNull RoundProgressBar playWordProgress, @NonNull LinearLayout scoreLayout,
      @NonNull ExtractWordEditText textCn, @NonNull ExtractWordEditText textEn,
      @NonNull TextView tvScore, @NonNull RoundedImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.fluency = fluency;
    this.integrity = integrity;
    this.pic = pic;
    this.playRecord = playRecord;
    this.playRecordImage = playRecordImage;
    this.playWordProgress = playWordProgress;
    this.scoreLayout = scoreLayout;
    this.textCn = textCn;
    this.textEn = textEn;
    this.tvScore = tvScore;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in this order, so when several views are missing the message names the
      // earliest one, starting with accuracy.
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.fluency;
      TextView fluency = ViewBindings.findChildViewById(rootView, id);
      if (fluency == null) {
        break missingId;
      }

      id = R.id.integrity;
      TextView integrity = ViewBindings.findChildViewById(rootView, id);
      if (integrity == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.play_record;
      FrameLayout playRecord = ViewBindings.findChildViewById(rootView, id);
      if (playRecord == null) {
        break missingId;
      }

      id = R.id.play_record_image;
      AppCompatImageView playRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (playRecordImage == null) {
        break missingId;
      }

      id = R.id.play_word_progress;
      RoundProgressBar playWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (playWordProgress == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.text_cn;
      // The result is cast to ExtractWordEditText on assignment; a view of any other class under
      // text_cn throws ClassCastException rather than breaking out.
      ExtractWordEditText textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordEditText textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // RoundedImageView comes from an external library; the view under user_icon must be of that
      // class for the assignment to succeed.
      RoundedImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the argument order must match the
      // constructor's, since views of the same type would otherwise land in each other's fields.
      return new FragmentDisplayItemBinding((LinearLayout) rootView, accuracy, fluency, integrity,
          pic, playRecord, playRecordImage, playWordProgress, scoreLayout, textCn, textEn, tvScore,
          userIcon, userName);
    }
    // id names the failed lookup; for example, a tree lacking only user_name passes twelve checks,
    // and the message names R.id.user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
