/*
 * Gives typed access to the activity_my_class_setting layout, whose LinearLayout root holds
 * twenty-one required children: four RelativeLayouts, four AppCompatImageViews, eleven TextViews
 * and two plain Views. bind walks all twenty-one ids in a fixed order and builds the holder only
 * when every lookup succeeds. Either inflate overload funnels into bind, and the constructor
 * simply stores what bind found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * All fields are final and assigned once, so a binding keeps pointing at the same view objects for
 * its whole life; it holds no other state.
 */
public final class ActivityMyClassSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerSchoolName;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMore2;

  @NonNull
  public final AppCompatImageView ivMore3;

  @NonNull
  public final RelativeLayout layoutMember;

  @NonNull
  public final RelativeLayout layoutMyName;

  @NonNull
  public final RelativeLayout layoutSchool;

  @NonNull
  public final RelativeLayout layoutStudentNum;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvChangeClass;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassNumber;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvJoinTime;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Parameters arrive in the same order bind resolves them; bind is the only caller, so each
   * argument has already been checked for null.
   */
  private ActivityMyClassSettingBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerSchoolName, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivMore2, @NonNull AppCompatImageView ivMore3,
      @NonNull RelativeLayout layoutMember, @NonNull RelativeLayout layoutMyName,
      @NonNull RelativeLayout layoutSchool, @NonNull RelativeLayout layoutStudentNum,
      @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull TextView tvAvatar, @NonNull TextView tvChangeClass, @NonNull TextView tvClassName,
      @NonNull TextView tvClassNumber, @NonNull TextView tvInvite, @NonNull TextView tvJoinTime,
      @NonNull TextView tvMember, @NonNull TextView tvName, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentNumber, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.dividerSchoolName = dividerSchoolName;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivMore3 = ivMore3;
    this.layoutMember = layoutMember;
    this.layoutMyName = layoutMyName;
    this.layoutSchool = layoutSchool;
    this.layoutStudentNum = layoutStudentNum;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.tvAvatar = tvAvatar;
    this.tvChangeClass = tvChangeClass;
    this.tvClassName = tvClassName;
    this.tvClassNumber = tvClassNumber;
    this.tvInvite = tvInvite;
    this.tvJoinTime = tvJoinTime;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTeacher = tvTeacher;
  }

  /**
   * Returns the same LinearLayout reference given to bind; this is the view a caller attaches or
   * sets as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyClassSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is a detached
    // root whose own layout_ attributes get no parent-built params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root; with true,
    // inflate would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_my_class_setting, parent, false);
    // This branch dereferences parent, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClassSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared exit for twenty-one lookups: any null breaks to the error
    // path below, and getting through all of them ends in the return.
    missingId: {
      // Each step first stores the id in id, then searches below rootView; that stored value is
      // what the error message reports if the search comes back null.
      id = R.id.divider_school_name;
      View dividerSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (dividerSchoolName == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // iv_more, iv_more2 and iv_more3 are separate ids, each checked on its own, so a layout that
      // drops any one of them fails binding even if the others exist.
      id = R.id.iv_more2;
      AppCompatImageView ivMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_more3;
      AppCompatImageView ivMore3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMore3 == null) {
        break missingId;
      }

      id = R.id.layout_member;
      RelativeLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_my_name;
      RelativeLayout layoutMyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyName == null) {
        break missingId;
      }

      id = R.id.layout_school;
      RelativeLayout layoutSchool = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchool == null) {
        break missingId;
      }

      id = R.id.layout_student_num;
      RelativeLayout layoutStudentNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentNum == null) {
        break missingId;
      }

      // The search is scoped to rootView, so ids such as title_goback that other layouts also use
      // only match views inside this layout.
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

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_class;
      TextView tvChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeClass == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_number;
      TextView tvClassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNumber == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_join_time;
      TextView tvJoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTime == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all twenty-one views were found.
      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose root is another type fails on this cast
      // with a ClassCastException.
      return new ActivityMyClassSettingBinding((LinearLayout) rootView, dividerSchoolName, ivMore,
          ivMore2, ivMore3, layoutMember, layoutMyName, layoutSchool, layoutStudentNum, titleGoback,
          topStatusBar, tvAvatar, tvChangeClass, tvClassName, tvClassNumber, tvInvite, tvJoinTime,
          tvMember, tvName, tvSchoolName, tvStudentNumber, tvTeacher);
    }
    // Only a break lands here, so id names the earliest absent view in lookup order, for example
    // tv_teacher if it alone is missing, since it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
