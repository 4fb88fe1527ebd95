/*
 * Binds the views of the activity_oral_level2_result layout to typed fields so callers can use
 * them without repeated lookups. Either inflate overload turns the layout into a view tree and
 * passes it to bind. bind looks up each required child by id and throws at the first one that is
 * absent, or else builds one immutable holder. getRoot returns the inflated LinearLayout root,
 * which the public rootView field also exposes. A holder never has a null field, because the only
 * constructor is private and bind reaches it only after every lookup succeeded.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityOralLevel2ResultBinding implements ViewBinding {
  /**
   * getRoot returns this; bind passes the cast root view both here and to the public rootView
   * field, so the two are one object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView listBtn;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replay;

  @NonNull
  public final AppCompatTextView replay2;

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

  /**
   * Private, so bind is the only way to build a holder, and every argument was already checked
   * non-null there.
   */
  private ActivityOralLevel2ResultBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView listBtn, @NonNull TextView listTitle,
      @NonNull AppCompatImageView menuMore, @NonNull TextView nextLevel,
      @NonNull RoundProgressBar progress, @NonNull TextView rank, @NonNull TextView rankDesc,
      @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView replay,
      @NonNull AppCompatTextView replay2, @NonNull TextView resultTag,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView time,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback) {
    this.rootView_ = rootView_;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.listBtn = listBtn;
    this.listTitle = listTitle;
    this.menuMore = menuMore;
    this.nextLevel = nextLevel;
    this.progress = progress;
    this.rank = rank;
    this.rankDesc = rankDesc;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.replay = replay;
    this.replay2 = replay2;
    this.resultTag = resultTag;
    this.rootView = rootView;
    this.score = score;
    this.time = time;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller must add getRoot to a
   * hierarchy or set it as content.
   */
  @NonNull
  public static ActivityOralLevel2ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLevel2ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so the inflater returns the layout
    // root rather than parent, which bind needs; a non-null parent then only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_oral_level2_result, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralLevel2ResultBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so after the block it still holds the
    // id whose view was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and full success returns from
    // inside it. Lookups run in field order, so the first missing view is the one reported: with
    // both rank and time absent, the message names rank.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById returns null when no child has the id; a child found with the wrong
      // class fails the generic cast with ClassCastException instead.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.list_btn;
      TextView listBtn = ViewBindings.findChildViewById(rootView, id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_level;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.progress;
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.replay2;
      AppCompatTextView replay2 = ViewBindings.findChildViewById(rootView, id);
      if (replay2 == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      // This cast runs before score, time and the title views are looked up, so a root that is not
      // a LinearLayout throws ClassCastException even if those later views are missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      return new ActivityOralLevel2ResultBinding((LinearLayout) rootView, bottomLayout,
          contentLayout, listBtn, listTitle, menuMore, nextLevel, progress, rank, rankDesc,
          ratingBar, recyclerView, replay, replay2, resultTag, rootView2, score, time, titleContent,
          titleGoback);
    }
    // getResourceName turns the leftover id into its full resource name for the message; an id
    // these resources do not know makes that call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
