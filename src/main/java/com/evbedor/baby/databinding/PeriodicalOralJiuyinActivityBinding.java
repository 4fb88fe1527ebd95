/*
 * Exposes the four id-tagged views of periodical_oral_jiuyin_activity (a RecyclerView, an image
 * view, a ConstraintLayout and a CheckBox) and static factories that inflate or bind that layout.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Only those deprecated overloads call the base class with the layout id, and the
 * concrete subclass fills the fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;

/**
 * Data-binding class for periodical_oral_jiuyin_activity.
 */
public abstract class PeriodicalOralJiuyinActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CheckBox voiceSetting;

  /**
   * Views arrive in the order rv, titleGoback, toolbar, voiceSetting, which is the slot order 1 to
   * 4 the subclass uses.
   */
  protected PeriodicalOralJiuyinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      AppCompatImageView titleGoback,
      ConstraintLayout toolbar,
      CheckBox voiceSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.titleGoback = titleGoback;
    this.toolbar = toolbar;
    this.voiceSetting = voiceSetting;
  }

  @NonNull
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PeriodicalOralJiuyinActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<PeriodicalOralJiuyinActivityBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_activity, null, false, component);
  }

  /**
   * For a view already inflated from this layout without data binding.
   */
  public static PeriodicalOralJiuyinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralJiuyinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PeriodicalOralJiuyinActivityBinding)bind(component, view, R.layout.periodical_oral_jiuyin_activity);
  }
}
