/*
 * Binds the item_movie_recycle_view layout, whose root is a LinearLayout. bind looks up move,
 * recyclerView, title_layout and top_title by id and stores the root itself as topLayout. The
 * first child that cannot be found stops bind, which throws a NullPointerException naming it. The
 * inflate overloads create the view tree and feed its root to bind. getRoot and topLayout
 * therefore return the same LinearLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class ItemMovieRecycleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AnimationImageView, so the layout must place that class under the move id; another
   * view class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it by
   * id.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  private ItemMovieRecycleViewBinding(@NonNull LinearLayout rootView,
      @NonNull AnimationImageView move, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleLayout, @NonNull LinearLayout topLayout,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.move = move;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachment off lets it derive layout params while the
    // root stays detached; addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieRecycleViewBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    // If move is found but both title_layout and top_title are missing, the break happens at
    // title_layout, so only that id is reported.
    missingId: {
      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before
      // top_title is looked up.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // All three searched children and top_title were found, so every @NonNull field is non-null
      // here.
      return new ItemMovieRecycleViewBinding((LinearLayout) rootView, move, recyclerView,
          titleLayout, topLayout, topTitle);
    }
    // The message carries the resource name, e.g. "com.evbedor.baby:id/top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
