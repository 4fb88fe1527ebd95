/*
 * Declares the data-binding base for the activity_program_nature_spell_section_list layout,
 * exposing its back view and five stage ImageViews as final fields. Every inflate and bind
 * overload ends in the ViewDataBinding machinery, which creates the binding for this layout id.
 * The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class ActivityProgramNatureSpellSectionListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView stage1;

  @NonNull
  public final ImageView stage2;

  @NonNull
  public final ImageView stage3;

  @NonNull
  public final ImageView stage4;

  @NonNull
  public final ImageView stage5;

  /**
   * Subclasses pass the binding component, root and local-field count straight to ViewDataBinding,
   * and the six views are stored as given.
   */
  protected ActivityProgramNatureSpellSectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView stage1, ImageView stage2, ImageView stage3,
      ImageView stage4, ImageView stage5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.stage1 = stage1;
    this.stage2 = stage2;
    this.stage3 = stage3;
    this.stage4 = stage4;
    this.stage5 = stage5;
  }

  /**
   * Attaching follows LayoutInflater rules: with attachToRoot true, the inflated layout is added
   * to root.
   */
  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramNatureSpellSectionListBinding>inflateInternal(inflater, R.layout.activity_program_nature_spell_section_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProgramNatureSpellSectionListBinding>inflateInternal(inflater, R.layout.activity_program_nature_spell_section_list, null, false, component);
  }

  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProgramNatureSpellSectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding, so its result is cast to this
    // type for the given layout id.
    return (ActivityProgramNatureSpellSectionListBinding)bind(component, view, R.layout.activity_program_nature_spell_section_list);
  }
}
