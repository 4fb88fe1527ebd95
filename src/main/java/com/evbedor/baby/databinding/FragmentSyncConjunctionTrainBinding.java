/*
 * Binds the fragment_sync_conjunction_train layout, rooted in a ScrollView, to typed fields: four
 * TextViews, three FlowLayouts and a scroller. inflate loads the layout and passes its root to
 * bind. bind looks up seven child ids in order and throws a NullPointerException naming the first
 * one it cannot find. readingTrainScorller is never looked up by id: bind fills it with the root
 * view itself, so it and getRoot return the same object.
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

public final class FragmentSyncConjunctionTrainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView clearEdit;

  @NonNull
  public final FlowLayout flFill;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final FlowLayout flSentenceResult;

  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final TextView typeDesc;

  private FragmentSyncConjunctionTrainBinding(@NonNull ScrollView rootView,
      @NonNull TextView answer, @NonNull TextView clearEdit, @NonNull FlowLayout flFill,
      @NonNull FlowLayout flSentence, @NonNull FlowLayout flSentenceResult,
      @NonNull ScrollView readingTrainScorller, @NonNull TextView textCn,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answer = answer;
    this.clearEdit = clearEdit;
    this.flFill = flFill;
    this.flSentence = flSentence;
    this.flSentenceResult = flSentenceResult;
    this.readingTrainScorller = readingTrainScorller;
    this.textCn = textCn;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncConjunctionTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so layout parameters come from parent, then adds the root to
   * parent only when attachToParent is true. That branch needs a non-null parent.
   */
  @NonNull
  public static FragmentSyncConjunctionTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sync_conjunction_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncConjunctionTrainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the id that failed. If only
    // type_desc is missing, id equals R.id.type_desc and the message ends with that id's resource
    // name, in the usual package:id/type_desc form.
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

      // The root view itself is the reading train scroller.
      ScrollView readingTrainScorller = (ScrollView) rootView;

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

      // rootView is cast to ScrollView twice, once for readingTrainScorller and once here. A root
      // of another type throws ClassCastException at the first cast, before text_cn is even looked
      // up.
      return new FragmentSyncConjunctionTrainBinding((ScrollView) rootView, answer, clearEdit,
          flFill, flSentence, flSentenceResult, readingTrainScorller, textCn, typeDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
