/*
 * Binds the views of the activity_reading_training_result layout to typed final fields. The
 * layout's root must be a LinearLayout. Both inflate overloads end in bind, which looks up fifteen
 * ids under the root and either builds the binding or throws for the first id it cannot find. The
 * root is stored twice: in the private rootView_ field that getRoot returns and in the public
 * rootView field. bind passes the same cast object for both.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.WaveProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityReadingTrainingResultBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final LinearLayout bottomBtn2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final WaveProgressBar progress;

  @NonNull
  public final RelativeLayout realInputLayout;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView syncDesc;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * The first and twelfth parameters receive the same root view from bind. Every other argument
   * comes from a successful id lookup.
   */
  private ActivityReadingTrainingResultBinding(@NonNull LinearLayout rootView_,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull TextView bottomBtn, @NonNull LinearLayout bottomBtn2,
      @NonNull LinearLayout contentLayout, @NonNull TextView leftBtn,
      @NonNull TextView programTitle, @NonNull WaveProgressBar progress,
      @NonNull RelativeLayout realInputLayout, @NonNull TextView rightBtn,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView syncDesc,
      @NonNull TextView titleContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView_ = rootView_;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.bottomBtn2 = bottomBtn2;
    this.contentLayout = contentLayout;
    this.leftBtn = leftBtn;
    this.programTitle = programTitle;
    this.progress = progress;
    this.realInputLayout = realInputLayout;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.score = score;
    this.syncDesc = syncDesc;
    this.titleContent = titleContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReadingTrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingTrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then adds the root manually
    // when requested. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reading_training_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingTrainingResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Ids are checked in field-name order. If progress and score were both missing, progress would
    // be reported, since it is checked eighth and score eleventh.
    missingId: {
      id = R.id.answerLayout;
      // The result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of reaching the missing-view path.
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn2;
      LinearLayout bottomBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn2 == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      WaveProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      RelativeLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Cast here, after ten successful lookups, so a non-LinearLayout root fails only when those
      // ten views exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sync_desc;
      TextView syncDesc = ViewBindings.findChildViewById(rootView, id);
      if (syncDesc == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // (LinearLayout) rootView and rootView_ are the same object, filling both root fields.
      return new ActivityReadingTrainingResultBinding((LinearLayout) rootView, answerLayout,
          backBtn, bottomBtn, bottomBtn2, contentLayout, leftBtn, programTitle, progress,
          realInputLayout, rightBtn, rootView_, score, syncDesc, titleContent, tvLeft, tvRight);
    }
    // Produces a name such as "com.evbedor.baby:id/tv_right" for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so no partially filled binding ever escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
