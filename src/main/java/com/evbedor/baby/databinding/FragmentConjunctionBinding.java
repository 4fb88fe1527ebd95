/*
 * Connects the conjunction screen layout to code: inflate builds the tree from
 * R.layout.fragment_conjunction and hands its root to bind, which finds eight required child views
 * by id and keeps them in public final fields next to the ScrollView root. Lookups run in a fixed
 * order, and the first id not found ends binding with a NullPointerException that names it, so
 * every returned binding has all fields non-null. Nothing else is stored; callers reach widgets
 * through the fields and the root through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentConjunctionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView clearEdit;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final FlowLayout flFill;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final FlowLayout flSentenceResult;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView rightMsg;

  @NonNull
  public final TextView textCn;

  private FragmentConjunctionBinding(@NonNull ScrollView rootView, @NonNull TextView clearEdit,
      @NonNull AppCompatTextView errorMsg, @NonNull FlowLayout flFill,
      @NonNull FlowLayout flSentence, @NonNull FlowLayout flSentenceResult,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView rightMsg,
      @NonNull TextView textCn) {
    this.rootView = rootView;
    this.clearEdit = clearEdit;
    this.errorMsg = errorMsg;
    this.flFill = flFill;
    this.flSentence = flSentence;
    this.flSentenceResult = flSentenceResult;
    this.ivPlay = ivPlay;
    this.rightMsg = rightMsg;
    this.textCn = textCn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConjunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConjunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false stops the inflater from attaching the
    // root, and the addView below does that instead, so a non-null parent is needed whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conjunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConjunctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clear_edit;
      TextView clearEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearEdit == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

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

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.right_msg;
      AppCompatTextView rightMsg = ViewBindings.findChildViewById(rootView, id);
      if (rightMsg == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must itself be a ScrollView or the
      // cast throws ClassCastException. Several arguments share a type, so a swapped position
      // would still compile.
      return new FragmentConjunctionBinding((ScrollView) rootView, clearEdit, errorMsg, flFill,
          flSentence, flSentenceResult, ivPlay, rightMsg, textCn);
    }
    // Runs only after a break, with id still naming the failed lookup; a layout lacking clear_edit
    // stops at the first check, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
