/*
 * Wires MyClassSettingActivity to its layout. The constructor looks up each required view by id,
 * casts it and assigns it to the activity's fields. It also attaches debounced click listeners
 * that forward to onViewClicked and reads the two colors from the source view's context. It keeps
 * its own references to the seven clickable views so unbind can detach their listeners. unbind
 * clears the activity's view fields and these references and can succeed once; a second call
 * throws IllegalStateException.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class MyClassSettingActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MyClassSettingActivity target;
    /**
     * Held only so unbind can remove the listener; three of these views are also activity fields,
     * and the other four have no field.
     */
    private View tvInviteView;
    private View tvTeacherView;
    private View tvChangeClassView;
    private View titleGobackView;
    private View layoutMemberView;
    private View layoutMyNameView;
    private View layoutStudentNumView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * as onCreate does before ButterKnife.bind.
     */
    public MyClassSettingActivity_ViewBinding(MyClassSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyClassSettingActivity_ViewBinding(final MyClassSettingActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from the layout, quoting the description
        // string, so every bound id must exist.
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        tvInviteView = view;
        // Drops clicks that land before the previous one has been handled, so a quick double tap
        // does not, for example, start two quit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_number, "field 'tvClassNumber'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacherName' and method 'onViewClicked'");
        target.tvTeacherName = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacherName'", TextView.class);
        tvTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMyName'", TextView.class);
        target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_number, "field 'tvStudentNum'", TextView.class);
        target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_class, "field 'tvChangeClass' and method 'onViewClicked'");
        target.tvChangeClass = Utils.castView(view, R.id.tv_change_class, "field 'tvChangeClass'", TextView.class);
        tvChangeClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only their visibility is changed, so they stay plain Views without a cast.
        target.dividerSchoolName = Utils.findRequiredView(source, R.id.divider_school_name, "field 'dividerSchoolName'");
        target.layoutSchool = Utils.findRequiredView(source, R.id.layout_school, "field 'layoutSchool'");
        // The back arrow has a click handler but no activity field, so it is stored only in
        // titleGobackView.
        view = Utils.findRequiredView(source, R.id.title_goback, "method 'onViewClicked'");
        titleGobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_member, "method 'onViewClicked'");
        layoutMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_name, "method 'onViewClicked'");
        layoutMyNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_student_num, "method 'onViewClicked'");
        layoutStudentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The colors are resolved once, at bind time, into the activity's int fields.
        Context context = source.getContext();
        target.colorBlack = ContextCompat.getColor(context, R.color.skin_text_color_1);
        target.colorOrange = ContextCompat.getColor(context, R.color.orange_neutral);
    }

    /**
     * Clearing the activity's view fields makes the name and number callbacks return early
     * afterwards; each click listener is then detached and its reference dropped.
     */
    @Override
    public void unbind() {
        MyClassSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvInvite = null;
        target.tvAvatar = null;
        target.tvClassName = null;
        target.tvClassNumber = null;
        target.tvSchoolName = null;
        target.tvTeacherName = null;
        target.tvMember = null;
        target.tvMyName = null;
        target.tvStudentNum = null;
        target.tvJoinTime = null;
        target.tvChangeClass = null;
        target.dividerSchoolName = null;
        target.layoutSchool = null;
        tvInviteView.setOnClickListener(null);
        tvInviteView = null;
        tvTeacherView.setOnClickListener(null);
        tvTeacherView = null;
        tvChangeClassView.setOnClickListener(null);
        tvChangeClassView = null;
        titleGobackView.setOnClickListener(null);
        titleGobackView = null;
        layoutMemberView.setOnClickListener(null);
        layoutMemberView = null;
        layoutMyNameView.setOnClickListener(null);
        layoutMyNameView = null;
        layoutStudentNumView.setOnClickListener(null);
        layoutStudentNumView = null;
    }
}
