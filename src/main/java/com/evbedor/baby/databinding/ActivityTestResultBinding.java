/*
 * Binds the activity_test_result layout: a LinearLayout root plus sixteen required descendants,
 * including a FlowLayout, a RoundProgressBar and a RatingBar. Both inflate overloads end in bind,
 * which searches the descendants by id in a fixed order. bind stops at the first absent one with a
 * NullPointerException naming its id, and otherwise builds the instance. The root is stored twice,
 * privately for getRoot and in the public rootView field, and both hold the same LinearLayout
 * object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootView field below.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView resultTag;

  @NonNull
  public final TextView rightBtn;

  /**
   * Never searched by id. bind fills it with the root itself cast to LinearLayout, so it always
   * refers to the same view as getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView showParse;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  /**
   * The first parameter goes to root and rootView2 goes to rootView; bind passes the same view for
   * both, which keeps the two fields identical.
   */
  private ActivityTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView leftBtn,
      @NonNull LinearLayout llBottom, @NonNull AppCompatImageView menuMore,
      @NonNull RoundProgressBar progress, @NonNull TextView rank, @NonNull TextView rankDesc,
      @NonNull RatingBar ratingBar, @NonNull TextView resultTag, @NonNull TextView rightBtn,
      @NonNull LinearLayout rootView2, @NonNull TextView score, @NonNull TextView showParse,
      @NonNull TextView time, @NonNull TextView titleContent) {
    this.root = rootView;
    this.answerLayout = answerLayout;
    this.backBtn = backBtn;
    this.contentLayout = contentLayout;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.progress = progress;
    this.rank = rank;
    this.rankDesc = rankDesc;
    this.ratingBar = ratingBar;
    this.resultTag = resultTag;
    this.rightBtn = rightBtn;
    this.rootView = rootView2;
    this.score = score;
    this.showParse = showParse;
    this.time = time;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives this layout's root, never the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id holds the absent view's id. For example, if progress and score are both
    // absent, the error names progress because it is searched first and the search stops there.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress;
      // The lookup casts to RoundProgressBar, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root is cast here, between the right_btn and score lookups, with no null check. A root
      // that is not a LinearLayout throws ClassCastException at this point, so score and the later
      // views are never searched.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.show_parse;
      TextView showParse = ViewBindings.findChildViewById(rootView, id);
      if (showParse == null) {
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

      // rootView reaches the constructor twice: cast directly for root, and through rootView2 for
      // the public rootView field.
      return new ActivityTestResultBinding((LinearLayout) rootView, answerLayout, backBtn,
          contentLayout, leftBtn, llBottom, menuMore, progress, rank, rankDesc, ratingBar,
          resultTag, rightBtn, rootView2, score, showParse, time, titleContent);
    }
    // getResourceName gives the package:type/entry form, so an absent show_parse produces a
    // message ending in id/show_parse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
