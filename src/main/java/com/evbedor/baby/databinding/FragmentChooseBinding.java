/*
 * Gives typed access to the fragment_choose layout, including two included sub-layouts exposed as
 * their own binding objects rather than as views. bind first treats the root as the container,
 * then finds each required descendant in a fixed order. The included error_layout and right_layout
 * views are wrapped with the bind methods of LayoutExamErrorDividerBinding and
 * LayoutExamRightDividerBinding. Any absent ID ends in a NullPointerException naming it. The root
 * must be a RelativeLayout, and container and getRoot() return that same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * This is a nested binding, so the views inside the included layout are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  /**
   * Like errorLayout, this is a nested binding for the included right_layout rather than a view.
   */
  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final RoundedImageView wordPic;

  private FragmentChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull ImageView expandedImage, @NonNull AppCompatImageView ivPlay,
      @NonNull RecyclerView recyclerView, @NonNull TextView resultText,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull TextView typeDesc,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.container = container;
    this.errorLayout = errorLayout;
    this.expandedImage = expandedImage;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.rightLayout = rightLayout;
    this.title = title;
    this.titleLayout = titleLayout;
    this.typeDesc = typeDesc;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless; attachToParent triggers one addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast to RelativeLayout before any lookup, so a root of another type fails with a
    // ClassCastException before id is ever set.
    missingId: {
      // The root view itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error_layout;
      // Found as a plain View because the included layout is handed to another binding's bind, not
      // used directly.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutExamErrorDividerBinding.bind never
      // receives a null view.
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      // Same pattern as errorLayout: the included view is checked for null, then wrapped in its
      // own binding below.
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // rootView and container are the same object, passed twice so that getRoot() and the
      // container field both return it.
      return new FragmentChooseBinding((RelativeLayout) rootView, container, binding_errorLayout,
          expandedImage, ivPlay, recyclerView, resultText, binding_rightLayout, title, titleLayout,
          typeDesc, wordPic);
    }
    // Example: if word_pic is the only absent view, id holds R.id.word_pic and the message names
    // package:id/word_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
