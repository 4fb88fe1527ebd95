/*
 * Binds a LinearLayout tree to fourteen typed descendants: eight TextViews, three nested
 * LinearLayouts, a RoundedImageView, an AppCompatImageView and a plain View. Either inflate method
 * builds the tree from R.layout.activity_class_info and hands it to bind. bind resolves the
 * fourteen ids in field order, then casts the root and calls the private constructor. Fields are
 * set once and never reassigned, so a binding stays tied to the tree it was made from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityClassInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout, so the view with id change_student_name must be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final LinearLayout changeStudentName;

  @NonNull
  public final LinearLayout changeStudentNum;

  @NonNull
  public final TextView classDesc;

  @NonNull
  public final TextView classId;

  @NonNull
  public final TextView className;

  /**
   * RoundedImageView comes from an external library; the lookup casts to it in the same way as it
   * does to the platform types.
   */
  @NonNull
  public final RoundedImageView classPic;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView exitClass;

  @NonNull
  public final TextView studentId;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Typed as plain View, so the layout may use any view class for top_status_bar.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView userName;

  /**
   * Private and called only from bind, which passes the fifteen arguments root first and then in
   * field order; each argument has already passed its null check.
   */
  private ActivityClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeStudentName, @NonNull LinearLayout changeStudentNum,
      @NonNull TextView classDesc, @NonNull TextView classId, @NonNull TextView className,
      @NonNull RoundedImageView classPic, @NonNull TextView createTime, @NonNull TextView exitClass,
      @NonNull TextView studentId, @NonNull TextView teacherName,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull LinearLayout userInfo, @NonNull TextView userName) {
    this.rootView = rootView;
    this.changeStudentName = changeStudentName;
    this.changeStudentNum = changeStudentNum;
    this.classDesc = classDesc;
    this.classId = classId;
    this.className = className;
    this.classPic = classPic;
    this.createTime = createTime;
    this.exitClass = exitClass;
    this.studentId = studentId;
    this.teacherName = teacherName;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.userInfo = userInfo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no root layout params are generated from the XML, and the returned view is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to addView, never to the inflater, and it needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.activity_class_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, if class_pic and
      // user_name are both absent, the error names class_pic because it comes first here.
      id = R.id.change_student_name;
      LinearLayout changeStudentName = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentName == null) {
        break missingId;
      }

      id = R.id.change_student_num;
      LinearLayout changeStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentNum == null) {
        break missingId;
      }

      id = R.id.class_desc;
      TextView classDesc = ViewBindings.findChildViewById(rootView, id);
      if (classDesc == null) {
        break missingId;
      }

      id = R.id.class_id;
      TextView classId = ViewBindings.findChildViewById(rootView, id);
      if (classId == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.class_pic;
      // The generic lookup casts at this assignment, so a class_pic view of another type throws
      // ClassCastException instead of reaching the null check.
      RoundedImageView classPic = ViewBindings.findChildViewById(rootView, id);
      if (classPic == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.exit_class;
      TextView exitClass = ViewBindings.findChildViewById(rootView, id);
      if (exitClass == null) {
        break missingId;
      }

      id = R.id.student_id;
      TextView studentId = ViewBindings.findChildViewById(rootView, id);
      if (studentId == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a root of another type throws
      // ClassCastException here.
      return new ActivityClassInfoBinding((LinearLayout) rootView, changeStudentName,
          changeStudentNum, classDesc, classId, className, classPic, createTime, exitClass,
          studentId, teacherName, titleGoback, topStatusBar, userInfo, userName);
    }
    // The message names the first missing id, for example "com.evbedor.baby:id/user_info". Later
    // ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
