/*
 * Binds the views of the item_user_zone_project layout so callers reach its six text views without
 * their own id lookups. Both inflate overloads create the view tree and pass it to bind. A caller
 * that already has an inflated view can call bind directly. bind resolves each child by id and
 * builds the holder, whose fields never change afterwards.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemUserZoneProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProjectPlayCount;

  @NonNull
  public final TextView tvProjectPraiseCount;

  @NonNull
  public final TextView tvProjectScore;

  @NonNull
  public final TextView tvProjectSubtitle;

  @NonNull
  public final TextView tvProjectTime;

  @NonNull
  public final TextView tvProjectTitle;

  /**
   * Private, so every instance comes from bind, which calls this only once all six children have
   * been found.
   */
  private ItemUserZoneProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProjectPlayCount, @NonNull TextView tvProjectPraiseCount,
      @NonNull TextView tvProjectScore, @NonNull TextView tvProjectSubtitle,
      @NonNull TextView tvProjectTime, @NonNull TextView tvProjectTitle) {
    this.rootView = rootView;
    this.tvProjectPlayCount = tvProjectPlayCount;
    this.tvProjectPraiseCount = tvProjectPraiseCount;
    this.tvProjectScore = tvProjectScore;
    this.tvProjectSubtitle = tvProjectSubtitle;
    this.tvProjectTime = tvProjectTime;
    this.tvProjectTitle = tvProjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserZoneProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserZoneProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it, and false keeps the
    // inflater from attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_user_zone_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserZoneProjectBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Children are checked in this fixed order, so when several are missing the error names the
    // first one. For example, if play count is found but praise count is not, id holds
    // tv_project_praise_count when the break runs.
    missingId: {
      id = R.id.tv_project_play_count;
      TextView tvProjectPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_project_praise_count;
      TextView tvProjectPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_project_score;
      TextView tvProjectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectScore == null) {
        break missingId;
      }

      id = R.id.tv_project_subtitle;
      TextView tvProjectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_project_time;
      TextView tvProjectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTime == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new ItemUserZoneProjectBinding((ConstraintLayout) rootView, tvProjectPlayCount,
          tvProjectPraiseCount, tvProjectScore, tvProjectSubtitle, tvProjectTime, tvProjectTitle);
    }
    // Runs only after a break, and maps the numeric id to its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
