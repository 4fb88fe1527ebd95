/*
 * Binds the fragment_pin_xie_1 layout to typed references for its root and eleven child views, two
 * of which are FlowLayout containers. Either inflate overload creates the tree and forwards the
 * root to bind, and callers may also call bind on a root they inflated themselves. bind returns an
 * instance only after every child lookup succeeds; the first lookup that returns null ends the
 * search and becomes a NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * The constructor is private, so bind is the only way to obtain an instance, and all fields are
 * final once it returns.
 */
public final class FragmentPinXie1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout, so a different root
   * type ends in ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout answerLayout;

  @NonNull
  public final FlowLayout contentLayout;

  @NonNull
  public final ImageView imagePicture;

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

  private FragmentPinXie1Binding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout answerLayout, @NonNull FlowLayout contentLayout,
      @NonNull ImageView imagePicture, @NonNull LinearLayout llButton,
      @NonNull AppCompatImageView replay, @NonNull LinearLayout resultLayout,
      @NonNull RelativeLayout rlDraw, @NonNull RelativeLayout rlTextShow,
      @NonNull ScrollView scrollView, @NonNull TouchView showView, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.contentLayout = contentLayout;
    this.imagePicture = imagePicture;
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
  public static FragmentPinXie1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, which leaves the root unattached
    // and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinXie1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches (the argument is false); parent, when given, shapes the
    // root's layout parameters, and the explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pin_xie_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child makes this throw with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPinXie1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Every null lookup breaks out with id set to that view's resource id; completing all eleven
    // lookups reaches the return instead.
    missingId: {
      id = R.id.answerLayout;
      FlowLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FlowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_picture;
      ImageView imagePicture = ViewBindings.findChildViewById(rootView, id);
      if (imagePicture == null) {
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

      // As an example of the order, with image_picture and tv_commit both absent the break happens
      // at image_picture, so tv_commit is never checked and only image_picture is named.
      return new FragmentPinXie1Binding((LinearLayout) rootView, answerLayout, contentLayout,
          imagePicture, llButton, replay, resultLayout, rlDraw, rlTextShow, scrollView, showView,
          tvCommit);
    }
    // Only a break reaches here; getResourceName yields a package:type/entry string, which concat
    // appends to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
