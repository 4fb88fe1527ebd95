/*
 * Binds the fragment_pin_xie_17 layout to typed references for its root and ten child views. The
 * inflate overloads create the view tree and pass its root to bind, and callers that already hold
 * an inflated root can call bind directly. bind resolves every child by id and builds an instance
 * only when all of them exist; otherwise it throws a NullPointerException that names the first
 * absent id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.TouchView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class FragmentPinXie17Binding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout; a layout whose root is
   * another view type fails in bind with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final AppCompatImageView replay;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RelativeLayout rlDraw;

  @NonNull
  public final RelativeLayout rlTextShow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TouchView showView;

  @NonNull
  public final TextView tvCommit;

  private FragmentPinXie17Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout llButton, @NonNull AppCompatImageView replay,
      @NonNull LinearLayout resultLayout, @NonNull RelativeLayout rlDraw,
      @NonNull RelativeLayout rlTextShow, @NonNull ScrollView scrollView,
      @NonNull TouchView showView, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.contentLayout = contentLayout;
    this.llButton = llButton;
    this.replay = replay;
    this.resultLayout = resultLayout;
    this.rlDraw = rlDraw;
    this.rlTextShow = rlTextShow;
    this.scrollView = scrollView;
    this.showView = showView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinXie17Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinXie17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches; parent only supplies layout
    // parameters, and the next line does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin_xie_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinXie17Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this block with id holding the view that was not found; falling through to
    // the return means all ten were found.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.replay;
      AppCompatImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rl_draw;
      RelativeLayout rlDraw = ViewBindings.findChildViewById(rootView, id);
      if (rlDraw == null) {
        break missingId;
      }

      id = R.id.rl_text_show;
      RelativeLayout rlTextShow = ViewBindings.findChildViewById(rootView, id);
      if (rlTextShow == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_view;
      TouchView showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both answerLayout and tv_commit are absent, id
      // is still R.id.answerLayout at the first break, so that name appears in the message.
      return new FragmentPinXie17Binding((LinearLayout) rootView, answerLayout, contentLayout,
          llButton, replay, resultLayout, rlDraw, rlTextShow, scrollView, showView, tvCommit);
    }
    // This is reached only through a break; getResourceName turns the int id into a
    // package:type/entry string, so a missing show_view yields a message ending in id/show_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
