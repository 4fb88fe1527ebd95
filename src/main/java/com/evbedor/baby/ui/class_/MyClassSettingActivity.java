/*
 * Shows and edits the user's membership in one class. onCreate reads a ClassInfo from the launch
 * intent, binds the views and requests the class detail. That detail's classMsg fills the screen
 * and is kept in classDetail and classMsg for later clicks. Clicks open the classmate list or an
 * invite dialog, edit the student's name or number, or quit or change class. Name and number edits
 * are sent to the server and, on success, written into classDetail.classMsg, shown, and posted as
 * a StudentInfoChange on EventBus, which this activity also receives while registered between
 * onCreate and onDestroy.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.EditDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.class_.entity.ClassDetail;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.class_.entity.ClassResponseStatus;
import com.evbedor.baby.ui.class_.entity.StudentInfoChange;
import com.evbedor.baby.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassSettingActivity extends BaseActivity {

    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_number)
    TextView tvClassNumber;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacherName;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_name)
    TextView tvMyName;
    @BindView(R.id.tv_student_number)
    TextView tvStudentNum;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_change_class)
    TextView tvChangeClass;
    @BindView(R.id.divider_school_name)
    View dividerSchoolName;
    @BindView(R.id.layout_school)
    View layoutSchool;
    @BindColor(R.color.skin_text_color_1)
    int colorBlack;
    @BindColor(R.color.orange_neutral)
    int colorOrange;

    /**
     * Comes from the "classInfo" intent extra; its classNum keys the detail, name and number
     * requests as well as the member list and invite actions.
     */
    private ClassInfo classInfo;
    /**
     * Each dialog is built on first use and then reused, so its listeners and input type are set
     * up once.
     */
    private EditDialog changeNumDialog, changeNameDialog;
    /**
     * Latest detail from the server; null until getClassInfo's response arrives, and the edit
     * callbacks and onEvent return early while it is null.
     */
    ClassDetail classDetail;
    /**
     * Same object as classDetail.classMsg once loaded; onViewClicked checks it for null, so
     * teacher and change-class taps before the response do nothing.
     */
    private ClassInfo classMsg;

    /**
     * Puts the ClassInfo into the intent as a Parcelable under the key that onCreate reads back.
     */
    public static void launch(Context context, ClassInfo classInfo) {
        Intent intent = new Intent(context, MyClassSettingActivity.class);
        intent.putExtra("classInfo", classInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before getClassInfo below, which uses classInfo.classNum for its request.
        classInfo = getIntent().getParcelableExtra("classInfo");
        setContentView(R.layout.activity_my_class_setting);
        // Has to follow setContentView so the ids it looks up exist in the window.
        ButterKnife.bind(this);
        getClassInfo();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and keeps the cached name and student number in step when either
     * changes, including through this activity's own posts. An empty or null field means
     * unchanged, so a name-only event leaves studentId as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudentInfoChange studentInfoChange) {
        if (studentInfoChange != null && classDetail != null &&
                classDetail.classMsg != null) {
            if (!TextUtils.isEmpty(studentInfoChange.realName)) {
                classDetail.classMsg.realName = studentInfoChange.realName;
            }
            if (!TextUtils.isEmpty(studentInfoChange.studentId)) {
                classDetail.classMsg.studentId = studentInfoChange.studentId;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the detail for classInfo.classNum through a ProgressSubscriber and fills every field
     * of the screen from classMsg in onNext.
     */
    private void getClassInfo() {
        RetrofitMethods.getInstance().getClassDetail(new ProgressSubscriber<ClassDetail>() {
            @Override
            public void onNext(ClassDetail classDetail) {
                if (classDetail == null) {
                    return;
                }
                // Store the detail before touching views. quitClass takes classNum from
                // classDetail.classMsg, so it depends on this response having arrived.
                MyClassSettingActivity.this.classDetail = classDetail;
                classMsg = classDetail.classMsg;
                // The avatar shows the class name's first character, e.g. a class named "Rose"
                // shows "R".
                tvAvatar.setText(classMsg.className.charAt(0) + "");
                // A positive grade is prefixed with its grade suffix; e.g. grade 3 and className
                // "A" give "3年级A", while grade 0 shows just "A".
                tvClassName.setText(classMsg.grade > 0 ? classMsg.grade + "年级" + classMsg.className : classMsg.className);
                tvClassNumber.setText("班号：" + classMsg.classNum);
                tvSchoolName.setText(classMsg.school_name);
                tvMyName.setText(classMsg.realName);
                tvStudentNum.setText(classMsg.studentId);
                tvMember.setText(classMsg.student_cnt + "人");
                tvJoinTime.setText("加入时间：" + classMsg.join_date);
                // With no teacher name the row turns orange and shows an invite prompt; otherwise
                // the name appears in the normal text color.
                tvTeacherName.setTextColor(TextUtils.isEmpty(classMsg.teacherName) ? colorOrange : colorBlack);
                tvTeacherName.setText(TextUtils.isEmpty(classMsg.teacherName) ? "邀请老师" : classMsg.teacherName);
                // More than one class offers quitting this one, a single class offers changing
                // class; onViewClicked uses the same class_cnt test to pick the action.
                tvChangeClass.setText(classMsg.class_cnt > 1 ? "退出班级" : "更换班级");
                // The school row and its divider are hidden together when the school name is
                // empty.
                layoutSchool.setVisibility(TextUtils.isEmpty(classMsg.school_name) ? View.GONE : View.VISIBLE);
                dividerSchoolName.setVisibility(TextUtils.isEmpty(classMsg.school_name) ? View.GONE : View.VISIBLE);
            }
        }, classInfo.classNum);
    }

    @OnClick({R.id.title_goback, R.id.layout_member, R.id.tv_invite, R.id.tv_teacher, R.id.layout_my_name, R.id.layout_student_num, R.id.tv_change_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.layout_member:
                ClassmateListActivity.launch(this, classInfo.classNum);
                break;
            case R.id.tv_invite:
                ShareDialog.getClassInviteDialog(this, RetrofitMethods.getInstance().userId, classInfo.classNum).show();
                break;
            case R.id.tv_teacher:
                // Reacts only while no teacher is set, by showing a toast; with a teacher name the
                // tap does nothing.
                if (classMsg != null && TextUtils.isEmpty(classMsg.teacherName)) {
                    showToast("即将开放");
                }
                break;
            case R.id.layout_my_name:
                showChangeNameDialog();
                break;
            case R.id.layout_student_num:
                showChangeNumDialog();
                break;
            case R.id.tv_change_class:
                if (classMsg == null) {
                    break;
                }
                // With class_cnt of 2 or more the user leaves this class through quitClass; with 1
                // or less, SearchSchoolActivity opens with argument 1 instead.
                if (classMsg.class_cnt > 1) {
                    quitClass();
                } else {
                    SearchSchoolActivity.launch(this, 1);
                }
                break;
        }
    }

    /**
     * Builds the number dialog with a numeric keyboard; an empty entry sends nothing and shows no
     * message.
     */
    private void showChangeNumDialog() {
        if (changeNumDialog == null) {
            changeNumDialog = new EditDialog(this)
                    .setTitle("修改学号")
                    .setEditHint("请输入学号")
                    .setPositiveButton("确定", v -> {
                        String etContent = changeNumDialog.getEditText();
                        if (TextUtils.isEmpty(etContent)) {
                            return;
                        }
                        //修改学号
                        changeStudentNum(etContent);
                    })
                    .setNegativeButton("取消", null);
            changeNumDialog.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        }
        changeNumDialog.show();
    }

    /**
     * The positive button rejects an empty entry or one that onlyContainsChinese refuses, each
     * with a toast, before calling changeRealName.
     */
    private void showChangeNameDialog() {
        if (changeNameDialog == null) {
            changeNameDialog = new EditDialog(this)
                    .setTitle("修改姓名")
                    .setEditHint("请输入学生姓名")
                    .setPositiveButton("确定", v -> {
                        String etContent = changeNameDialog.getEditText();
                        if (TextUtils.isEmpty(etContent)) {
                            ToastUtils.showShortToast("学生姓名不能为空");
                            return;
                        }
                        if (!onlyContainsChinese(etContent)) {
                            ToastUtils.showShortToast("仅支持汉字(2-10字)");
                            return;
                        }
                        //修改名字
                        changeRealName(etContent);
                    })
                    .setNegativeButton("取消", null);
        }
        changeNameDialog.show();
    }

    /**
     * True for strings of two or more characters made wholly of U+4E00..U+9FA5 ideographs; e.g.
     * "A" fails on length, and a Chinese name mixed with Latin letters fails the match. matches
     * tests the whole string, so the leading ^ changes nothing.
     */
    private boolean onlyContainsChinese(String etContent) {
        if (etContent.length() < 2) {
            return false;
        }
        return etContent.matches("^[\u4E00-\u9FA5]+");
    }

    /**
     * On success it stores the name in the cached classMsg, shows it and broadcasts it; it returns
     * early if the detail never loaded or the view field has been cleared.
     */
    private void changeRealName(String realName) {
        RetrofitMethods.getInstance().changeStudentName(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                if (classDetail == null || tvMyName == null) {
                    return;
                }
                classDetail.classMsg.realName = realName;
                tvMyName.setText(classDetail.classMsg.realName);
                // The student-id slot is null, so receivers leave the number unchanged.
                EventBus.getDefault().post(new StudentInfoChange(null, realName));
            }
        }, classInfo.classNum, realName);
    }

    /**
     * Works like changeRealName, but for the student number; the event carries only the id, with a
     * null name slot.
     */
    private void changeStudentNum(String studentId) {
        RetrofitMethods.getInstance().changeStadentId(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                if (classDetail == null || tvStudentNum == null) {
                    return;
                }
                classDetail.classMsg.studentId = studentId;
                tvStudentNum.setText(classDetail.classMsg.studentId);
                EventBus.getDefault().post(new StudentInfoChange(studentId, null));
            }
        }, classInfo.classNum, studentId);
    }

    /**
     * The class number comes from classDetail.classMsg, so the detail must be loaded; the classMsg
     * check in onViewClicked covers this, since both fields are set together.
     */
    private void quitClass() {
        RetrofitMethods.getInstance().quitClass(new ProgressSubscriber<ClassResponseStatus>() {
            @Override
            public void onNext(ClassResponseStatus status) {
                // Status 1 means success: the class model is posted tagged ACTION_DEL for
                // subscribers to drop, MyClassActivity is closed through AppManager and this
                // screen finishes. Any other status shows a failure toast.
                if (status.status == 1) {
                    classDetail.classMsg.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                    EventBus.getDefault().post(classDetail.classMsg);
                    AppManager.getAppManager().finishActivity(MyClassActivity.class);
                    MyClassSettingActivity.this.finish();
                } else {
                    MyClassSettingActivity.this.showToast("退出班级失败");
                }
            }
        }, classDetail.classMsg.classNum);
    }

}
