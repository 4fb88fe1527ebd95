/*
 * Lets the user pick a grade and a class at one school, then either join that class or move into
 * it. onCreate reads the school id, name, address and a type flag from the Intent. It sets up a
 * one-column grade list and a three-column class grid, then calls getData, which preselects the
 * grade matching the stored user level. Tapping a grade stores it in gradeItem; tapping a class
 * stores classItem and opens JoinClassDialog. The dialog's onJoinClass callback sends a join
 * request or a change request, and on success gotoNewClassHome closes the earlier screens of the
 * flow and opens MyClassActivity.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.class_.entity.ClassResponseStatus;
import com.evbedor.baby.ui.class_.entity.SchoolClassEntity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;

public class SchoolClassesActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, JoinClassDialog.OnJoinListener {

    @BindView(R.id.iv_school_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_area)
    TextView tvSchoolArea;
    @BindView(R.id.rcv_grade)
    RecyclerView rcvGrade;
    @BindView(R.id.rcv_class)
    RecyclerView rcvClass;


    private GradeAdapter gradeAdapter;
    private ClassAdapter classAdapter;

    /**
     * Chooses the request in onJoinClass: 0 joins a class, any other value changes class using the
     * stored current class number. It is also passed to JoinClassDialog; it is 0 when the extra is
     * missing.
     */
    private int type;
    private int schoolId;
    private String schoolName;
    /**
     * Chosen grade, either preselected in getData from the user level or set on tap; while null, a
     * class tap shows a toast instead of the dialog.
     */
    private SchoolClassEntity.GradeBean gradeItem;
    /**
     * Tapped class; only its class_idx is sent with the request, while grade and year come from
     * gradeItem.
     */
    private SchoolClassEntity.GradeBean classItem;
    private JoinClassDialog joinClassDialog;

    /**
     * Starts this screen with the four extras that onCreate reads back under the same keys.
     */
    public static void launch(Context px, int schoolId, String schoolName, String schoolAddress, int type) {
        px.startActivity(new Intent(px, SchoolClassesActivity.class)
        .putExtra("school_id", schoolId)
        .putExtra("type", type)
        .putExtra("school_name", schoolName)
        .putExtra("school_address", schoolAddress));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_school_classes);
        ButterKnife.bind(this);

        // The grade list stacks in one column; the class grid has three columns whose spacing
        // comes from ClassItemDecoration and must agree with the width ClassAdapter computes.
        rcvGrade.setLayoutManager(new LinearLayoutManager(this));
        rcvClass.setLayoutManager(new GridLayoutManager(this, 3));
        rcvClass.addItemDecoration(new ClassItemDecoration());

        // Only the grade adapter is built here; the class adapter is built in getData once
        // rcvClass has been laid out and has a width.
        gradeAdapter = new GradeAdapter();
        gradeAdapter.setOnItemClickListener(this);
        rcvGrade.setAdapter(gradeAdapter);

        type = getIntent().getIntExtra("type", 0);
        schoolId = getIntent().getIntExtra("school_id", 0);
        schoolName = getIntent().getStringExtra("school_name");
        String schoolAddress = getIntent().getStringExtra("school_address");

        tvSchoolName.setText(schoolName);
        tvSchoolArea.setText(schoolAddress);

        getData();
    }

    /**
     * Sends a join request, passing an empty class number so the class is named by school, grade,
     * year and index. On success it dismisses the open dialog and moves on only if the response
     * carries classInfo.
     */
    private void joinClass(String classNum, int school_id, int grade, int class_year, int class_idx, String real_name, String student_id) {
        RetrofitMethods.getInstance().joinClass(new ProgressSubscriber<ClassResponseStatus>() {
            @Override
            public void onNext(ClassResponseStatus joinResult) {
                if (joinClassDialog != null) {
                    joinClassDialog.dismiss();
                }
                if (joinResult != null && joinResult.classInfo != null) {
                    gotoNewClassHome(joinResult.classInfo, joinResult.student_cnt, joinResult.latest_name);
                }
            }
        }, classNum, school_id, grade, class_year, class_idx, real_name, student_id);
    }

    /**
     * Finishes the other screens of the search and join flow through AppManager, including any
     * open MyClassActivity or MyClassSettingActivity, then finishes itself. It then opens
     * MyClassActivity with the class, student count and latest name from the response.
     */
    private void gotoNewClassHome(ClassInfo classInfo, int student_cnt, String latest_name) {
        AppManager.getAppManager().finishActivity(AddSchoolActivity.class);
        AppManager.getAppManager().finishActivity(SearchClassByNumberActivity.class);
        AppManager.getAppManager().finishActivity(SearchSchoolActivity.class);
        AppManager.getAppManager().finishActivity(SelectAreaActivity.class);
        AppManager.getAppManager().finishActivity(MyClassSettingActivity.class);
        AppManager.getAppManager().finishActivity(MyClassActivity.class);
        finish();
        MyClassActivity.launch(this, classInfo, student_cnt, latest_name);
    }

    /**
     * Same flow as joinClass, but it calls changeClass and passes the number of the class being
     * left as the last argument.
     */
    private void changeClass(String classNum, int school_id, int grade, int class_year, int class_idx, String real_name, String student_id, String current_class_number) {
        RetrofitMethods.getInstance().changeClass(new ProgressSubscriber<ClassResponseStatus>() {
            @Override
            public void onNext(ClassResponseStatus joinResult) {
                if (joinClassDialog != null) {
                    joinClassDialog.dismiss();
                }
                if (joinResult != null && joinResult.classInfo != null) {
                    gotoNewClassHome(joinResult.classInfo, joinResult.student_cnt, joinResult.latest_name);
                }
            }
        }, classNum, school_id, grade, class_year, class_idx, real_name, student_id, current_class_number);
    }

    /**
     * Called by JoinClassDialog with the entered name and number; it does nothing unless both a
     * grade and a class have been chosen.
     */
    @Override
    public void onJoinClass(String name, String number) {
        if (gradeItem != null && classItem != null) {
            if (type == 0) {
                joinClass("", schoolId, gradeItem.grade, gradeItem.class_year, classItem.class_idx, name, number);
            } else {
                // The current class number is stored per user in SPUtil under
                // "current_class_number" plus the user id. An empty value stops the change and
                // shows a toast.
                String class_number = SPUtil.get("current_class_number" + RetrofitMethods.getInstance().userId, "");
                if (!TextUtils.isEmpty(class_number)) {
                    changeClass("", schoolId, gradeItem.grade, gradeItem.class_year, classItem.class_idx, name, number, class_number);
                } else {
                    showToast("当前班级号为空");
                }
            }
        }
    }

    @OnClick({R.id.title_back})
    public void viewClick(View px) {
        switch (px.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Fetches the grade and class lists for this screen. The class grid is set up only when
     * grade_list is non-null, so a response without grades leaves rcvClass without an adapter.
     */
    private void getData() {
        RetrofitMethods.getInstance().getShoolClasses(new ProgressSubscriber<SchoolClassEntity>() {
            @Override
            public void onNext(SchoolClassEntity entity) {
                if (entity != null) {
                    ArrayList<SchoolClassEntity.GradeBean> grades = entity.grade_list;
                    ArrayList<SchoolClassEntity.GradeBean> classes = entity.class_list;
                    if (grades != null) {

                        // Selects each grade whose number equals the user level from
                        // GradleConfigManager and keeps it as gradeItem. For example, level 3
                        // selects grade 3 and clears the others; if nothing matches, gradeItem
                        // keeps its earlier value.
                        if (!grades.isEmpty()) {
                            int mCurrentLevel = GradleConfigManager.getInstance().getUserLevel();
                            for (SchoolClassEntity.GradeBean grade : grades) {
                                grade.select = grade.grade == mCurrentLevel;

                                if (grade.grade == mCurrentLevel) {
                                    gradeItem = grade;
                                }
                            }
                        }

                        gradeAdapter.bindData(true, grades);

                        // The class list needs the laid-out width of rcvClass to size its items
                        rcvClass.post(new Runnable() {
                            @Override
                            public void run() {
                                // The width is read once here; every class item keeps the size
                                // derived from it.
                                classAdapter = new ClassAdapter(rcvClass.getWidth());
                                classAdapter.setOnItemClickListener(SchoolClassesActivity.this);
                                rcvClass.setAdapter(classAdapter);

                                // A null class_list still leaves an empty adapter attached, so
                                // taps and layout work as normal.
                                if (classes != null) {
                                    classAdapter.bindData(true, classes);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Shared by both adapters; comparing the adapter argument with gradeAdapter tells which list
     * was tapped.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        if (adapter == gradeAdapter) {
            gradeItem = gradeAdapter.getItem(position);
            // Marks every grade with the tapped grade number as selected and clears the rest. The
            // whole list is then redrawn so the background colors update.
            for (SchoolClassEntity.GradeBean gradeBean : gradeAdapter.dataList) {
                gradeBean.select = gradeBean.grade == gradeItem.grade;
            }
            gradeAdapter.notifyDataSetChanged();
        } else {
            if (gradeItem != null) {
                classItem = classAdapter.getItem(position);
                joinClassDialog = new JoinClassDialog(this, gradeItem.grade, classItem.class_name, schoolName, type).setOnJoinListener(this);
                joinClassDialog.show();
            } else {
                showToast("请先选择左侧年级");
            }
        }
    }

    /**
     * Shows each grade with the outer background color when selected and the inner color
     * otherwise. Both colors are read from the application once, when the adapter is created.
     */
    static class GradeAdapter extends BaseArrayRecyclerAdapter<SchoolClassEntity.GradeBean> {
        private final int colorOuter = BaseApplication.getInstance().getColor(R.color.skin_background_outer);
        private final int colorInner = BaseApplication.getInstance().getColor(R.color.skin_background_inner);

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SchoolClassEntity.GradeBean item, int position) {
            View layout = holder.obtainView(R.id.layout_grade);
            TextView tvGrade = holder.obtainView(R.id.tv_grade);
            TextView tvYear = holder.obtainView(R.id.tv_year);

            layout.setBackgroundColor(item.select ? colorOuter : colorInner);
            tvGrade.setText(item.grade_name);
            // The year is shown between dashes, e.g. class_year 12 appears as "-12-".
            tvYear.setText("-" + item.class_year + "-");
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_school_grade;
        }
    }

    /**
     * Lays out class names in the grid, forcing each item's width from the RecyclerView width
     * passed in.
     */
    static class ClassAdapter extends BaseArrayRecyclerAdapter<SchoolClassEntity.GradeBean> {
        private int dp10 = Utils.dp2px(10);
        private int rcvWidth;

        public ClassAdapter(int rcvWidth) {
            this.rcvWidth = rcvWidth;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SchoolClassEntity.GradeBean item, int position) {
            TextView tvClassName = holder.obtainView(R.id.tv_class_name);

            tvClassName.setText(item.class_name);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The decoration adds 10dp on each outer edge and 5dp on each inner side, which is
            // 40dp per row, hence dp10 * 4. With rcvWidth 1080 px and dp10 = 30 px, the result is
            // (1080 − 120) / 3 = 320 px.
            layoutParams.width = (int) ((rcvWidth - dp10 * 4) / 3.0f);
            holder.itemView.setLayoutParams(layoutParams);
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_school_class;
        }
    }

    /**
     * Spaces the three-column class grid; the dp values are converted to pixels once in the
     * constructor.
     */
    static class ClassItemDecoration extends RecyclerView.ItemDecoration {

        private int dp10;
        private int dp5;

        public ClassItemDecoration() {
            dp10 = Utils.dp2px(10);
            dp5 = Utils.dp2px(5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int pos = parent.getChildAdapterPosition(view);

            // Every item gets 10dp above it. Only positions 6, 7 and 8 of each block of nine get
            // 10dp below: pos 15 gives 15 % 9 = 6 and gets a bottom gap, while pos 5 gets 0.
            outRect.top = dp10;
            if (pos % 9 == 6 || pos % 9 == 7 || pos % 9 == 8) {
                outRect.bottom = dp10;
            } else {
                outRect.bottom = 0;
            }

            // The column comes from pos % 3. Outer columns get 10dp on their outer edge and 5dp
            // inside, so neighbours sit 10dp apart. A view with no adapter position (-1) matches
            // no branch and keeps the left and right values from super.
            if (pos % 3 == 0) {
                outRect.left = dp10;
                outRect.right = dp5;
            } else if (pos % 3 == 1) {
                outRect.left = dp5;
                outRect.right = dp5;
            } else if (pos % 3 == 2) {
                outRect.left = dp5;
                outRect.right = dp10;
            }
        }
    }
}
