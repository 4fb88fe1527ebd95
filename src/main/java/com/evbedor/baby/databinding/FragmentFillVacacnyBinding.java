/*
 * Binds the fragment_fill_vacacny layout, rooted at a RelativeLayout, to typed fields, including
 * two included sub-layouts that are exposed as their own binding objects. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up twelve ids in order, wraps the two
 * included views with LayoutExamErrorDividerBinding.bind and LayoutExamRightDividerBinding.bind,
 * and only then calls the private constructor. The first id that is not found stops binding with a
 * NullPointerException that names it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentFillVacacnyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView articleContent;

  /**
   * Not a separate child: bind sets this to the same RelativeLayout as rootView, so container and
   * getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Holds the binding of the included error layout rather than the raw view, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final TextView questionDesc;

  /**
   * Like errorLayout, this is the nested binding of an included layout, built in bind from the
   * view with id right_layout.
   */
  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * A ScrollView found by the id root_layout inside the tree; it is distinct from rootView, which
   * is the RelativeLayout at the top.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView typeDesc;

  /**
   * Private, so only bind creates instances, after all lookups and both nested bindings have
   * succeeded.
   */
  private FragmentFillVacacnyBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull TextView articleContent, @NonNull RelativeLayout container,
      @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull ImageView expandedImage,
      @NonNull FlowLayout flowLayout, @NonNull AppCompatImageView ivPlay,
      @NonNull TextView questionDesc, @NonNull LayoutExamRightDividerBinding rightLayout,
      @NonNull FrameLayout rlParent, @NonNull ScrollView rootLayout, @NonNull ImageView topImage,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answer = answer;
    this.articleContent = articleContent;
    this.container = container;
    this.errorLayout = errorLayout;
    this.expandedImage = expandedImage;
    this.flowLayout = flowLayout;
    this.ivPlay = ivPlay;
    this.questionDesc = questionDesc;
    this.rightLayout = rightLayout;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillVacacnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillVacacnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when asked, so bind always receives
    // the layout's own RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_fill_vacacny, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillVacacnyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to the failing id. For example, if answer and
    // article_content are found but error_layout is not, the message names error_layout even
    // though container was already taken from the root.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      // The root itself becomes container through a cast instead of a lookup, so this step assigns
      // no id and cannot break out of the block.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error_layout;
      // Looked up as a plain View because the nested binding, not this class, deals with the
      // included layout's own root type; here only non-null is checked.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the later lookups, so anything
      // thrown by the nested bind surfaces before the remaining ids are searched.
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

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

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      // Same pattern as the error layout: the null check on the raw view comes first, then the
      // nested binding replaces it for the constructor.
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // rootView is cast again here and goes to the constructor both as the root and, through
      // container, as a field.
      return new FragmentFillVacacnyBinding((RelativeLayout) rootView, answer, articleContent,
          container, binding_errorLayout, expandedImage, flowLayout, ivPlay, questionDesc,
          binding_rightLayout, rlParent, rootLayout, topImage, typeDesc);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
