/*
 * Binds the fragment_read_train_content layout, exposing a LinearLayout, a NestedScrollView and an
 * ExtractWordEditText beneath a LinearLayout root. The inflate overloads create the tree from the
 * layout and delegate to bind. bind looks up the three ids in order and constructs the binding
 * only when all of them are present.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class FragmentReadTrainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final ExtractWordEditText tvContent;

  /**
   * Only bind calls this, with all three views already found.
   */
  private FragmentReadTrainContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nest,
      @NonNull ExtractWordEditText tvContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.nest = nest;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadTrainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadTrainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind, while a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_read_train_content, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadTrainContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id. If ll_content and nest are found but tv_content is not, id
    // ends as R.id.tv_content and the message names it.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = ViewBindings.findChildViewById(rootView, id);
      if (nest == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ExtractWordEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentReadTrainContentBinding((LinearLayout) rootView, llContent, nest,
          tvContent);
    }
    // Turns the id left by the break into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
