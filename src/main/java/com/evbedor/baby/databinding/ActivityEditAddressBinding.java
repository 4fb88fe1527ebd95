/*
 * Binds the activity_edit_address layout to eleven typed final fields, either by inflating it or
 * by wrapping an existing root. Both inflate overloads funnel into bind, which looks up each ID
 * under the root in a fixed order and passes the results to the private constructor. The first
 * lookup that comes back null stops the sequence and throws a NullPointerException naming that ID.
 * Every field is assigned once in the constructor and never changes afterwards.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView ivDeleteName;

  @NonNull
  public final AppCompatImageView ivDeletePhone;

  /**
   * Same class as the root but a separate view found by its own ID; the two are different objects.
   */
  @NonNull
  public final LinearLayout layoutRegion;

  @NonNull
  public final TextView titleContent;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSave;

  /**
   * Reachable only from bind, after every argument has been found non-null.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull AppCompatImageView ivDeleteName, @NonNull AppCompatImageView ivDeletePhone,
      @NonNull LinearLayout layoutRegion, @NonNull TextView titleContent, @NonNull View topStatusBar,
      @NonNull TextView tvCancel, @NonNull TextView tvRegion, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDeleteName = ivDeleteName;
    this.ivDeletePhone = ivDeletePhone;
    this.layoutRegion = layoutRegion;
    this.titleContent = titleContent;
    this.topStatusBar = topStatusBar;
    this.tvCancel = tvCancel;
    this.tvRegion = tvRegion;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root rather than the parent comes back and can
    // be handed to bind.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete_name;
      AppCompatImageView ivDeleteName = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteName == null) {
        break missingId;
      }

      id = R.id.iv_delete_phone;
      AppCompatImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.layout_region;
      LinearLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the cast makes a root that is not a
      // LinearLayout fail with ClassCastException.
      return new ActivityEditAddressBinding((LinearLayout) rootView, etAddress, etName, etPhone,
          ivDeleteName, ivDeletePhone, layoutRegion, titleContent, topStatusBar, tvCancel, tvRegion,
          tvSave);
    }
    // Uses the ID left in id by the failed lookup, so the message names exactly the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
