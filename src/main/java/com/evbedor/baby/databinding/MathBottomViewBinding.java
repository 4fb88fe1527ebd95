/*
 * Binds a bottom panel layout whose LinearLayout root holds a text view and an image, exposed as
 * examContent and examPic. inflate builds the tree from the layout and passes it to bind. bind can
 * also take an existing tree. It finds both children before building the binding and throws with
 * the resource name of the first missing one, so neither field is ever null.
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

public final class MathBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView examContent;

  @NonNull
  public final ImageView examPic;

  private MathBottomViewBinding(@NonNull LinearLayout rootView, @NonNull TextView examContent,
      @NonNull ImageView examPic) {
    this.rootView = rootView;
    this.examContent = examContent;
    this.examPic = examPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params that the layout file gives the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root rather than the parent. A given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.math_bottom_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathBottomViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // exam_content is tried first, so if both views are missing the error names exam_content.
      id = R.id.exam_content;
      TextView examContent = ViewBindings.findChildViewById(rootView, id);
      if (examContent == null) {
        break missingId;
      }

      id = R.id.exam_pic;
      ImageView examPic = ViewBindings.findChildViewById(rootView, id);
      if (examPic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MathBottomViewBinding((LinearLayout) rootView, examContent, examPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
