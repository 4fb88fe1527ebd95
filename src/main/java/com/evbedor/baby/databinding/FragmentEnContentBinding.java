/*
 * Binds the fragment_en_content layout, a NestedScrollView holding an ExtractWordTextView and an
 * ImageView, to a typed holder. The inflate overloads inflate the layout detached, attach it by
 * hand if asked, and hand it to bind. bind finds content and then image by id, and builds the
 * holder only if both exist.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragmentEnContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExtractWordTextView content;

  @NonNull
  public final ImageView image;

  private FragmentEnContentBinding(@NonNull NestedScrollView rootView,
      @NonNull ExtractWordTextView content, @NonNull ImageView image) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes layout parameters.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_en_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // content is looked up before image, so if both are absent the error names content.
    missingId: {
      id = R.id.content;
      ExtractWordTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after both lookups, so any other root type
      // throws ClassCastException.
      return new FragmentEnContentBinding((NestedScrollView) rootView, content, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
