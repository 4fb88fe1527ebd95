/*
 * Binds the item_p_book_home_content layout, whose root is a LinearLayout, to three required
 * children: an ImageView and two TextViews. inflate builds the tree and passes it to bind. bind
 * looks up content_iv, content_tv and tv_grade_msg in that order and returns a binding only if all
 * three are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPBookHomeContentBinding implements ViewBinding {
  /**
   * Typed LinearLayout rather than View so getRoot can return the concrete layout type, narrowing
   * the View return type of ViewBinding.getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView tvGradeMsg;

  private ItemPBookHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentIv, @NonNull TextView contentTv, @NonNull TextView tvGradeMsg) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.tvGradeMsg = tvGradeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPBookHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPBookHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument here only guides layout params. Attaching is a separate step, so bind
    // still receives the item root.
    View root = inflater.inflate(R.layout.item_p_book_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPBookHomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tv_grade_msg;
      TextView tvGradeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMsg == null) {
        break missingId;
      }

      return new ItemPBookHomeContentBinding((LinearLayout) rootView, contentIv, contentTv,
          tvGradeMsg);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // tv_grade_msg when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
