/*
 * Holds typed references to the twenty-five child views that the activity_oral_level1_result
 * layout must contain, plus its LinearLayout root. inflate builds the view tree and passes it to
 * bind. bind resolves each required child by id, one after another, and calls the private
 * constructor only when all are present. The first absent id ends binding with a
 * NullPointerException carrying that id's resource name, so no partly filled instance is ever
 * created. All fields are final and set once, so an instance reflects only the tree it was bound
 * to.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityOralLevel1ResultBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same LinearLayout as rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatImageView goback;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final TextView replay;

  @NonNull
  public final AppCompatTextView replay2;

  @NonNull
  public final TextView resultTag;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final RelativeLayout reviewLayout2;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root view itself into it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundProgressBar roundProgress;

  @NonNull
  public final TextView score1;

  /**
   * Typed as plain View, so bind accepts any view class under score1_divider and callers get only
   * View methods. score2Divider works the same way.
   */
  @NonNull
  public final View score1Divider;

  @NonNull
  public final LinearLayout score1Layout;

  @NonNull
  public final TextView score2;

  @NonNull
  public final View score2Divider;

  @NonNull
  public final LinearLayout score2Layout;

  @NonNull
  public final TextView score3;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * stored unchanged, in the order bind passes them.
   */
  private ActivityOralLevel1ResultBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull AppCompatImageView goback,
      @NonNull LinearLayout layout1, @NonNull AppCompatImageView menuMore,
      @NonNull TextView nextLevel, @NonNull TextView rank, @NonNull TextView rankDesc,
      @NonNull TextView replay, @NonNull AppCompatTextView replay2, @NonNull TextView resultTag,
      @NonNull LinearLayout reviewLayout, @NonNull RelativeLayout reviewLayout2,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout rootView,
      @NonNull RoundProgressBar roundProgress, @NonNull TextView score1,
      @NonNull View score1Divider, @NonNull LinearLayout score1Layout, @NonNull TextView score2,
      @NonNull View score2Divider, @NonNull LinearLayout score2Layout, @NonNull TextView score3,
      @NonNull TextView share, @NonNull TextView textProgress, @NonNull TextView title,
      @NonNull TextView useTime) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.goback = goback;
    this.layout1 = layout1;
    this.menuMore = menuMore;
    this.nextLevel = nextLevel;
    this.rank = rank;
    this.rankDesc = rankDesc;
    this.replay = replay;
    this.replay2 = replay2;
    this.resultTag = resultTag;
    this.reviewLayout = reviewLayout;
    this.reviewLayout2 = reviewLayout2;
    this.rlProgress = rlProgress;
    this.rootView = rootView;
    this.roundProgress = roundProgress;
    this.score1 = score1;
    this.score1Divider = score1Divider;
    this.score1Layout = score1Layout;
    this.score2 = score2;
    this.score2Divider = score2Divider;
    this.score2Layout = score2Layout;
    this.score3 = score3;
    this.share = share;
    this.textProgress = textProgress;
    this.title = title;
    this.useTime = useTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOralLevel1ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLevel1ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which bind
    // needs. Attachment, if requested, happens just after.
    View root = inflater.inflate(R.layout.activity_oral_level1_result, parent, false);
    // Needs a non-null parent when true; with a null parent this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralLevel1ResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds exactly the id that was not found.
    int id;
    // Each null result breaks out of this labeled block, skipping every later lookup and the
    // constructor call.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goback;
      AppCompatImageView goback = ViewBindings.findChildViewById(rootView, id);
      if (goback == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_layout2;
      RelativeLayout reviewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      // Placed between the rl_progress and roundProgress checks. A root that is not a LinearLayout
      // throws ClassCastException here, before the remaining twelve children are checked.
      LinearLayout rootView21 = (LinearLayout) rootView;

      id = R.id.roundProgress;
      RoundProgressBar roundProgress = ViewBindings.findChildViewById(rootView, id);
      if (roundProgress == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = ViewBindings.findChildViewById(rootView, id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score1_divider;
      // Typed as View, so any view class found under score1_divider is accepted here without a
      // cast failure.
      View score1Divider = ViewBindings.findChildViewById(rootView, id);
      if (score1Divider == null) {
        break missingId;
      }

      id = R.id.score1_layout;
      LinearLayout score1Layout = ViewBindings.findChildViewById(rootView, id);
      if (score1Layout == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = ViewBindings.findChildViewById(rootView, id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score2_divider;
      View score2Divider = ViewBindings.findChildViewById(rootView, id);
      if (score2Divider == null) {
        break missingId;
      }

      id = R.id.score2_layout;
      LinearLayout score2Layout = ViewBindings.findChildViewById(rootView, id);
      if (score2Layout == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = ViewBindings.findChildViewById(rootView, id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      // The first and fifteenth arguments are the same root object, stored as root and as
      // rootView.
      return new ActivityOralLevel1ResultBinding((LinearLayout) rootView, bottomLayout, goback,
          layout1, menuMore, nextLevel, rank, rankDesc, replay, replay2, resultTag, reviewLayout,
          reviewLayout2, rlProgress, rootView21, roundProgress, score1, score1Divider, score1Layout,
          score2, score2Divider, score2Layout, score3, share, textProgress, title, useTime);
    }
    // Worked case: a tree lacking score2_divider passes the first eighteen lookups, breaks with id
    // equal to R.id.score2_divider, and the message ends with id/score2_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind get no compile-time warning. Every
    // id checked above must exist in the layout for binding to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
