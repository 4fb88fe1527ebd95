/*
 * Gives typed access to the act_word_follow_reading_home layout, which has a ConstraintLayout
 * root, through seven fields: a back image, a RecyclerView, a SwipeRefreshLayout and four text
 * views. inflate produces the view tree and passes its root to bind. bind looks up each child in
 * order and returns a binding only when every one is present. The first absent view ends binding
 * with a NullPointerException that names its id, so a partly filled binding is never returned.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActWordFollowReadingHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshLayout found under id refresh; like every field here, it must exist or bind
   * throws.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvPressName;

  @NonNull
  public final TextView tvSwitchBook;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reachable only through bind, which checks each view first.
   */
  private ActWordFollowReadingHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tvBookName,
      @NonNull TextView tvPressName, @NonNull TextView tvSwitchBook, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.tvBookName = tvBookName;
    this.tvPressName = tvPressName;
    this.tvSwitchBook = tvSwitchBook;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWordFollowReadingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is left detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWordFollowReadingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the call returns the layout root; until the addView below, the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.act_word_follow_reading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWordFollowReadingHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block for early exit: a null lookup breaks out, skips the constructor and leaves id
    // at the failing view. If tvPressName is missing, ivBack, recyclerView, refresh and tvBookName
    // are found first, and the message names tvPressName.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvPressName;
      TextView tvPressName = ViewBindings.findChildViewById(rootView, id);
      if (tvPressName == null) {
        break missingId;
      }

      id = R.id.tvSwitchBook;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActWordFollowReadingHomeBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          refresh, tvBookName, tvPressName, tvSwitchBook, tvTitle);
    }
    // Converts the failing numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
