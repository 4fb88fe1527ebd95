/*
 * Gives typed access to the views of the fragment_listen_choose layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up seven child views by id in a fixed order and throws on the first one that is
 * absent. Only bind calls the private constructor, so a binding exists only once every one of its
 * fields has been found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class FragmentListenChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView examDesc;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final AppCompatTextView nextBtn1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView replay;

  private FragmentListenChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull TextView examDesc,
      @NonNull AnimationImageView ivPlay, @NonNull TextView nextBtn,
      @NonNull AppCompatTextView nextBtn1, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView replay) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.examDesc = examDesc;
    this.ivPlay = ivPlay;
    this.nextBtn = nextBtn;
    this.nextBtn1 = nextBtn1;
    this.recyclerView = recyclerView;
    this.replay = replay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the inflated root; here the parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_listen_choose, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent,
    // and the views after it are not looked up.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.exam_desc;
      TextView examDesc = ViewBindings.findChildViewById(rootView, id);
      if (examDesc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.next_btn1;
      AppCompatTextView nextBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatTextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if rootView is not a
      // LinearLayout.
      return new FragmentListenChooseBinding((LinearLayout) rootView, errorLayout, examDesc,
          ivPlay, nextBtn, nextBtn1, recyclerView, replay);
    }
    // Example: if iv_play is absent, id still holds R.id.iv_play, and the message ends with its
    // resource name, of the form package:id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
