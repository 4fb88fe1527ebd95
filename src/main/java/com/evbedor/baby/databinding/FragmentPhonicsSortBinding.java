/*
 * Binds the fragment_phonics_sort layout to typed fields: a RelativeLayout root plus a next
 * button, a title, a play image, an option flow layout and a list. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the binding only
 * when all five are present.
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

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentPhonicsSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final FlowLayout optionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPhonicsSortBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView examTitle, @NonNull AnimationImageView ivPlay,
      @NonNull FlowLayout optionLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.examTitle = examTitle;
    this.ivPlay = ivPlay;
    this.optionLayout = optionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_phonics_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsSortBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    // Lookups run in field order and stop at the first null, so if both btn_next and iv_play are
    // absent the error names btn_next.
    missingId: {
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

      id = R.id.option_layout;
      FlowLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new FragmentPhonicsSortBinding((RelativeLayout) rootView, btnNext, examTitle, ivPlay,
          optionLayout, recyclerView);
    }
    // Reached only through a break, with id still set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
