/*
 * Binds R.layout.view_home_function, a RelativeLayout root with desc, newTag and title text views
 * and a rightImage. inflate builds the tree, and bind finds the four children by id. The root is
 * stored both as rootView_, which getRoot returns, and as the public rootView.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ViewHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * rootView_ and rootView receive the same object from bind, so the constructor keeps two
   * references to one view.
   */
  private ViewHomeFunctionBinding(@NonNull RelativeLayout rootView_, @NonNull TextView desc,
      @NonNull TextView newTag, @NonNull AppCompatImageView rightImage,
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
  public static ViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_function, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order desc, new_tag, right_image, title. Before each lookup, id is set to
    // the id being checked.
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
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Cast rather than searched, because this value is the root itself. It sits between lookups
      // but does not change id.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewHomeFunctionBinding((RelativeLayout) rootView, desc, newTag, rightImage,
          rootView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout that has desc and new_tag but lacks right_image stops at the third step
    // and reports right_image, without ever checking title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
