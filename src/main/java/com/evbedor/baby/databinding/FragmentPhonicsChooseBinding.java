/*
 * Inflates the fragment_phonics_choose layout and holds its root and five child views, so the
 * fragment can use them without looking them up itself. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and throws on the first one it cannot find. The root
 * must be a RelativeLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Binding for fragment_phonics_choose. The five child fields are set only through bind, which fails
 * if any of them is missing, so none is ever null.
 */
public final class FragmentPhonicsChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView content;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPhonicsChooseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView examTitle, @NonNull AnimationImageView ivPlay,
      @NonNull TextView content, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.examTitle = examTitle;
    this.ivPlay = ivPlay;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. This way the returned root
    // is the inflated layout rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_phonics_choose, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChooseBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    missingId: {
      // The lookups run in field order, so the first absent view decides the message. For example,
      // if iv_play is missing, id still holds R.id.iv_play at the break.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.examTitle;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentPhonicsChooseBinding((RelativeLayout) rootView, btnNext, examTitle, ivPlay,
          content, recyclerView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
