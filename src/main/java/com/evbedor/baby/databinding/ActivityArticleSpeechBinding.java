/*
 * Binds the article-speech layout to typed fields. inflate builds R.layout.activity_article_speech
 * and passes its root to bind, which looks up six child views by id in a fixed order. Only when
 * all six are present does bind call the private constructor, casting the root to LinearLayout.
 * The first missing id stops the search and is reported by name in a NullPointerException.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityArticleSpeechBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView ivSlow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * If the view under title_content is not an AppCompatTextView, the assignment in bind throws
   * ClassCastException rather than failing the null check.
   */
  @NonNull
  public final AppCompatTextView titleContent;

  /**
   * Typed only as View, so the top_status_bar lookup accepts whatever view class the layout puts
   * there.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvRestart;

  /**
   * Private, so only bind constructs it, after all six lookups return non-null.
   */
  private ActivityArticleSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView ivSlow,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleContent,
      @NonNull View topStatusBar, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivSlow = ivSlow;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root rather than parent, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_article_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleSpeechBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // If ivSlow is missing, the block exits with id equal to R.id.ivSlow and the later lookups
    // never run.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ivSlow;
      AppCompatImageView ivSlow = ViewBindings.findChildViewById(rootView, id);
      if (ivSlow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      AppCompatTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root must be a LinearLayout, or the cast
      // throws.
      return new ActivityArticleSpeechBinding((LinearLayout) rootView, backBtn, ivSlow,
          recyclerView, titleContent, topStatusBar, tvRestart);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
