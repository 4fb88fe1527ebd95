/*
 * Binds the views of the activity_yuwen_strokes_home layout to typed fields, so callers reach them
 * without their own ID lookups. Either inflate overload inflates the layout and passes its root to
 * bind, or bind can be called on a root view that already exists. bind finds each required child
 * by ID and only then runs the private constructor, which stores them. If a child is missing, bind
 * ends with a NullPointerException naming that ID, so it never returns an instance with a view
 * left out.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityYuwenStrokesHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Holds a nested binding rather than a plain View: bind finds the top_status_bar view and wraps
   * it with TopStatusBarBinding.bind before storing it.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private ActivityYuwenStrokesHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull AppCompatImageView ivSearch, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull TopStatusBarBinding topStatusBar,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.topStatusBar = topStatusBar;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuwenStrokesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // parent and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenStrokesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but with attachToRoot false, so the parent still supplies layout
    // params while the returned view is the layout root and not the parent. Attaching is then done
    // by hand, and calling with attachToParent true needs a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_yuwen_strokes_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenStrokesHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block: each break skips the return and falls through to the throw below, with id
    // still holding the ID that was being looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      // Bound right after its own lookup and before tv_cancel and tv_title are searched; the
      // result, not the raw View, is what the constructor receives.
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a root of any other class throws
      // ClassCastException here even when every child was found.
      return new ActivityYuwenStrokesHomeBinding((RelativeLayout) rootView, container, etSearch,
          ivBack, ivDelete, ivSearch, rlSearch, rlTitle, binding_topStatusBar, tvCancel, tvTitle);
    }
    // Turns the failed ID into its full name in package:type/entry form; if container is found but
    // et_search is not, id is R.id.et_search and the message ends with id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
