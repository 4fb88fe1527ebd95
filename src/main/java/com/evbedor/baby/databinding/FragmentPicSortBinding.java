/*
 * Binds fragment_pic_sort: a LinearLayout root with an answer row, a flow layout, a play image,
 * two lists, a type description and two included divider layouts. bind finds each child by id in a
 * fixed order. For error_layout and right_layout it passes the found view to the nested binding's
 * own bind, so those fields give access to the included layouts' children. rootLayout is not
 * looked up but is the root itself, so it and getRoot return the same view. Any missing child
 * stops bind with an exception naming its id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentPicSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  /**
   * A nested binding built from the included view found under error_layout, not a plain view.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typeDesc;

  private FragmentPicSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView ivPlay,
      @NonNull RecyclerView questionRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull LinearLayout rootLayout,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.errorLayout = errorLayout;
    this.flowLayout = flowLayout;
    this.ivPlay = ivPlay;
    this.questionRecyclerView = questionRecyclerView;
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params, and attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_pic_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Kept as a plain View and handed to the nested binding below; a null here breaks out with
      // id set to error_layout.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding; whatever checks that bind makes run before
      // flowLayout is looked up.
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      // Second included layout; like error_layout, it is checked for null and then wrapped by its
      // own binding.
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      // The root is reused without a lookup and id is left unchanged, so no failure can be
      // attributed to it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the two nested bindings are passed in place
      // of the raw included views.
      return new FragmentPicSortBinding((LinearLayout) rootView, answerLayout, binding_errorLayout,
          flowLayout, ivPlay, questionRecyclerView, recyclerView, binding_rightLayout, rootLayout,
          typeDesc);
    }
    // id holds the first id, in lookup order, whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
