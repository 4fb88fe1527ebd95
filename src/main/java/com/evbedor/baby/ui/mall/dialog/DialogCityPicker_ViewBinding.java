/*
 * Connects DialogCityPicker's annotated fields and handlers to its views. Each required view is
 * looked up in the source view, cast and stored on the dialog. Each of the three header labels
 * gets a debounced click listener that calls onViewClick and a TextWatcher that forwards only
 * afterTextChanged to the matching on*Change method. The two colours are resolved from the source
 * view's context. Every listener added here is kept in a field, so unbind can remove it and clear
 * the dialog's view fields; unbind can run only once.
 */
package com.evbedor.baby.ui.mall.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DialogCityPicker_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been released.
   */
  private DialogCityPicker target;

  /**
   * These views and watchers are kept only so unbind can detach exactly the listeners added here.
   */
  private View tvProvinceView;
  private TextWatcher tvProvinceWatcher;
  private View tvCityView;
  private TextWatcher tvCityWatcher;
  private View tvRegionView;
  private TextWatcher tvRegionWatcher;
  private View ivCloseView;

  public DialogCityPicker_ViewBinding(DialogCityPicker target) {
    // Searches from the window's decor view, so the dialog's content view must already be set;
    // DialogCityPicker sets it in its constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DialogCityPicker_ViewBinding(final DialogCityPicker target, View source) {
    this.target = target;

    View view;
    // The findRequired* helpers throw if the id is missing or the view has the wrong type, naming
    // the field in the message, so a layout mismatch shows up at bind time instead of as a later
    // null.
    target.rcvCity = Utils.findRequiredViewAsType(source, R.id.rcv_city, "field 'rcvCity'", RecyclerView.class);
    target.ivProvince = Utils.findRequiredViewAsType(source, R.id.iv_province, "field 'ivProvince'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince', method 'onViewClick', and method 'onProvinceChange'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    tvProvinceView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only afterTextChanged does anything; it passes the Editable that onProvinceChange compares
    // against its hint.
    tvProvinceWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onProvinceChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(tvProvinceWatcher);
    // The city and district labels below follow the same steps: store the field, attach the click
    // listener, then attach the watcher.
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity', method 'onViewClick', and method 'onCityChange'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    tvCityWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onCityChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(tvCityWatcher);
    target.ivRegion = Utils.findRequiredViewAsType(source, R.id.iv_region, "field 'ivRegion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion', method 'onViewClick', and method 'onRegionChange'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    tvRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    tvRegionWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onRegionChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(tvRegionWatcher);
    // layoutCity and layoutRegion are bound as plain View because the dialog only toggles their
    // visibility.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutCity = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity'");
    target.layoutRegion = Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion'");
    // iv_close has no field on the dialog; its view is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    // The colours are read once, at bind time, from the source view's context.
    target.colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
    target.colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
  }

  @Override
  public void unbind() {
    DialogCityPicker target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCity = null;
    target.ivProvince = null;
    target.tvProvince = null;
    target.ivCity = null;
    target.tvCity = null;
    target.ivRegion = null;
    target.tvRegion = null;
    target.tvTitle = null;
    target.layoutCity = null;
    target.layoutRegion = null;

    // Listeners and watchers are removed before their references are dropped; the int colour
    // fields are left unchanged.
    tvProvinceView.setOnClickListener(null);
    ((TextView) tvProvinceView).removeTextChangedListener(tvProvinceWatcher);
    tvProvinceWatcher = null;
    tvProvinceView = null;
    tvCityView.setOnClickListener(null);
    ((TextView) tvCityView).removeTextChangedListener(tvCityWatcher);
    tvCityWatcher = null;
    tvCityView = null;
    tvRegionView.setOnClickListener(null);
    ((TextView) tvRegionView).removeTextChangedListener(tvRegionWatcher);
    tvRegionWatcher = null;
    tvRegionView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
