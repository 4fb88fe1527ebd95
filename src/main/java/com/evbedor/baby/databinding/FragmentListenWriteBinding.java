/*
 * Gives typed access to the views of the fragment_listen_write layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind finds ten child views by id in order,
 * stopping and throwing at the first absent one, and it treats the root itself as parentView. The
 * private constructor is called only from bind, so every public field of a built binding is set
 * and final, and parentView and getRoot return the same LinearLayout.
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

public final class FragmentListenWriteBinding implements ViewBinding {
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
   * Not looked up by id: bind fills it with the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final LinearLayout parentView2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sentencePlay;

  @NonNull
  public final TextView textCn;

  private FragmentListenWriteBinding(@NonNull LinearLayout rootView,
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
  public static FragmentListenWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_listen_write, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenWriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Every lookup stores its id first, so leaving the block with break carries the id of the
    // missing view to the error below; any later views go unchecked.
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

      // Taken straight from the root with a cast rather than by id, so no check is needed and id
      // keeps its previous value here.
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

      // Runs only after all ten lookups succeed; rootView must be a LinearLayout, or the cast
      // throws.
      return new FragmentListenWriteBinding((LinearLayout) rootView, errorLayout, errorList,
          flSentence, ivHelp, ivTip, nextSentence, parentView, parentView2, scrollView,
          sentencePlay, textCn);
    }
    // Example: with scrollView absent, id is R.id.scrollView, and the message reads Missing
    // required view with ID: followed by its package:id/scrollView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
