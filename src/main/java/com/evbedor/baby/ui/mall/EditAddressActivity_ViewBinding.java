/*
 * Connects EditAddressActivity's fields and handlers to the views of its layout, and detaches them
 * again. The constructor looks up each id under the source view and fails, naming the field or
 * method, if a view is missing or has the wrong type. Clicks on the two clear buttons, the region
 * row, cancel and save go to viewClick. Text changes in the name and phone fields go to their
 * handlers. unbind may run once: it clears the activity's fields and removes every listener added
 * here.
 */
package com.evbedor.baby.ui.mall;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditAddressActivity target;

  /**
   * Views are kept here, apart from the activity's fields, so unbind can still remove listeners
   * after those fields are nulled.
   */
  private View etNameView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher etNameTextWatcher;
  private View ivDeleteNameView;
  private View etPhoneView;
  private TextWatcher etPhoneTextWatcher;
  private View ivDeletePhoneView;
  private View layoutRegionView;
  private View tvCancelView;
  private View tvSaveView;

  /**
   * Searches from the window's decor view, so the activity must have set its content view before
   * binding, as onCreate does.
   */
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found under the
    // source view.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameTextChange'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback requested on
    // onNameTextChange.
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onNameTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_name, "field 'ivDeleteName' and method 'viewClick'");
    target.ivDeleteName = Utils.castView(view, R.id.iv_delete_name, "field 'ivDeleteName'", ImageView.class);
    ivDeleteNameView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the view on to viewClick for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onPhoneTextChange'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    // Same arrangement as the name field, forwarding to onPhoneTextChange.
    etPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onPhoneTextChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'viewClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_region, "field 'layoutRegion' and method 'viewClick'");
    // layoutRegion is declared as a plain View, so no cast is needed.
    target.layoutRegion = view;
    layoutRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // tvRegion and etAddress get no listeners, so no extra view reference is kept for them.
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // tv_cancel and tv_save have no field in the activity; only their views are kept, for clearing
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'viewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call fails at once with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.etName = null;
    target.ivDeleteName = null;
    target.etPhone = null;
    target.ivDeletePhone = null;
    target.layoutRegion = null;
    target.tvRegion = null;
    target.etAddress = null;

    ((TextView) etNameView).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    etNameView = null;
    // Listeners are removed from the views so the views no longer reference the activity.
    ivDeleteNameView.setOnClickListener(null);
    ivDeleteNameView = null;
    ((TextView) etPhoneView).removeTextChangedListener(etPhoneTextWatcher);
    etPhoneTextWatcher = null;
    etPhoneView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    layoutRegionView.setOnClickListener(null);
    layoutRegionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
