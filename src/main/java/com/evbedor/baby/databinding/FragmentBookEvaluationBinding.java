/*
 * Gives typed access to the fifteen required views of the fragment_book_evaluation layout. These
 * include a paging view of type BookViewPager, a list, score and position text fields, and top,
 * bottom and score container layouts. Each inflate overload inflates the layout and hands the tree
 * to bind. bind looks up every child in a fixed order and returns an instance only when all were
 * found; otherwise it throws a NullPointerException naming the first absent ID. The root must be a
 * RelativeLayout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class FragmentBookEvaluationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CheckBox checkBoxLianxu;

  @NonNull
  public final TextView closePage;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout scoreLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvScore;

  /**
   * Typed as the app's own BookViewPager, so the view with this ID in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final BookViewPager viewPager;

  private FragmentBookEvaluationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull CheckBox checkBoxLianxu,
      @NonNull TextView closePage, @NonNull View divider, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull TextView nextPage, @NonNull RecyclerView recyclerView,
      @NonNull TextView replay, @NonNull RelativeLayout rlScore,
      @NonNull RelativeLayout scoreLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvPosition, @NonNull TextView tvScore, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkBoxLianxu = checkBoxLianxu;
    this.closePage = closePage;
    this.divider = divider;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.nextPage = nextPage;
    this.recyclerView = recyclerView;
    this.replay = replay;
    this.rlScore = rlScore;
    this.scoreLayout = scoreLayout;
    this.topLayout = topLayout;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only to compute layout params; attaching is done once, by addView,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen IDs are checked in alphabetical order of their names, from bottom_layout to
    // viewPager, and the first null ends the search. With several views absent, the message names
    // the alphabetically earliest one.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The lookup result is assigned to a typed local, so a view with this ID of an unrelated
      // class causes a ClassCastException here rather than a null.
      id = R.id.checkBox_lianxu;
      CheckBox checkBoxLianxu = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLianxu == null) {
        break missingId;
      }

      id = R.id.close_page;
      TextView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.divider;
      // Because the local is a plain View, any widget type carrying the divider ID passes this
      // check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.score_layout;
      RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The ID is camel case (viewPager), while most IDs in this layout are snake_case, and the
      // field keeps the same name.
      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a wrong root type surfaces as
      // a ClassCastException, not a missing-view error.
      return new FragmentBookEvaluationBinding((RelativeLayout) rootView, bottomLayout,
          checkBoxLianxu, closePage, divider, ivClose, llClose, nextPage, recyclerView, replay,
          rlScore, scoreLayout, topLayout, tvPosition, tvScore, viewPager);
    }
    // Example: if every view up to tv_position exists but tv_score does not, id is R.id.tv_score,
    // and the message ends with its package:id/tv_score resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
