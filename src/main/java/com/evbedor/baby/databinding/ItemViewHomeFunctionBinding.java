/*
 * Binds the item_view_home_function layout: two text views, a DrawableBackgroundText and the
 * RelativeLayout root. The root appears twice, as the private rootView_ returned by getRoot and as
 * the public rootView field. Both inflate overloads hand the new tree to bind. bind resolves each
 * child by id and throws, naming the first one it cannot find.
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
import com.evbedor.baby.widget.DrawableBackgroundText;

public final class ItemViewHomeFunctionBinding implements ViewBinding {
  /**
   * Backs getRoot, and holds the same view object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final DrawableBackgroundText rightImage;

  /**
   * Public handle to the root. bind fills it from the view it was given rather than by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  private ItemViewHomeFunctionBinding(@NonNull RelativeLayout rootView_, @NonNull TextView desc,
      @NonNull TextView newTag, @NonNull DrawableBackgroundText rightImage,
      @NonNull RelativeLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.desc = desc;
    this.newTag = newTag;
    this.rightImage = rightImage;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHomeFunctionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.new_tag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.right_image;
      DrawableBackgroundText rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, so no id is set and no null check is
      // needed. A root that is not a RelativeLayout fails here with a ClassCastException, before
      // the title lookup.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast root is passed twice, filling both rootView_ and rootView.
      return new ItemViewHomeFunctionBinding((RelativeLayout) rootView, desc, newTag, rightImage,
          rootView_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
