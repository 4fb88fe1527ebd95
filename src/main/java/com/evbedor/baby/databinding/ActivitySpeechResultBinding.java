/*
 * Binds the speech-result screen layout to typed fields. `inflate` builds the view tree from
 * `R.layout.activity_speech_result` and hands it to `bind`, which looks up nineteen child views by
 * id and passes them, with the root, to the private constructor. A binding is created only when
 * every lookup succeeds, so each public field is non-null for the binding's lifetime. The first id
 * not found stops the lookups and becomes a NullPointerException naming that id. Callers either
 * inflate a fresh tree or call `bind` on a view that already holds this layout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivitySpeechResultBinding implements ViewBinding {
  /**
   * Top of the bound tree. `bind` casts the view it receives to LinearLayout, so this is the same
   * object that was passed to `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout iLayerPortT7Bottom;

  @NonNull
  public final TextView kDurationTv;

  @NonNull
  public final TextView kPositionTv;

  @NonNull
  public final SeekBar kProgressBar;

  @NonNull
  public final AppCompatImageView playBtn;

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
  public final TextView score;

  /**
   * Typed as plain View, so only View methods are available without a cast. The lookup checks only
   * its id, not its class.
   */
  @NonNull
  public final View sentenceClick;

  @NonNull
  public final RelativeLayout sentenceLayout;

  @NonNull
  public final RecyclerView sentenceRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from `bind`, which has already checked that every argument was
   * found. The constructor just stores the references and checks nothing itself.
   */
  private ActivitySpeechResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout iLayerPortT7Bottom,
      @NonNull TextView kDurationTv, @NonNull TextView kPositionTv, @NonNull SeekBar kProgressBar,
      @NonNull AppCompatImageView playBtn, @NonNull TextView pointAccuracy,
      @NonNull TextView pointFluency, @NonNull TextView pointIntegrity,
      @NonNull ProgressBar progressAccuracy, @NonNull ProgressBar progressFluency,
      @NonNull ProgressBar progressIntegrity, @NonNull TextView score, @NonNull View sentenceClick,
      @NonNull RelativeLayout sentenceLayout, @NonNull RecyclerView sentenceRecycler,
      @NonNull TextView title, @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.kDurationTv = kDurationTv;
    this.kPositionTv = kPositionTv;
    this.kProgressBar = kProgressBar;
    this.playBtn = playBtn;
    this.pointAccuracy = pointAccuracy;
    this.pointFluency = pointFluency;
    this.pointIntegrity = pointIntegrity;
    this.progressAccuracy = progressAccuracy;
    this.progressFluency = progressFluency;
    this.progressIntegrity = progressIntegrity;
    this.score = score;
    this.sentenceClick = sentenceClick;
    this.sentenceLayout = sentenceLayout;
    this.sentenceRecycler = sentenceRecycler;
    this.title = title;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by the constructor, which is the view a caller places on screen.
    return rootView;
  }

  @NonNull
  public static ActivitySpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching. With no parent, the
    // inflater has nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // any attaching is done below with `addView`.
    View root = inflater.inflate(R.layout.activity_speech_result, parent, false);
    // A true `attachToParent` needs a non-null parent; with a null parent, the `addView` call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block, skips the return and lands on the throw below. Control can
    // only reach the code after the block by a break, because the block ends in a return.
    missingId: {
      // Each id is stored before its lookup, and that stored id is what the error reports. For
      // example, if both `score` and `title` are absent, the message names `score`, because it is
      // checked first.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      LinearLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.k_duration_tv;
      TextView kDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (kDurationTv == null) {
        break missingId;
      }

      id = R.id.k_position_tv;
      TextView kPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (kPositionTv == null) {
        break missingId;
      }

      id = R.id.k_progress_bar;
      SeekBar kProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kProgressBar == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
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

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.sentence_click;
      View sentenceClick = ViewBindings.findChildViewById(rootView, id);
      if (sentenceClick == null) {
        break missingId;
      }

      id = R.id.sentence_layout;
      RelativeLayout sentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.sentence_recycler;
      RecyclerView sentenceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sentenceRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to `bind` is not a LinearLayout. No
      // earlier step checks the root's type.
      return new ActivitySpeechResultBinding((LinearLayout) rootView, backBtn, iLayerPortT7Bottom,
          kDurationTv, kPositionTv, kProgressBar, playBtn, pointAccuracy, pointFluency,
          pointIntegrity, progressAccuracy, progressFluency, progressIntegrity, score, sentenceClick,
          sentenceLayout, sentenceRecycler, title, tvRight, tvTitle);
    }
    // Turns the numeric id into its resource name in the "package:id/name" form, e.g.
    // "com.evbedor.baby:id/score", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
