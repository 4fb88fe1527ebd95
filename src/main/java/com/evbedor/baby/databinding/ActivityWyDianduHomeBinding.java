/*
 * Exposes twenty-six typed view references for R.layout.activity_wy_diandu_home as an abstract
 * ViewDataBinding: sixteen TextViews, five ImageViews, ivBack as an AppCompatImageView, and four
 * RelativeLayouts. The constructor only stores what it is given. Finding the views and creating
 * the concrete object are left to the data binding library, reached through inflateInternal or the
 * inherited bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbedor.baby.R;

public abstract class ActivityWyDianduHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView ani;

  @NonNull
  public final TextView fm;

  @NonNull
  public final ImageView footerBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * ivDianduBtn is declared as a TextView despite its prefix, so image-view methods are not
   * available on it.
   */
  @NonNull
  public final TextView ivDianduBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final TextView oral;

  @NonNull
  public final RelativeLayout rlProject;

  @NonNull
  public final RelativeLayout rlSync;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView scene;

  @NonNull
  public final TextView tvDianduUnitname;

  @NonNull
  public final TextView tvGoVip;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvProjectDes;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSyncDes;

  @NonNull
  public final TextView tvSyncTitle;

  @NonNull
  public final TextView vipDes;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView voiceTest;

  @NonNull
  public final TextView word;

  /**
   * Arguments are positional and sixteen of them share the TextView type, so a caller that swaps
   * two of them still compiles but binds the wrong views; each argument is assigned to the field
   * of the same name.
   */
  protected ActivityWyDianduHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ani, TextView fm, ImageView footerBg,
      AppCompatImageView ivBack, ImageView ivBg, TextView ivDianduBtn, ImageView ivIcon,
      ImageView ivProject, ImageView ivSync, TextView oral, RelativeLayout rlProject,
      RelativeLayout rlSync, RelativeLayout rlTitleBar, RelativeLayout rlVip, TextView scene,
      TextView tvDianduUnitname, TextView tvGoVip, TextView tvMainTitle, TextView tvProjectDes,
      TextView tvProjectTitle, TextView tvSyncDes, TextView tvSyncTitle, TextView vipDes,
      TextView vipTitle, TextView voiceTest, TextView word) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ani = ani;
    this.fm = fm;
    this.footerBg = footerBg;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDianduBtn = ivDianduBtn;
    this.ivIcon = ivIcon;
    this.ivProject = ivProject;
    this.ivSync = ivSync;
    this.oral = oral;
    this.rlProject = rlProject;
    this.rlSync = rlSync;
    this.rlTitleBar = rlTitleBar;
    this.rlVip = rlVip;
    this.scene = scene;
    this.tvDianduUnitname = tvDianduUnitname;
    this.tvGoVip = tvGoVip;
    this.tvMainTitle = tvMainTitle;
    this.tvProjectDes = tvProjectDes;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSyncDes = tvSyncDes;
    this.tvSyncTitle = tvSyncTitle;
    this.vipDes = vipDes;
    this.vipTitle = vipTitle;
    this.voiceTest = voiceTest;
    this.word = word;
  }

  @NonNull
  public static ActivityWyDianduHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyDianduHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent, attach flag and component to inflateInternal, which inflates
    // the layout and returns the matching binding object.
    return ViewDataBinding.<ActivityWyDianduHomeBinding>inflateInternal(inflater, R.layout.activity_wy_diandu_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWyDianduHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWyDianduHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityWyDianduHomeBinding>inflateInternal(inflater, R.layout.activity_wy_diandu_home, null, false, component);
  }

  public static ActivityWyDianduHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWyDianduHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout was R.layout.activity_wy_diandu_home, since the
    // inherited bind picks the binding class from that id.
    return (ActivityWyDianduHomeBinding)bind(component, view, R.layout.activity_wy_diandu_home);
  }
}
