/*
 * Binds the fragment_hear_listen_write layout, whose root is a LinearLayout, to eleven typed
 * fields including a MyListView, a FlowLayout, a ScrollView and several image and text views. The
 * inflate overloads inflate the layout and pass the root to bind. bind looks up ten views by id in
 * order. parentView is not looked up: it is taken from the root itself, so parentView and rootView
 * refer to the same object. The first missing id aborts binding with a NullPointerException naming
 * that resource.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.MyListView;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentHearListenWriteBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as parentView, since bind passes rootView cast to LinearLayout for
   * both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final MyListView errorList;

  @NonNull
  public final FlowLayout flSentence;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final TextView nextSentence;

  /**
   * The layout root itself, not a descendant. Changes made through it affect the object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * A separate LinearLayout found by the parentView2 id among the root's descendants; unlike
   * parentView, a missing one makes bind throw.
   */
  @NonNull
  public final LinearLayout parentView2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sentencePlay;

  @NonNull
  public final TextView textCn;

  /**
   * Private so instances come only from bind. rootView and parentView receive the same object
   * there.
   */
  private FragmentHearListenWriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull MyListView errorList,
      @NonNull FlowLayout flSentence, @NonNull AppCompatImageView ivHelp,
      @NonNull AppCompatImageView ivTip, @NonNull TextView nextSentence,
      @NonNull LinearLayout parentView, @NonNull LinearLayout parentView2,
      @NonNull ScrollView scrollView, @NonNull ImageView sentencePlay, @NonNull TextView textCn) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorList = errorList;
    this.flSentence = flSentence;
    this.ivHelp = ivHelp;
    this.ivTip = ivTip;
    this.nextSentence = nextSentence;
    this.parentView = parentView;
    this.parentView2 = parentView2;
    this.scrollView = scrollView;
    this.sentencePlay = sentencePlay;
    this.textCn = textCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearListenWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearListenWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the LinearLayout root rather than the parent. This
    // keeps the cast to LinearLayout in bind valid. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_hear_listen_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearListenWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if error_layout, errorList and fl_sentence resolve but iv_help does not, id
    // holds R.id.iv_help on exit and the later views are never searched.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorList;
      MyListView errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.fl_sentence;
      FlowLayout flSentence = ViewBindings.findChildViewById(rootView, id);
      if (flSentence == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.next_sentence;
      TextView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's children and their descendants and would return null for the root's own id. This
      // cast runs before the remaining lookups, so a non-LinearLayout root throws
      // ClassCastException here even if a later view is also missing.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.parentView2;
      LinearLayout parentView2 = ViewBindings.findChildViewById(rootView, id);
      if (parentView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sentence_play;
      ImageView sentencePlay = ViewBindings.findChildViewById(rootView, id);
      if (sentencePlay == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and parentView end up as the
      // same reference in the new binding.
      return new FragmentHearListenWriteBinding((LinearLayout) rootView, errorLayout, errorList,
          flSentence, ivHelp, ivTip, nextSentence, parentView, parentView2, scrollView,
          sentencePlay, textCn);
    }
    // The id left by the failed lookup is turned into its resource name so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
