/*
 * Wires SchoolClassesActivity's annotated view fields to views in its layout and routes clicks on
 * the back title view to viewClick. unbind undoes this once.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SchoolClassesActivity_ViewBinding implements Unbinder {
  private SchoolClassesActivity target;

  private View view7f0a0c9c;

  /**
   * Looks the views up under the activity window's decor view.
   */
  public SchoolClassesActivity_ViewBinding(SchoolClassesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolClassesActivity_ViewBinding(final SchoolClassesActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_school_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolArea = Utils.findRequiredViewAsType(source, R.id.tv_school_area, "field 'tvSchoolArea'", TextView.class);
    target.rcvGrade = Utils.findRequiredViewAsType(source, R.id.rcv_grade, "field 'rcvGrade'", RecyclerView.class);
    target.rcvClass = Utils.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
    // The back view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'viewClick'");
    view7f0a0c9c = view;
    // This listener drops clicks that arrive in quick succession before calling viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolClassesActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvSchoolName = null;
    target.tvSchoolArea = null;
    target.rcvGrade = null;
    target.rcvClass = null;

    view7f0a0c9c.setOnClickListener(null);
    view7f0a0c9c = null;
  }
}
