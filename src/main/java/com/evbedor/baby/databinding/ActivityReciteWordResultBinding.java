/*
 * Binds the views of the recite-word result layout into one object whose public final fields point
 * at them, so callers reach each view without their own lookups. Both inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each required child by id, stops at the
 * first one it cannot find and throws, and otherwise builds the binding through the private
 * constructor. The fields never change after that, and getRoot returns the top LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityReciteWordResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root both here and to the public rootView
   * field, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btAddWord;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final LinearLayout errorTitle;

  @NonNull
  public final TextView finishLayout;

  @NonNull
  public final TextView menuMore;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView reCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultTag;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView wordNext;

  @NonNull
  public final TextView wordReview;

  /**
   * Only bind calls this, after every lookup has succeeded; each reference is stored as given,
   * with no checks.
   */
  private ActivityReciteWordResultBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView btAddWord, @NonNull TextView btShare, @NonNull LinearLayout errorTitle,
      @NonNull TextView finishLayout, @NonNull TextView menuMore,
      @NonNull RoundProgressBar progress, @NonNull TextView reCount,
      @NonNull RecyclerView recyclerView, @NonNull TextView resultTag,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView time,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvErrorTitle, @NonNull TextView wordNext, @NonNull TextView wordReview) {
    this.rootView_ = rootView_;
    this.btAddWord = btAddWord;
    this.btShare = btShare;
    this.errorTitle = errorTitle;
    this.finishLayout = finishLayout;
    this.menuMore = menuMore;
    this.progress = progress;
    this.reCount = reCount;
    this.recyclerView = recyclerView;
    this.resultTag = resultTag;
    this.rootView = rootView;
    this.score = score;
    this.time = time;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvErrorTitle = tvErrorTitle;
    this.wordNext = wordNext;
    this.wordReview = wordReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityReciteWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere, so the
    // caller has to place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciteWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets a parent still supply layout params, while
    // bind always gets the layout's own root; with attachToRoot true, inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_recite_word_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciteWordResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; lookups run in a fixed order, so if both bt_add_word and score are absent only
    // bt_add_word is reported.
    missingId: {
      id = R.id.bt_add_word;
      // The generic result is cast to the local's type on assignment, so a view with this id but a
      // different class throws ClassCastException here instead of breaking out.
      TextView btAddWord = ViewBindings.findChildViewById(rootView, id);
      if (btAddWord == null) {
        break missingId;
      }

      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.error_title;
      LinearLayout errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.finishLayout;
      TextView finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.re_count;
      TextView reCount = ViewBindings.findChildViewById(rootView, id);
      if (reCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after the first nine lookups have passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.word_next;
      TextView wordNext = ViewBindings.findChildViewById(rootView, id);
      if (wordNext == null) {
        break missingId;
      }

      id = R.id.word_review;
      TextView wordReview = ViewBindings.findChildViewById(rootView, id);
      if (wordReview == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups found a view.
      return new ActivityReciteWordResultBinding((LinearLayout) rootView, btAddWord, btShare,
          errorTitle, finishLayout, menuMore, progress, reCount, recyclerView, resultTag,
          rootView_, score, time, titleContent, titleGoback, tvErrorTitle, wordNext, wordReview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
