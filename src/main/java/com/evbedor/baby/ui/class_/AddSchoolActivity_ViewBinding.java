/*
 * Binds an AddSchoolActivity to its views: it fills the location, name and submit fields. It
 * routes clicks on submit, back and the location row through debouncing listeners to the
 * activity's viewClick. Views are looked up in the decor view when only the activity is given.
 * unbind clears the fields and detaches each of the three listeners, and it fails if called twice.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class AddSchoolActivity_ViewBinding implements Unbinder {
  private AddSchoolActivity target;

  /**
   * Submit view, kept so unbind can remove its listener.
   */
  private View view2131365781;

  /**
   * Back view, kept for the same purpose.
   */
  private View view2131365020;

  /**
   * Location row, kept for the same purpose.
   */
  private View view2131363458;

  public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSchoolActivity_ViewBinding(final AddSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_school_location, "field 'tvLocation'", TextView.class);
    target.et_school_name = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'et_school_name'", TextView.class);
    // tv_submit is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'viewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131365781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // title_back and layout_location have no fields and are held only in the private view slots.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'viewClick'");
    view2131365020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_location, "method 'viewClick'");
    view2131363458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSchoolActivity target = this.target;
    // this.target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.et_school_name = null;
    target.tvSubmit = null;

    view2131365781.setOnClickListener(null);
    view2131365781 = null;
    view2131365020.setOnClickListener(null);
    view2131365020 = null;
    view2131363458.setOnClickListener(null);
    view2131363458 = null;
  }
}
