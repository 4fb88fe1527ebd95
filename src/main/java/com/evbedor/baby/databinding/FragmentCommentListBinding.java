/*
 * Holds typed references to the FrameLayout root of R.layout.fragment_comment_list and to six
 * views under it: a publish CheckedTextView, an EditText, two LinearLayouts, a RecyclerView and a
 * RecyclerRefreshLayout from the lib widget package. The root is kept twice, as the private root
 * returned by getRoot and as the public rootView. inflate builds the tree and hands it to bind,
 * which resolves each child by id and only then constructs the instance.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentCommentListBinding implements ViewBinding {
  /**
   * Named root because the public field rootView exists; both hold the same FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CheckedTextView btPublish;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LinearLayout realInputLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the root itself, not by id lookup, so it is never missing and always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerRefreshLayout srlLayout;

  private FragmentCommentListBinding(@NonNull FrameLayout root,
      @NonNull CheckedTextView btPublish, @NonNull EditText etContent,
      @NonNull LinearLayout noData, @NonNull LinearLayout realInputLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView,
      @NonNull RecyclerRefreshLayout srlLayout) {
    this.root = root;
    this.btPublish = btPublish;
    this.etContent = etContent;
    this.noData = noData;
    this.realInputLayout = realInputLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind. Attaching is done
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bt_publish, et_content, no_data, real_input_layout, recycler_view, srl_layout. For
   * example, with et_content absent, the second lookup breaks out and the message names
   * et_content.
   */
  @NonNull
  public static FragmentCommentListBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its resource id in id.
    int id;
    missingId: {
      id = R.id.bt_publish;
      CheckedTextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.real_input_layout;
      LinearLayout realInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (realInputLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Named rootView1 because the parameter already uses rootView. It is that parameter cast,
      // and the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.srl_layout;
      // The found view must be a RecyclerRefreshLayout, or the assignment throws
      // ClassCastException instead of the missing-view exception.
      RecyclerRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      return new FragmentCommentListBinding((FrameLayout) rootView, btPublish, etContent, noData,
          realInputLayout, recyclerView, rootView1, srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
