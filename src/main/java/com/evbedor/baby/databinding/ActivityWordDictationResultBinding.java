/*
 * Binds the activity_word_dictation_result layout: a RelativeLayout root holding a back button, a
 * content LinearLayout, a result RecyclerView, a nested status bar binding and five text views.
 * inflate hands its root to bind, and bind can also take a root inflated elsewhere. bind looks up
 * the ten children in a fixed order, binds the status bar view on its own, and creates the object
 * only when nothing is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Every public field is non-null because the private constructor is only reached after all ten
 * lookups succeed.
 */
public final class ActivityWordDictationResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rcvResult;

  /**
   * Nested binding for the included status bar, created from the raw view found under status_bar
   * instead of storing that view.
   */
  @NonNull
  public final TopStatusBarBinding statusBar;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShare;

  private ActivityWordDictationResultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView rcvResult, @NonNull TopStatusBarBinding statusBar,
      @NonNull TextView tvLessonName, @NonNull TextView tvMainTitle, @NonNull TextView tvRanking,
      @NonNull TextView tvResult, @NonNull TextView tvScore, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.rcvResult = rcvResult;
    this.statusBar = statusBar;
    this.tvLessonName = tvLessonName;
    this.tvMainTitle = tvMainTitle;
    this.tvRanking = tvRanking;
    this.tvResult = tvResult;
    this.tvScore = tvScore;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordDictationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDictationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself while the parent still
    // supplies layout params; addView attaches it when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_word_dictation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDictationResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is set before each lookup, so a break reports the first missing view only; for example,
    // if rcv_result is absent, id holds rcv_result and status_bar and the text views are never
    // looked up.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      // The status bar is bound as soon as it is found, before the five text views are checked;
      // any exception from this call propagates out of bind directly.
      TopStatusBarBinding binding_statusBar = TopStatusBarBinding.bind(statusBar);

      id = R.id.tv_lesson_name;
      TextView tvLessonName = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonName == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityWordDictationResultBinding((RelativeLayout) rootView, ivBack,
          layoutContent, rcvResult, binding_statusBar, tvLessonName, tvMainTitle, tvRanking,
          tvResult, tvScore, tvShare);
    }
    // Resolves the id that was last tried into its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
