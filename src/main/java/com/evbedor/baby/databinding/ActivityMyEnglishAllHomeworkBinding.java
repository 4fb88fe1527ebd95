/*
 * Connects the activity_my_english_all_homework layout to typed view fields. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up eight required child views
 * by id and passes them, with the root, to the private constructor. A binding is only produced
 * when every field has a view, so callers can use noClass, rcvContent, srlLayout and the rest
 * without null checks. Lookups run in a fixed order, and the first one that fails ends binding
 * with a NullPointerException naming that id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Holds the root LinearLayout plus direct references to its named descendants; instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityMyEnglishAllHomeworkBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out through getRoot, which is the single accessor
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noClass;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final RelativeLayout rlChooseGradle;

  @NonNull
  public final RelativeLayout rlChooseType;

  @NonNull
  public final RecyclerRefreshLayout srlLayout;

  @NonNull
  public final TextView tvJoinClz;

  @NonNull
  public final AppCompatTextView tvTitleGradle;

  @NonNull
  public final AppCompatTextView tvTitleType;

  /**
   * Only stores views that bind has already resolved and null-checked; no lookup or validation
   * happens here.
   */
  private ActivityMyEnglishAllHomeworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noClass, @NonNull RecyclerView rcvContent,
      @NonNull RelativeLayout rlChooseGradle, @NonNull RelativeLayout rlChooseType,
      @NonNull RecyclerRefreshLayout srlLayout, @NonNull TextView tvJoinClz,
      @NonNull AppCompatTextView tvTitleGradle, @NonNull AppCompatTextView tvTitleType) {
    this.rootView = rootView;
    this.noClass = noClass;
    this.rcvContent = rcvContent;
    this.rlChooseGradle = rlChooseGradle;
    this.rlChooseType = rlChooseType;
    this.srlLayout = srlLayout;
    this.tvJoinClz = tvJoinClz;
    this.tvTitleGradle = tvTitleGradle;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityMyEnglishAllHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEnglishAllHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can apply its layout params to the root, but false
    // keeps the inflater from attaching it; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_my_english_all_homework, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyEnglishAllHomeworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes its id into id before searching, so whichever check breaks out leaves
      // exactly that id behind; for example, if both rcv_content and tv_join_clz are absent, the
      // message names only rcv_content.
      id = R.id.no_class;
      LinearLayout noClass = ViewBindings.findChildViewById(rootView, id);
      if (noClass == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.rl_choose_gradle;
      RelativeLayout rlChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseGradle == null) {
        break missingId;
      }

      id = R.id.rl_choose_type;
      RelativeLayout rlChooseType = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseType == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      RecyclerRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_join_clz;
      TextView tvJoinClz = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinClz == null) {
        break missingId;
      }

      id = R.id.tv_title_gradle;
      AppCompatTextView tvTitleGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGradle == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      AppCompatTextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyEnglishAllHomeworkBinding((LinearLayout) rootView, noClass, rcvContent,
          rlChooseGradle, rlChooseType, srlLayout, tvJoinClz, tvTitleGradle, tvTitleType);
    }
    // Turns the numeric id left by the failed check into its resource name, so the exception text
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
