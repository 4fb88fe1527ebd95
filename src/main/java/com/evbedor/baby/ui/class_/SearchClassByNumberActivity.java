/*
 * Looks up a class by its class number and lets the user join it or move into it. The number typed
 * into et_keywords is searched when the keyboard search action fires; the result fills the list or
 * the no-data layout is shown. Tapping a row's join button stores its ClassInfo in classMsg and
 * opens JoinClassDialog. The dialog's onJoinClass callback sends a join request when type is 0,
 * otherwise a change request with the stored current class number. Success dismisses the dialog,
 * and gotoNewClassHome closes earlier screens and opens MyClassActivity.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.class_.entity.ClassDetail;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.class_.entity.ClassResponseStatus;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;

public class SearchClassByNumberActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener, JoinClassDialog.OnJoinListener {

    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.rcv_class)
    RecyclerView rcvClass;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindColor(R.color.blue_neutral)
    int colorBlue;

    private JoinClassDialog joinClassDialog;
    /**
     * Class of the last tapped row; onJoinClass does nothing while it is null.
     */
    private ClassInfo classMsg;
    private ClassAdapter classAdapter;
    /**
     * 0 means join and any other value means change. It picks the request, the button label in
     * ClassAdapter, and the mode passed to JoinClassDialog.
     */
    private int type;

    public static void launch(Context px, int type) {
        px.startActivity(new Intent(px, SearchClassByNumberActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_search_class_by_number);
        ButterKnife.bind(this);

        type = getIntent().getIntExtra("type", 0);

        rcvClass.setLayoutManager(new LinearLayoutManager(this));
        rcvClass.setHasFixedSize(true);
        classAdapter = new ClassAdapter();
        rcvClass.setAdapter(classAdapter);
        classAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Returns true for every action, so the editor action is always consumed; only the search
     * action starts a lookup.
     */
    @OnEditorAction({R.id.et_keywords})
    public boolean editAction(int editId) {
        if (editId == EditorInfo.IME_ACTION_SEARCH) {
            searchClassByNumber();
        }
        return true;
    }

    /**
     * The trimmed text is the class number; blank input shows a toast and sends no request.
     */
    private void searchClassByNumber() {
        String class_number = etKeywords.getText().toString().trim();
        if (TextUtils.isEmpty(class_number)) {
            showToast("班级号码不能为空");
            return;
        }
        RetrofitMethods.getInstance().getClassDetail(new ProgressSubscriber<ClassDetail>() {
            @Override
            public void onNext(ClassDetail entity) {
                if (entity != null) {
                    // The single returned class is bound to the adapter. The no-data layout then
                    // follows whether the adapter list is empty, e.g. when the entity is null and
                    // nothing was bound before.
                    classAdapter.bindData(true, entity);
                }
                layoutNoData.setVisibility(classAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // After the default error handling, only a server error with code 404 shows the
            // no-data layout; other errors leave the list as it was.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof RetrofitServerException) {
                    int code = ((RetrofitServerException) e).code;
                    if (404 == code) {
                        layoutNoData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, class_number);

    }

    @OnClick({R.id.title_back, R.id.iv_scan})
    public void onViewClick(View px) {
        switch (px.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_scan:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.tv_join_clz:
                // The dialog shows the found class's grade, name and school, and classMsg supplies
                // the request fields later.
                classMsg = classAdapter.getItem(position).classMsg;
                joinClassDialog = new JoinClassDialog(this, classMsg.grade, classMsg.className, classMsg.school_name, type).setOnJoinListener(this);
                joinClassDialog.show();
                break;
        }
    }

    @Override
    public void onJoinClass(String name, String number) {
        if (classMsg != null) {
            if(type==0) {
                joinClass(classMsg, name, number);
            }else {
                // Same per-user key as in SchoolClassesActivity; an empty value stops the change
                // with a toast.
                String class_number = SPUtil.get("current_class_number" + RetrofitMethods.getInstance().userId, "");
                if (!TextUtils.isEmpty(class_number)) {
                    changeClass(classMsg, class_number, name, number);
                } else {
                    showToast("当前班级号为空");
                }
            }
        }
    }


    /**
     * Finishes the screens of the school search and join flow and any open MyClassActivity, then
     * finishes itself and opens MyClassActivity for the class returned by the server.
     */
    private void gotoNewClassHome(ClassInfo classInfo, int student_cnt, String latest_name) {
        AppManager.getAppManager().finishActivity(AddSchoolActivity.class);
        AppManager.getAppManager().finishActivity(SearchSchoolActivity.class);
        AppManager.getAppManager().finishActivity(SelectAreaActivity.class);
        AppManager.getAppManager().finishActivity(MyClassActivity.class);
        AppManager.getAppManager().finishActivity(MyClassSettingActivity.class);
        finish();
        MyClassActivity.launch(this, classInfo, student_cnt, latest_name);
    }

    /**
     * Sends the found class's own number together with its school, grade, year and index; the
     * dialog is dismissed only when a response arrives.
     */
    private void joinClass(ClassInfo classInfo, String real_name, String student_id) {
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
        }, classInfo.classNum, classInfo.school_id, classInfo.grade, classInfo.class_year, classInfo.class_idx, real_name, student_id);
    }
    /**
     * The current class number is the second parameter here but is sent as the last argument of
     * the request.
     */
    private void changeClass(ClassInfo classInfo, String current_class_number, String real_name, String student_id) {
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
        }, classInfo.classNum, classInfo.school_id, classInfo.grade, classInfo.class_year, classInfo.class_idx, real_name, student_id,current_class_number);
    }

    /**
     * An inner class rather than a static one, so it can read type for the button label.
     */
    class ClassAdapter extends BaseArrayRecyclerAdapter<ClassDetail> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ClassDetail item, int position) {
            TextView tvClassName = holder.obtainView(R.id.tv_class_name);
            TextView tvSchoolName = holder.obtainView(R.id.tv_class_school);
            TextView tvAddress = holder.obtainView(R.id.tv_class_address);
            TextView tvJoinClass = holder.obtainView(R.id.tv_join_clz);

            holder.bindChildClick(R.id.tv_join_clz);

            ClassInfo classInfo = item.classMsg;
            // A grade above 0 is put before the class name with a grade label; grade 0 or below
            // shows className alone.
            tvClassName.setText("班级名称：" + (classInfo.grade > 0 ? classInfo.grade + "年级" + classInfo.className : classInfo.className));
            // The school and address lines are hidden when their value is empty, even though their
            // text is still set.
            tvSchoolName.setVisibility(TextUtils.isEmpty(classInfo.school_name) ? View.GONE : View.VISIBLE);
            tvSchoolName.setText("所属学校：" + classInfo.school_name);
            tvAddress.setVisibility(!TextUtils.isEmpty(classInfo.school_area) ? View.VISIBLE : View.GONE);
            tvAddress.setText("学校地址：" + classInfo.school_area);
            tvJoinClass.setText(type==0?"加入班级":"更换班级");
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_class;
        }
    }
}
