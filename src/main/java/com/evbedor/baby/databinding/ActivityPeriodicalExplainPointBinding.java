/*
 * Declares the typed handle for the activity_periodical_explain_point layout. Ten public final
 * fields hold that layout's views, and the constructor sets each of them once. The static inflate
 * and bind methods produce instances. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated sibling. That sibling passes
 * the fixed layout ID to ViewDataBinding, which creates the binding class registered for that
 * layout.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * The class is abstract, so callers hold this type while instances come from ViewDataBinding's
 * lookup by layout ID. The fields are final and marked non-null, so they can be read without
 * checks, and nothing here reassigns them.
 */
public abstract class ActivityPeriodicalExplainPointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ImageView ivRoll;

  @NonNull
  public final AppCompatImageView jiucuo;

  @NonNull
  public final ConstraintLayout layoutMask;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatImageView showCn;

  @NonNull
  public final RecyclerRefreshLayout srLayout;

  @NonNull
  public final TextView toolbartitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvVip;

  /**
   * The subclass supplies views already found in the inflated tree, in this fixed parameter order.
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks, and the subclass
   * shown passes 0.
   */
  protected ActivityPeriodicalExplainPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, ImageView ivRoll,
      AppCompatImageView jiucuo, ConstraintLayout layoutMask, RecyclerView rvContent,
      AppCompatImageView showCn, RecyclerRefreshLayout srLayout, TextView toolbartitle, TextView tv1,
      TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ivRoll = ivRoll;
    this.jiucuo = jiucuo;
    this.layoutMask = layoutMask;
    this.rvContent = rvContent;
    this.showCn = showCn;
    this.srLayout = srLayout;
    this.toolbartitle = toolbartitle;
    this.tv1 = tv1;
    this.tvVip = tvVip;
  }

  @NonNull
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root, so root must be non-null. With
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPeriodicalExplainPointBinding>inflateInternal(inflater, R.layout.activity_periodical_explain_point, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPeriodicalExplainPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree, so the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<ActivityPeriodicalExplainPointBinding>inflateInternal(inflater, R.layout.activity_periodical_explain_point, null, false, component);
  }

  public static ActivityPeriodicalExplainPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPeriodicalExplainPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_periodical_explain_point.
    // ViewDataBinding.bind picks the binding class for that layout ID and returns its instance.
    return (ActivityPeriodicalExplainPointBinding)bind(component, view, R.layout.activity_periodical_explain_point);
  }
}
