/*
 * Holds typed references to the views of the item_main_outside_book_ver_content layout: a
 * RelativeLayout root with a rounded image, four texts (chapter, subscribe, title, updatetime) and
 * a plain v_show view. Callers get a binding either from inflate, which inflates the layout and
 * forwards to bind, or from bind on an existing view. bind checks the six children in declaration
 * order and returns only a complete binding. When a child is absent it throws instead of returning
 * a partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMainOutsideBookVerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  /**
   * Typed as a plain View, so any widget with the v_show id satisfies the lookup and callers can
   * only use View methods on it.
   */
  @NonNull
  public final View vShow;

  private ItemMainOutsideBookVerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapter, @NonNull RoundedImageView image, @NonNull TextView subscribe,
      @NonNull TextView title, @NonNull TextView updatetime, @NonNull View vShow) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.image = image;
    this.subscribe = subscribe;
    this.title = title;
    this.updatetime = updatetime;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainOutsideBookVerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainOutsideBookVerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the addView call below,
    // which runs only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_outside_book_ver_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainOutsideBookVerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run from chapter to v_show, and id is overwritten before each one; the first
    // null breaks out with that id, so with chapter and image present but subscribe missing, the
    // error names subscribe.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = ViewBindings.findChildViewById(rootView, id);
      if (vShow == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast expects a RelativeLayout at the
      // top of the layout.
      return new ItemMainOutsideBookVerContentBinding((RelativeLayout) rootView, chapter, image,
          subscribe, title, updatetime, vShow);
    }
    // The failed id is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
