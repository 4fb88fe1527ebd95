/*
 * Abstract data-binding holder for one oral_jiuyin_item view. It exposes nineteen views: the
 * value, spell, meaning and score text views, three AnimationImageView icons, a SineWave, two
 * RoundedImageViews, and the containers used to show the item, start and stop a recording, and
 * display the user's recording. Instances come through ViewDataBinding: the inflate overloads pass
 * the layout id to inflateInternal, and bind maps an existing view back to its binding. The
 * concrete subclass OralJiuyinItemBindingImpl fills the protected constructor with the views it
 * finds by id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class OralJiuyinItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AnimationImageView listenEnIcon;

  @NonNull
  public final AnimationImageView listenEnIcon2;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final ImageView repeatCenterIcon;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout showContainer;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView spell;

  @NonNull
  public final LinearLayout spellContainer;

  @NonNull
  public final AppCompatImageView startRecord;

  @NonNull
  public final LinearLayout startRecordContainer;

  @NonNull
  public final LinearLayout stopRecordContainer;

  @NonNull
  public final AnimationImageView userRecord;

  @NonNull
  public final ConstraintLayout userRecordContainer;

  @NonNull
  public final RoundedImageView userRecordHead;

  @NonNull
  public final TextView value;

  /**
   * Several parameters share a type, such as the four LinearLayouts and three AnimationImageViews.
   * Passing two same-typed views in the wrong order would still compile but would bind the wrong
   * views to these fields, so the caller's argument order must match this list exactly.
   */
  protected OralJiuyinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, AnimationImageView listenEnIcon, AnimationImageView listenEnIcon2,
      RoundedImageView mask, TextView meaning, FrameLayout recordContainer,
      ImageView repeatCenterIcon, TextView score, LinearLayout showContainer, SineWave sineWave,
      TextView spell, LinearLayout spellContainer, AppCompatImageView startRecord,
      LinearLayout startRecordContainer, LinearLayout stopRecordContainer,
      AnimationImageView userRecord, ConstraintLayout userRecordContainer,
      RoundedImageView userRecordHead, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.listenEnIcon = listenEnIcon;
    this.listenEnIcon2 = listenEnIcon2;
    this.mask = mask;
    this.meaning = meaning;
    this.recordContainer = recordContainer;
    this.repeatCenterIcon = repeatCenterIcon;
    this.score = score;
    this.showContainer = showContainer;
    this.sineWave = sineWave;
    this.spell = spell;
    this.spellContainer = spellContainer;
    this.startRecord = startRecord;
    this.startRecordContainer = startRecordContainer;
    this.stopRecordContainer = stopRecordContainer;
    this.userRecord = userRecord;
    this.userRecordContainer = userRecordContainer;
    this.userRecordHead = userRecordHead;
    this.value = value;
  }

  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the item gets the parent's layout params but is not
    // added to it. This is the form a RecyclerView adapter must use, since RecyclerView adds item
    // views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit DataBindingComponent and passes it to inflateInternal along
    // with the oral_jiuyin_item layout id.
    return ViewDataBinding.<OralJiuyinItemBinding>inflateInternal(inflater, R.layout.oral_jiuyin_item, root, attachToRoot, component);
  }

  @NonNull
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item view gets no parent layout params.
    return ViewDataBinding.<OralJiuyinItemBinding>inflateInternal(inflater, R.layout.oral_jiuyin_item, null, false, component);
  }

  public static OralJiuyinItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OralJiuyinItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from oral_jiuyin_item, because the base bind picks
    // the binding class from that layout id.
    return (OralJiuyinItemBinding)bind(component, view, R.layout.oral_jiuyin_item);
  }
}
