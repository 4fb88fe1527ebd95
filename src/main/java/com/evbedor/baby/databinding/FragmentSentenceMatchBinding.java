/*
 * Holds typed references to the views of R.layout.fragment_sentence_match so callers can reach
 * them without repeated lookups. Both inflate methods build the view tree and pass it to bind.
 * bind finds each required child by ID, wraps the two included sections in their own bindings, and
 * either returns a filled instance or throws, naming the first ID it could not find. Every
 * reference is fixed at construction, so an instance stays tied to the one tree it was bound from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentSentenceMatchBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind stores this same object in rootLayout too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView articleContent;

  /**
   * A nested binding over the included error section rather than a plain view; that section's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typeDesc;

  private FragmentSentenceMatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView articleContent,
      @NonNull LayoutExamErrorDividerBinding errorLayout, @NonNull FlowLayout flowLayout,
      @NonNull AppCompatImageView ivPlay, @NonNull RecyclerView recyclerView,
      @NonNull LayoutExamRightDividerBinding rightLayout, @NonNull FrameLayout rlParent,
      @NonNull LinearLayout rootLayout, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.articleContent = articleContent;
    this.errorLayout = errorLayout;
    this.flowLayout = flowLayout;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.rightLayout = rightLayout;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the tree stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so it returns the layout's own root for bind. A
    // given parent still supplies the root's layout params, and any attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_sentence_match, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceMatchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a failed lookup breaks out of this block with
    // id still naming the missing view. Checks run in the listed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The found container goes to the included layout's own bind, which checks that section's
      // views and can throw by itself.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rootLayout. This cast and the one below throw
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      return new FragmentSentenceMatchBinding((LinearLayout) rootView, answerLayout, articleContent,
          binding_errorLayout, flowLayout, ivPlay, recyclerView, binding_rightLayout, rlParent,
          rootLayout, typeDesc);
    }
    // This is reached only after a break. For example, if article_content is absent, id is
    // R.id.article_content and the message ends with its full resource name, of the form
    // package:id/article_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
