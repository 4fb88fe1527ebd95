/*
 * Declares the data-binding holder for activity_error_word_correction, exposing the back button,
 * commit text, edit field, scroll view, radio group and eleven radio buttons as public final
 * fields. The constructor sets these fields once. Every static inflate and bind factory routes
 * into ViewDataBinding, which inflates or binds this layout id and creates the concrete subclass.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class ActivityErrorWordCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView commit;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The radio parameters run radio1, radio10, radio11, then radio2 to radio9, not in numeric
   * order, so a caller must match this exact sequence.
   */
  protected ActivityErrorWordCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backBtn, TextView commit, AppCompatEditText editText,
      RadioButton radio1, RadioButton radio10, RadioButton radio11, RadioButton radio2,
      RadioButton radio3, RadioButton radio4, RadioButton radio5, RadioButton radio6,
      RadioButton radio7, RadioButton radio8, RadioButton radio9, RadioGroup radioGroup,
      NestedScrollView scrollView) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
    // observable local fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.commit = commit;
    this.editText = editText;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup = radioGroup;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns its generated
    // binding; when attachToRoot is true the layout is added to root.
    return ViewDataBinding.<ActivityErrorWordCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_word_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form below with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorWordCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorWordCorrectionBinding>inflateInternal(inflater, R.layout.activity_error_word_correction, null, false, component);
  }

  public static ActivityErrorWordCorrectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorWordCorrectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding to build the generated binding for this layout id from the existing
    // view; the cast narrows its general return type.
    return (ActivityErrorWordCorrectionBinding)bind(component, view, R.layout.activity_error_word_correction);
  }
}
