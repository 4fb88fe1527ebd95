/*
 * Inflates the top_subject_layout resource, or wraps an already inflated tree, and holds its image
 * view and two text views in final fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind finds every child before it builds the binding, or
 * it throws.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class TopSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView aiv;

  /**
   * This is the same object that getRoot returns, because bind takes it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final AppCompatTextView tvGradle;

  @NonNull
  public final TextView tvSubject;

  private TopSubjectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView aiv,
      @NonNull RelativeLayout rlTitle, @NonNull AppCompatTextView tvGradle,
      @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.rlTitle = rlTitle;
    this.tvGradle = tvGradle;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false, so it supplies layout params without the root
    // being added to it. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSubjectLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.aiv;
      AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      // There is no lookup here, because the root is the title layout. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_gradle;
      AppCompatTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new TopSubjectLayoutBinding((RelativeLayout) rootView, aiv, rlTitle, tvGradle,
          tvSubject);
    }
    // If tv_gradle is missing, the message ends with its resource name in package:id/tv_gradle
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
