/*
 * Connects ClassInfoActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id, assigns it to the activity, and routes clicks on four views to
 * onViewClicked; unbind undoes all of it. The one-argument constructor searches from the window's
 * decor view, so it must run after the activity has set its content view.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private ClassInfoActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View exitClassView;

  private View titleGobackView;

  private View changeStudentNameView;

  private View changeStudentNumView;

  public ClassInfoActivity_ViewBinding(ClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassInfoActivity_ViewBinding(final ClassInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mClassPic = Utils.findRequiredViewAsType(source, R.id.class_pic, "field 'mClassPic'", RoundedImageView.class);
    target.mClassName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mClassName'", TextView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mCreateTime'", TextView.class);
    target.mClassId = Utils.findRequiredViewAsType(source, R.id.class_id, "field 'mClassId'", TextView.class);
    target.mClassDesc = Utils.findRequiredViewAsType(source, R.id.class_desc, "field 'mClassDesc'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mStudentId = Utils.findRequiredViewAsType(source, R.id.student_id, "field 'mStudentId'", TextView.class);
    target.mUserInfo = Utils.findRequiredView(source, R.id.user_info, "field 'mUserInfo'");
    // The exit button is both a field and a click target, so it is looked up once and then cast,
    // rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.exit_class, "field 'mExitClass' and method 'onViewClicked'");
    target.mExitClass = Utils.castView(view, R.id.exit_class, "field 'mExitClass'", TextView.class);
    exitClassView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click route and no field.
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
    titleGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_student_name, "method 'onViewClicked'");
    changeStudentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_student_num, "method 'onViewClicked'");
    changeStudentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassInfoActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassPic = null;
    target.mClassName = null;
    target.mTeacherName = null;
    target.mCreateTime = null;
    target.mClassId = null;
    target.mClassDesc = null;
    target.mUserName = null;
    target.mStudentId = null;
    target.mUserInfo = null;
    target.mExitClass = null;

    // Detaching the listeners stops clicks that arrive after unbind from reaching the activity.
    exitClassView.setOnClickListener(null);
    exitClassView = null;
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
    changeStudentNameView.setOnClickListener(null);
    changeStudentNameView = null;
    changeStudentNumView.setOnClickListener(null);
    changeStudentNumView = null;
  }
}
