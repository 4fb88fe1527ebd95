/*
 * Holds the nineteen id-tagged views of periodical_oral_jiuyin_item as final fields and offers
 * static factories to inflate or bind that layout. Besides platform widgets, the fields use
 * AnimationImageView and SineWave from com.evbedor.lib.widget and RoundedImageView from the
 * roundedimageview library. The no-component overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which call the base class with R.layout.periodical_oral_jiuyin_item.
 * The concrete subclass supplies every view through the constructor.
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

/**
 * Data-binding class for periodical_oral_jiuyin_item.
 */
public abstract class PeriodicalOralJiuyinItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  /**
   * listenEnIcon, listenEnIcon2 and userRecord share the AnimationImageView type, so swapping them
   * in the constructor still compiles but wires the wrong views.
   */
  @NonNull
  public final AnimationImageView listenEnIcon;

  @NonNull
  public final AnimationImageView listenEnIcon2;

  @NonNull
  public final RoundedImageView mask;

  /**
   * meaning, score, spell and value are all TextViews, so only their argument positions keep them
   * apart.
   */
  @NonNull
  public final TextView meaning;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final ImageView repeatCenterIcon;

  @NonNull
  public final TextView score;

  /**
   * Five fields are LinearLayouts (itemLayout, showContainer, spellContainer,
   * startRecordContainer, stopRecordContainer), another group that only position tells apart.
   */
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
   * Parameters follow the alphabetical order of the layout ids, the same order as the subclass's
   * slots 1 to 19. The first three arguments are passed straight to super.
   */
  protected PeriodicalOralJiuyinItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      AnimationImageView listenEnIcon,
      AnimationImageView listenEnIcon2,
      RoundedImageView mask,
      TextView meaning,
      FrameLayout recordContainer,
      ImageView repeatCenterIcon,
      TextView score,
      LinearLayout showContainer,
      SineWave sineWave,
      TextView spell,
      LinearLayout spellContainer,
      AppCompatImageView startRecord,
      LinearLayout startRecordContainer,
      LinearLayout stopRecordContainer,
      AnimationImageView userRecord,
      ConstraintLayout userRecordContainer,
      RoundedImageView userRecordHead,
      TextView value) {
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
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<PeriodicalOralJiuyinItemBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_item, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeriodicalOralJiuyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root lacks parent layout parameters.
    return ViewDataBinding.<PeriodicalOralJiuyinItemBinding>inflateInternal(inflater, R.layout.periodical_oral_jiuyin_item, null, false, component);
  }

  public static PeriodicalOralJiuyinItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from periodical_oral_jiuyin_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicalOralJiuyinItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PeriodicalOralJiuyinItemBinding)bind(component, view, R.layout.periodical_oral_jiuyin_item);
  }
}
