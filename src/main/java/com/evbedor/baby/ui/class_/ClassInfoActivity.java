/*
 * Shows a class's details passed in through the launch intent, and lets the student change their
 * real name and student number or quit the class. launch packs a ClassDetail into the intent,
 * onCreate reads it back before binding views, and setClassInfo copies its classMsg fields into
 * the views. Edits and quitting go through RetrofitMethods. On a successful reply the shared
 * classDetail is updated in place and an EventBus event is posted so other screens can follow the
 * change.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.EditDialog;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.class_.entity.ClassDetail;
import com.evbedor.baby.ui.class_.entity.ClassResponseStatus;
import com.evbedor.baby.ui.class_.entity.StudentInfoChange;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class ClassInfoActivity extends BaseActivity {

    @BindView(R.id.class_pic)
    RoundedImageView mClassPic;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.teacher_name)
    TextView mTeacherName;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.class_id)
    TextView mClassId;
    @BindView(R.id.class_desc)
    TextView mClassDesc;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.student_id)
    TextView mStudentId;
    @BindView(R.id.user_info)
    View mUserInfo;
    @BindView(R.id.exit_class)
    TextView mExitClass;
    /**
     * Copy read from the intent extra in onCreate. It is null if the activity was started without
     * that extra, and then setClassInfo leaves the views as laid out.
     */
    private ClassDetail classDetail;
    /**
     * Both edit dialogs are built on first use and reused after that.
     */
    private EditDialog changeNumDialog;
    private EditDialog changeNameDialog;


    /**
     * The extra key must match the one read in onCreate.
     */
    public static void launch(Context context, ClassDetail classDetail) {
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtra("classDetail", classDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before binding so that setClassInfo, called right after ButterKnife.bind, has the
        // data. bind must follow setContentView because it looks views up in the inflated layout.
        classDetail = getIntent().getParcelableExtra("classDetail");
        setContentView(R.layout.activity_class_info);
        ButterKnife.bind(this);
        setClassInfo();
    }


    private void setClassInfo() {
        if (classDetail != null && classDetail.classMsg != null) {
            // With status 1 the personal info row is shown and the bottom button gets the
            // quit-class label. Any other status hides the row and shows the apply-to-join label.
            if (classDetail.status == 1) {
                mUserInfo.setVisibility(View.VISIBLE);
                mExitClass.setText("退出班级");
            } else {
                mUserInfo.setVisibility(View.GONE);
                mExitClass.setText("申请加入");
            }
            mClassName.setText(classDetail.classMsg.className);
            mTeacherName.setText(classDetail.classMsg.teacherName);
            mCreateTime.setText(classDetail.classMsg.date);
            mClassId.setText(classDetail.classMsg.classNum);
            mUserName.setText(classDetail.classMsg.realName);
            mStudentId.setText(classDetail.classMsg.studentId);
            mClassPic.setImageResource(classDetail.classMsg.getGradePic());
        }
    }


    /**
     * Single handler for the four clickable views wired by the generated binding; it branches on
     * the clicked view's id.
     */
    @OnClick({R.id.exit_class, R.id.title_goback, R.id.change_student_name, R.id.change_student_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                this.finish();
                break;
            case R.id.exit_class:
                // The confirmation dialog opens only when status is 1, and its positive button
                // runs quitClass.
                if (classDetail.status == 1) {
                    new AlertDialog(this).builder().setTitle("温馨提示").setMsg("确定要退出班级吗？")
                            .setPositiveButton("", v -> quitClass()).setNegativeButton(
                            "", null).show();
                }
                break;
            case R.id.change_student_name:
                showChangeNameDialog();
                break;
            case R.id.change_student_num:
                showChangeNumDialog();
                break;
        }
    }

    private void showChangeNumDialog() {
        if (changeNumDialog == null) {
            // The lambda reads the field at click time, by which point it has been assigned. Empty
            // input returns early, so no request is sent.
            changeNumDialog = new EditDialog(this).setTitle("修改学号")
                    .setEditHint("请输入学号")
                    .setPositiveButton("确定", v -> {
                        String s = changeNumDialog.getEditText();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        changeStudentNum(s);
                    })
                    .setNegativeButton("取消", null)
            ;
            changeNumDialog.setEditInputType(InputType.TYPE_CLASS_NUMBER);
        }
        changeNumDialog.show();
    }

    private void showChangeNameDialog() {
        if (changeNameDialog == null) {
            changeNameDialog = new EditDialog(this).setTitle("修改姓名")
                    .setEditHint("请输入真实姓名")
                    .setPositiveButton("确定", v -> {
                        String s = changeNameDialog.getEditText();
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        changeRealName(s);
                    })
                    .setNegativeButton("取消", null);
        }
        changeNameDialog.show();
    }

    /**
     * Sends the new name together with the class number. Local state, the visible text and the
     * event change only once onNext receives the server's reply.
     */
    private void changeRealName(String s) {
        RetrofitMethods.getInstance().changeStudentName(new ProgressSubscriber<JsonElement>() {

            @Override
            public void onNext(JsonElement status) {
                // Skips the update if classDetail or the bound view is null by the time the reply
                // arrives.
                if (classDetail!=null&&mUserName!=null){
                    classDetail.classMsg.realName = s;
                    mUserName.setText(classDetail.classMsg.realName);
                    // StudentInfoChange carries the number first and the name second; null fills
                    // the slot that did not change.
                    EventBus.getDefault().post(new StudentInfoChange(null, s));
                }

            }
        }, classDetail.classMsg.classNum, s);
    }

    /**
     * Follows the same flow as changeRealName, but for the student number, which goes in the
     * event's first slot.
     */
    private void changeStudentNum(String s) {
        RetrofitMethods.getInstance().changeStadentId(new ProgressSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                if (classDetail != null && mStudentId != null) {
                    classDetail.classMsg.studentId = s;
                    mStudentId.setText(classDetail.classMsg.studentId);
                    EventBus.getDefault().post(new StudentInfoChange(s, null));
                }

            }
        }, classDetail.classMsg.classNum, s);

    }


    private void quitClass() {
        RetrofitMethods.getInstance().quitClass(new ProgressSubscriber<ClassResponseStatus>() {
            @Override
            public void onNext(ClassResponseStatus classResponseStatus) {
                // A reply status of 1 counts as success. The class entity is then marked for
                // deletion and posted so listeners can drop it, and both MyClassActivity and this
                // screen are closed. Any other status keeps the screen open and shows a failure
                // toast.
                if (classResponseStatus.status == 1) {
                    classDetail.classMsg.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                    EventBus.getDefault().post(classDetail.classMsg);
                    AppManager.getAppManager().finishActivity(MyClassActivity.class);
                    ClassInfoActivity.this.finish();
                } else {
                    showToast("退出班级失败");
                }
            }
        }, classDetail.classMsg.classNum);
    }


}
