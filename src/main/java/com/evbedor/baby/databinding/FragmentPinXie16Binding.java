/*
 * Gives typed access to the views of fragment_pin_xie_16, among them a ScrollView with a
 * LinearLayout child, two RelativeLayouts, a FlowLayout and two TextViews. inflate builds the tree
 * detached, adds it to a parent when asked, and hands the root to bind. bind resolves each child
 * by id in alphabetical field order and returns a binding only when every one is found. The first
 * absent child ends bind with an exception carrying that child's resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for fragment_pin_xie_16. It has twelve required children under a LinearLayout root.
 * showView is a TouchView from com.evbedor.baby.widget.stroke.
 */
public final class FragmentPinXie16Binding implements ViewBinding {
  /**
   * Private root, cast from the view handed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FrameLayout contentView;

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
  public final LinearLayout scrollChild;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TouchView showView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvCommit;

  private FragmentPinXie16Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull FrameLayout contentView,
      @NonNull LinearLayout llButton, @NonNull AppCompatImageView replay,
      @NonNull LinearLayout resultLayout, @NonNull RelativeLayout rlDraw,
      @NonNull RelativeLayout rlTextShow, @NonNull LinearLayout scrollChild,
      @NonNull ScrollView scrollView, @NonNull TouchView showView, @NonNull TextView textContent,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.contentView = contentView;
    this.llButton = llButton;
    this.replay = replay;
    this.resultLayout = resultLayout;
    this.rlDraw = rlDraw;
    this.rlTextShow = rlTextShow;
    this.scrollChild = scrollChild;
    this.scrollView = scrollView;
    this.showView = showView;
    this.textContent = textContent;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinXie16Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and nothing attached, so the root's layout attributes get no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinXie16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted; the root is added below instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_xie_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinXie16Binding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    // Every step first stores the id, then looks the view up and breaks on null. Finishing the
    // block returns the binding; breaking falls through to the throw.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      // scroll_child and scroll_view are both searched from the root, not from each other, so
      // either may sit at any depth under it.
      id = R.id.scroll_child;
      LinearLayout scrollChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollChild == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The TouchView type comes from the assignment; a view with this id of another class would
      // fail here with ClassCastException.
      id = R.id.show_view;
      TouchView showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The last check passed, so all twelve views exist. The root is cast to LinearLayout,
      // failing with ClassCastException if the layout's root is another type.
      return new FragmentPinXie16Binding((LinearLayout) rootView, answerLayout, contentView,
          llButton, replay, resultLayout, rlDraw, rlTextShow, scrollChild, scrollView, showView,
          textContent, tvCommit);
    }
    // With three views missing, such as replay, rl_draw and tv_commit, only replay is named, since
    // the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
