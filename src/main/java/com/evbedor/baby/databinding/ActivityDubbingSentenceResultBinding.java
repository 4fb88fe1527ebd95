/*
 * Binds the activity_dubbing_sentence_result layout, exposing its twelve required child views as
 * typed, non-null fields. inflate creates the tree from the layout and passes the root to bind.
 * bind resolves each ID in a fixed order, builds the binding through the private constructor when
 * all are found, and otherwise throws and names the first absent ID. Apart from backBtn and
 * textEn, the fields are plain TextView, ProgressBar and LinearLayout instances; getRoot returns
 * the root LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class ActivityDubbingSentenceResultBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout phonemesLayout;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView pointAccuracy;

  @NonNull
  public final TextView pointFluency;

  @NonNull
  public final TextView pointIntegrity;

  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressFluency;

  @NonNull
  public final ProgressBar progressIntegrity;

  @NonNull
  public final ProgressBar progressPoint;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final TextView titleContent;

  private ActivityDubbingSentenceResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout phonemesLayout,
      @NonNull TextView point, @NonNull TextView pointAccuracy, @NonNull TextView pointFluency,
      @NonNull TextView pointIntegrity, @NonNull ProgressBar progressAccuracy,
      @NonNull ProgressBar progressFluency, @NonNull ProgressBar progressIntegrity,
      @NonNull ProgressBar progressPoint, @NonNull ExtractWordTextView textEn,
      @NonNull TextView titleContent) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.phonemesLayout = phonemesLayout;
    this.point = point;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.progressPoint = progressPoint;
    this.textEn = textEn;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): a detached root with no parent layout params.
   */
  @NonNull
  public static ActivityDubbingSentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingSentenceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs.
    // Attaching is done manually below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dubbing_sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all twelve IDs. A root of the wrong type fails the
   * cast only after all lookups pass.
   */
  @NonNull
  public static ActivityDubbingSentenceResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break jumps to the throw with id holding the ID being searched.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.phonemes_layout;
      LinearLayout phonemesLayout = ViewBindings.findChildViewById(rootView, id);
      if (phonemesLayout == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_accuracy;
      TextView pointAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pointAccuracy == null) {
        break missingId;
      }

      id = R.id.point_fluency;
      TextView pointFluency = ViewBindings.findChildViewById(rootView, id);
      if (pointFluency == null) {
        break missingId;
      }

      id = R.id.point_integrity;
      TextView pointIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (pointIntegrity == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_fluency;
      ProgressBar progressFluency = ViewBindings.findChildViewById(rootView, id);
      if (progressFluency == null) {
        break missingId;
      }

      id = R.id.progress_integrity;
      ProgressBar progressIntegrity = ViewBindings.findChildViewById(rootView, id);
      if (progressIntegrity == null) {
        break missingId;
      }

      // Example: if the nine views above are found but progress_point is not, id is
      // R.id.progress_point at the break, and text_en and title_content are never looked up.
      id = R.id.progress_point;
      ProgressBar progressPoint = ViewBindings.findChildViewById(rootView, id);
      if (progressPoint == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      return new ActivityDubbingSentenceResultBinding((LinearLayout) rootView, backBtn,
          phonemesLayout, point, pointAccuracy, pointFluency, pointIntegrity, progressAccuracy,
          progressFluency, progressIntegrity, progressPoint, textEn, titleContent);
    }
    // getResourceName gives the package:id/name form, such as ...:id/progress_point for the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
