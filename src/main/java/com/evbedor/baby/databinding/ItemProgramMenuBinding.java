/*
 * Binds the item_program_menu layout: a RelativeLayout root with an image and four text views for
 * chapter, subscribe, title and updatetime. inflate creates the tree and delegates to bind, which
 * finds all five children and constructs the binding only when all of them are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemProgramMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  /**
   * Private, so callers obtain instances only via bind or inflate, after every child view has been
   * found.
   */
  private ItemProgramMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView chapter,
      @NonNull ImageView image, @NonNull TextView subscribe, @NonNull TextView title,
      @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.image = image;
    this.subscribe = subscribe;
    this.title = title;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to parent only when attachToParent is true. A null
   * parent is accepted only with false, because addView on null throws NullPointerException.
   */
  @NonNull
  public static ItemProgramMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Looks up chapter, image, subscribe, title and updatetime in that order. For example, if
    // subscribe is missing, chapter and image are found, id is left at R.id.subscribe, and the
    // exception names subscribe; title and updatetime are never searched.
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ItemProgramMenuBinding((RelativeLayout) rootView, chapter, image, subscribe, title,
          updatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
