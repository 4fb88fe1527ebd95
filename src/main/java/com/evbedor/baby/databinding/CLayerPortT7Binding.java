/*
 * Binds the c_layer_port_t7 layout's ten required views to public final fields. The inflate
 * overloads inflate the layout and pass it to bind, which looks up every id beneath the root. bind
 * builds the instance only if all ids are present, and otherwise throws with the first missing
 * id's name. getRoot returns the RelativeLayout root. The object is just a set of references and
 * does not change after construction.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.media.video.jplayer.plugin.common.MiddleView;

public final class CLayerPortT7Binding implements ViewBinding {
  /**
   * The layout root. getRoot exposes it with its concrete RelativeLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iLayerPortT7Back;

  @NonNull
  public final RelativeLayout iLayerPortT7Bottom;

  @NonNull
  public final ImageView iLayerPortT7Collect;

  @NonNull
  public final ImageView iLayerPortT7EnCn;

  /**
   * Class from the imported plugin package. Its presence in the layout is checked like any other
   * view.
   */
  @NonNull
  public final MiddleView iLayerPortT7MiddleView;

  @NonNull
  public final TextView iLayerPortT7Title;

  @NonNull
  public final LinearLayout iLayerPortT7Top;

  @NonNull
  public final TextView interactLeftTv;

  @NonNull
  public final TextView jvPluginPortSubtitle;

  @NonNull
  public final ImageView kSwitchControlLayer;

  /**
   * Private: only bind creates instances, after confirming each view exists.
   */
  private CLayerPortT7Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iLayerPortT7Back, @NonNull RelativeLayout iLayerPortT7Bottom,
      @NonNull ImageView iLayerPortT7Collect, @NonNull ImageView iLayerPortT7EnCn,
      @NonNull MiddleView iLayerPortT7MiddleView, @NonNull TextView iLayerPortT7Title,
      @NonNull LinearLayout iLayerPortT7Top, @NonNull TextView interactLeftTv,
      @NonNull TextView jvPluginPortSubtitle, @NonNull ImageView kSwitchControlLayer) {
    this.rootView = rootView;
    this.iLayerPortT7Back = iLayerPortT7Back;
    this.iLayerPortT7Bottom = iLayerPortT7Bottom;
    this.iLayerPortT7Collect = iLayerPortT7Collect;
    this.iLayerPortT7EnCn = iLayerPortT7EnCn;
    this.iLayerPortT7MiddleView = iLayerPortT7MiddleView;
    this.iLayerPortT7Title = iLayerPortT7Title;
    this.iLayerPortT7Top = iLayerPortT7Top;
    this.interactLeftTv = interactLeftTv;
    this.jvPluginPortSubtitle = jvPluginPortSubtitle;
    this.kSwitchControlLayer = kSwitchControlLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CLayerPortT7Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root and supply layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CLayerPortT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. The optional parent
    // only resolves layout params before the manual addView.
    View root = inflater.inflate(R.layout.c_layer_port_t7, parent, false);
    if (attachToParent) {
      // Runs only on request. A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CLayerPortT7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides the report when several views are missing. If i_layer_port_t7_back and
    // k_switch_control_layer are both absent, the message names i_layer_port_t7_back, the first
    // one checked.
    missingId: {
      id = R.id.i_layer_port_t7_back;
      AppCompatImageView iLayerPortT7Back = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Back == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_bottom;
      // Declared as RelativeLayout. The layout's view at this id must be one, or the assignment's
      // cast throws.
      RelativeLayout iLayerPortT7Bottom = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Bottom == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_collect;
      ImageView iLayerPortT7Collect = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Collect == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_en_cn;
      ImageView iLayerPortT7EnCn = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7EnCn == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_middle_view;
      MiddleView iLayerPortT7MiddleView = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7MiddleView == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_title;
      TextView iLayerPortT7Title = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Title == null) {
        break missingId;
      }

      id = R.id.i_layer_port_t7_top;
      LinearLayout iLayerPortT7Top = ViewBindings.findChildViewById(rootView, id);
      if (iLayerPortT7Top == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling because R.id field names follow the resource names
      // exactly.
      id = R.id.interact_Left_tv;
      TextView interactLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (interactLeftTv == null) {
        break missingId;
      }

      id = R.id.jv_plugin_port_subtitle;
      TextView jvPluginPortSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (jvPluginPortSubtitle == null) {
        break missingId;
      }

      id = R.id.k_switch_control_layer;
      ImageView kSwitchControlLayer = ViewBindings.findChildViewById(rootView, id);
      if (kSwitchControlLayer == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout. The child views are
      // passed in the same order as the constructor's parameters.
      return new CLayerPortT7Binding((RelativeLayout) rootView, iLayerPortT7Back,
          iLayerPortT7Bottom, iLayerPortT7Collect, iLayerPortT7EnCn, iLayerPortT7MiddleView,
          iLayerPortT7Title, iLayerPortT7Top, interactLeftTv, jvPluginPortSubtitle,
          kSwitchControlLayer);
    }
    // id holds the id whose lookup failed. getResourceName gives its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
