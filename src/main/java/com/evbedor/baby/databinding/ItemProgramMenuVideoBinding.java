/*
 * Holds typed references to the views of the item_program_menu_video layout: a RelativeLayout root
 * and its chapter, image, imageFl, title and updatetime children. Callers either inflate the
 * layout with an inflate overload or pass an existing root to bind. Both routes end in bind, which
 * looks up every child and builds the instance through the private constructor. An instance
 * therefore exists only when all five children were found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemProgramMenuVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageFl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  private ItemProgramMenuVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView chapter,
      @NonNull ImageView image, @NonNull FrameLayout imageFl, @NonNull TextView title,
      @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.image = image;
    this.imageFl = imageFl;
    this.title = title;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramMenuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramMenuVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a given parent still supplies layout
    // params during inflation. A caller passing true must also pass a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_program_menu_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramMenuVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id names the
    // first missing view. For example, with chapter and image found but image_fl absent, the break
    // leaves id at R.id.image_fl and the later lookups never run.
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

      id = R.id.image_fl;
      FrameLayout imageFl = ViewBindings.findChildViewById(rootView, id);
      if (imageFl == null) {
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

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ItemProgramMenuVideoBinding((RelativeLayout) rootView, chapter, image, imageFl,
          title, updatetime);
    }
    // Reached only through a break. getResourceName gives the form package:id/entry, so the
    // message ends in something like id/image_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
