/*
 * Binds the fragment_sync_conjunction layout, rooted in a ScrollView, to typed fields: four
 * TextViews, three FlowLayouts and two included divider layouts that are wrapped in their own
 * binding types. inflate loads the layout and passes the root to bind. bind walks the ids in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException with that
 * id's resource name. Each divider view is wrapped by the matching binding's bind as soon as it is
 * found, before the later lookups run.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentSyncConjunctionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView clearEdit;

  /**
   * Holds the wrapper returned by LayoutExamErrorDividerBinding.bind for the view with id
   * error_layout, not the raw view itself.
   */
  @NonNull
  public final LayoutExamErrorDividerBinding errorLayout;

  @NonNull
  public final FlowLayout flFill;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final FlowLayout flSentenceResult;

  /**
   * Holds the wrapper returned by LayoutExamRightDividerBinding.bind for the view with id
   * right_layout, not the raw view itself.
   */
  @NonNull
  public final LayoutExamRightDividerBinding rightLayout;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView typeDesc;

  private FragmentSyncConjunctionBinding(@NonNull ScrollView rootView, @NonNull TextView answer,
      @NonNull TextView clearEdit, @NonNull LayoutExamErrorDividerBinding errorLayout,
      @NonNull FlowLayout flFill, @NonNull FlowLayout flSentence,
      @NonNull FlowLayout flSentenceResult, @NonNull LayoutExamRightDividerBinding rightLayout,
      @NonNull TextView textCn, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answer = answer;
    this.clearEdit = clearEdit;
    this.errorLayout = errorLayout;
    this.flFill = flFill;
    this.flSentence = flSentence;
    this.flSentenceResult = flSentenceResult;
    this.rightLayout = rightLayout;
    this.textCn = textCn;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncConjunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so layout parameters come from parent, then adds the root to
   * parent only when attachToParent is true. That branch needs a non-null parent.
   */
  @NonNull
  public static FragmentSyncConjunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sync_conjunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncConjunctionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is answer, clear_edit, error_layout, fl_fill, fl_sentence, fl_sentence_result,
    // right_layout, text_cn, type_desc. If both fl_fill and text_cn were missing, id would still
    // equal fl_fill when the block is left, so only fl_fill appears in the message.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.clear_edit;
      TextView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutExamErrorDividerBinding binding_errorLayout = LayoutExamErrorDividerBinding.bind(errorLayout);

      id = R.id.fl_fill;
      FlowLayout flFill = ViewBindings.findChildViewById(rootView, id);
      if (flFill == null) {
        break missingId;
      }

      id = R.id.fl_sentence;
      FlowLayout flSentence = ViewBindings.findChildViewById(rootView, id);
      if (flSentence == null) {
        break missingId;
      }

      id = R.id.fl_sentence_result;
      FlowLayout flSentenceResult = ViewBindings.findChildViewById(rootView, id);
      if (flSentenceResult == null) {
        break missingId;
      }

      id = R.id.right_layout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }
      LayoutExamRightDividerBinding binding_rightLayout = LayoutExamRightDividerBinding.bind(rightLayout);

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of another type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new FragmentSyncConjunctionBinding((ScrollView) rootView, answer, clearEdit,
          binding_errorLayout, flFill, flSentence, flSentenceResult, binding_rightLayout, textCn,
          typeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
