/*
 * Binds the fragment_vip_exchange layout, rooted in a ScrollView, to an EditText, an
 * AppCompatImageView and two TextViews. inflate loads the layout and hands the root to bind. bind
 * looks up the four ids in order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentVipExchangeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etExchangeCode;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvIntroduce;

  private FragmentVipExchangeBinding(@NonNull ScrollView rootView, @NonNull EditText etExchangeCode,
      @NonNull AppCompatImageView ivBottomBg, @NonNull TextView tvExchange,
      @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.etExchangeCode = etExchangeCode;
    this.ivBottomBg = ivBottomBg;
    this.tvExchange = tvExchange;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout parameters. The root is
   * added to parent by hand when requested, which needs a non-null parent.
   */
  @NonNull
  public static FragmentVipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vip_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the view that failed. If only tv_exchange
    // is missing, id equals R.id.tv_exchange and the message ends with its resource name, such as
    // id/tv_exchange. tv_introduce is not checked in that case.
    missingId: {
      id = R.id.et_exchange_code;
      EditText etExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeCode == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; a root of another type throws ClassCastException here
      // after all four lookups succeed.
      return new FragmentVipExchangeBinding((ScrollView) rootView, etExchangeCode, ivBottomBg,
          tvExchange, tvIntroduce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
