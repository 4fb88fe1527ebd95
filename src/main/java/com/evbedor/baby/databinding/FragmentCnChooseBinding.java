/*
 * Holds typed references to the NestedScrollView root of R.layout.fragment_cn_choose and to five
 * of its children: an ImageView, a question TextView, a RecyclerView, a result LinearLayout and a
 * result TextView. inflate builds the tree and passes it to bind, which finds each child by id.
 * bind builds the instance only when none is missing and throws otherwise.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentCnChooseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imagePicture;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  /**
   * Private; only bind calls it, once every child was found.
   */
  private FragmentCnChooseBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imagePicture, @NonNull TextView question,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultText) {
    this.rootView = rootView;
    this.imagePicture = imagePicture;
    this.question = question;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
  }

  /**
   * Returns the NestedScrollView itself, typed so that scroll methods need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects.
    // Attaching, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cn_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order image_picture, question, recycler_view, result_layout, result_text;
   * only the first absent one is reported.
   */
  @NonNull
  public static FragmentCnChooseBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.image_picture;
      ImageView imagePicture = ViewBindings.findChildViewById(rootView, id);
      if (imagePicture == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Ids such as recycler_view are shared with other layouts. The search is limited to views
      // under rootView, so a view with the same id elsewhere is not found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentCnChooseBinding((NestedScrollView) rootView, imagePicture, question,
          recyclerView, resultLayout, resultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
