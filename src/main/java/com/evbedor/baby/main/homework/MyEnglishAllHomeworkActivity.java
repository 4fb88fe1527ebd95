/*
 * Shows the signed-in user's homework as a list grouped first by start date and then by class,
 * filtered by a class and a subject picked from two dropdown popups. Every refresh path ends in
 * initNetData: pull-to-refresh, a popup choice, or a value of 1 on the CLASS_WORK_SCORE_UPDATE
 * bus. Each successful response resets the grouping state, rebuilds the class menu and regroups
 * the items into one flat list of headers and items for the adapter. Tapping an item opens
 * OperationActivity for supported work types. The bus subscription lasts from onCreate to
 * onDestroy.
 */
package com.evbedor.baby.main.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.adapter.HomeworkAllAdapter;
import com.evbedor.baby.main.entity.HomeworkAllEntity;
import com.evbedor.baby.main.entity.HomeworkCombTreeEntity;
import com.evbedor.baby.main.entity.OperationBase;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.ui.class_.OperationActivity;
import com.evbedor.baby.ui.class_.SearchSchoolActivity;
import com.evbedor.baby.ui.class_.entity.OperationEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The activity is both the refresh listener and the bus handler, so both kinds of event land in
 * methods of this class.
 */
public class MyEnglishAllHomeworkActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, Action1<Integer> {

    @BindView(R.id.rcv_content)
    RecyclerView rcvContent;
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.tv_title_gradle)
    AppCompatTextView mTvTitleGradle;
    @BindView(R.id.rl_choose_gradle)
    RelativeLayout mRlChooseGradle;
    @BindView(R.id.tv_title_type)
    AppCompatTextView mTvTitleType;
    @BindView(R.id.rl_choose_type)
    RelativeLayout mRlChooseType;
    @BindView(R.id.no_class)
    View layoutNoClass;
    HomeworkAllAdapter homeworkAllAdapter;
    @BindView(R.id.srl_layout)
    RecyclerRefreshLayout srlLayout;

    /**
     * Class filter sent with every homework request. The empty string means all classes and equals
     * the class_num of the placeholder row, so that row is highlighted until another class is
     * picked.
     */
    private String class_num = "";


    PopupWindow pop;
    /**
     * Last row chosen in the class popup; its class_num becomes the filter.
     */
    HomeworkAllEntity.ClassListBean currentSelect;

    /**
     * Subject filter sent with every request. It starts at -1, the type of Subject.all, so the
     * subject popup first highlights that row.
     */
    private int subjectType = -1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyEnglishAllHomeworkActivity.class));
    }

    /**
     * Subject choices in popup order. A popup row's position indexes values() directly, so
     * declaration order decides which row maps to which type.
     */
    enum Subject {
        all("全部", -1), en("英语", 0), cn("语文", 1), math("数学", 2);
        private String title;
        private int type;

        Subject(String title, int type) {
            this.title = title;
            this.type = type;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_english_all_homework);
        StatusBarUtil.StatusBarLightMode(this);
        ButterKnife.bind(this);
        initRecyclerView();
        mTitleContent.setText("作业");
        // Both colours are read here, before any popup adapter can bind rows that use them.
        colorBlue = getResources().getColor(R.color.blue_dark, getTheme());
        colorTextColor1 = getResources().getColor(R.color.skin_text_color_1, getTheme());
        initNetData();
        // The subscription is kept in receive so that onDestroy can end it.
        receive = RxStation.<Integer>bus("CLASS_WORK_SCORE_UPDATE").subscribe(this);
    }

    @Override
    public void call(Integer integer) {
        // Only the value 1 reloads, using the current filters; any other value is ignored.
        if (integer == 1) {
            initNetData();
        }
    }

    private void initRecyclerView() {
        srlLayout.setSuperRefreshLayoutListener(this);
        rcvContent.setLayoutManager(new LinearLayoutManager(this));
        homeworkAllAdapter = new HomeworkAllAdapter(this);
        rcvContent.setAdapter(homeworkAllAdapter);
        homeworkAllAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
                // The adapter holds both group headers and homework items. Only OperationEntity
                // items whose showType is 0 react to a tap.
                OperationBase operationBase = homeworkAllAdapter.getItem(position);
                if (operationBase instanceof OperationEntity) {
                    OperationEntity operation = (OperationEntity) operationBase;
                    if (operation.showType == 0) {
                        // An item is blocked as expired only when workPast and workRepast are both
                        // 1 and workFlag is 2 or less. Flags 1, 1, 3 therefore still open the
                        // item.
                        if ((operation.workPast == 1 && operation.workRepast == 1 && operation.workFlag <= 2)) {
                            showToast("作业已过期！");
                        } else {
                            // Only the listed workType values open OperationActivity. Any other
                            // value, such as 7, shows the upgrade toast instead.
                            switch (operation.workType) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                    OperationActivity.launch(MyEnglishAllHomeworkActivity.this, operation);
                                    break;
                                default:
                                    showToast("暂未开放该作业，请升级客户端");
                            }
                        }
                    }
                }
            }
        });
    }

    private void initNetData() {
        // The request carries the current class_num and subjectType. Every filter change, refresh
        // and bus event calls this method again and rebuilds the whole list.
        RetrofitMethods.getInstance().getEnglishTopAllHomework(new RefreshSubscriber<HomeworkAllEntity>(srlLayout) {
            @Override
            public void onNext(HomeworkAllEntity data) {
                // The no-class layout changes only when a response arrives. It is shown when the
                // class list is null or empty and hidden otherwise.
                if (data != null) {
                    if (data.class_list != null && !data.class_list.isEmpty())
                        layoutNoClass.setVisibility(View.GONE);
                    else layoutNoClass.setVisibility(View.VISIBLE);
                }
                // With no homework the adapter is cleared and the method returns before the class
                // menu is rebuilt, so classListBeanList keeps its earlier rows.
                if (data == null || data.homework_list == null || data.homework_list.size() == 0) {
                    homeworkAllAdapter.clearData();
                    homeworkAllAdapter.setState(1, true);
                    return;
                }
                // The reset must run first because influteData appends to these maps and lists.
                // Without it, a reload would repeat every group.
                reSetState();
                initTitleSelectGradle(data.class_list);
                influteData(data.homework_list);
            }
        }, class_num, subjectType);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears the grouping state used by influteData. operationBases is not cleared here; it is
     * replaced inside influteData when there are groups to show.
     */
    private void reSetState() {
        dateSingle.clear();
        nameSingle.clear();
        combTreeEntities.clear();
        timeTreeEntities.clear();
    }

    /**
     * Rebuilds the class popup rows: an all-classes placeholder with class_num "" first, then the
     * server's classes. Two classes from the server give three rows.
     */
    private void initTitleSelectGradle(List<HomeworkAllEntity.ClassListBean> class_list) {
        classListBeanList.clear();
        HomeworkAllEntity.ClassListBean classListBean = new HomeworkAllEntity.ClassListBean();
        classListBean.class_name = "全部班级";
        classListBean.class_num = "";
        classListBeanList.add(0, classListBean);
        if (class_list != null) classListBeanList.addAll(class_list);
    }

    /**
     * Start dates already turned into date groups. Only the keys are read; the stored class name
     * is never used.
     */
    Map<String, String> dateSingle = new HashMap<>();

    /**
     * Class names already grouped within the current date. It is cleared for each date group.
     */
    Map<String, String> nameSingle = new HashMap<>();

    /**
     * First-level groups, one for each distinct workStart, in the order the dates first appear.
     */
    List<HomeworkCombTreeEntity> combTreeEntities = new ArrayList<>();

    /**
     * Second-level groups, one for each class within each date, in the order they are built.
     */
    List<HomeworkCombTreeEntity> timeTreeEntities = new ArrayList<>();

    /**
     * Flat adapter list: each date-and-class header followed by its items.
     */
    List<OperationBase> operationBases = new ArrayList<>();

    /**
     * Example: items A/X1, A/Y, A/X2, B/X3, written as date/class. Date groups are A{X1,Y,X2} and
     * B{X3}. Class groups are A/X{X1,X2}, A/Y{Y} and B/X{X3}. The flat list is header A/X, X1, X2,
     * header A/Y, Y, header B/X, X3.
     */
    private void influteData(List<OperationEntity> operations) {
        if (operations == null || operations.size() == 0) return;
        // group by start date first, then by class name within each date
        int zi = -1;
        // zi is the index of the last date group created. An item whose workStart was already seen
        // is added to that group, so items with equal dates are expected to arrive next to each
        // other.
        for (OperationEntity operation : operations) {
            if (dateSingle.containsKey(operation.workStart)) {
                combTreeEntities.get(zi).operationEntities.add(operation);
            } else {
                dateSingle.put(operation.workStart, operation.className);
                HomeworkCombTreeEntity entity = new HomeworkCombTreeEntity();
                entity.className = operation.className;
                entity.workStart = operation.workStart;
                entity.operationEntities.add(operation);
                combTreeEntities.add(entity);
                zi++;
            }
        }

        if (combTreeEntities.size() != 0) {
            for (HomeworkCombTreeEntity combTreeEntitie : combTreeEntities) {
                nameSingle.clear();
                if (combTreeEntitie.operationEntities.size() != 0)
                    for (int i = 0; i < combTreeEntitie.operationEntities.size(); i++) {
                        OperationEntity operationEntity = combTreeEntitie.operationEntities.get(i);
                        // The first time a class appears within a date, the inner loop collects
                        // every item of that class for the date, in input order. Later items of
                        // the same class are skipped through nameSingle.
                        if (!nameSingle.containsKey(operationEntity.className)) {
                            HomeworkCombTreeEntity homeworkCombTreeEntity = new HomeworkCombTreeEntity();
                            homeworkCombTreeEntity.className = operationEntity.className;
                            homeworkCombTreeEntity.workStart = operationEntity.workStart;
                            String className = operationEntity.className;
                            for (int k = 0; k < combTreeEntitie.operationEntities.size(); k++) {
                                OperationEntity children = combTreeEntitie.operationEntities.get(k);
                                if (children.className.equals(className)) {
                                    homeworkCombTreeEntity.operationEntities.add(children);
                                }
                            }
                            timeTreeEntities.add(homeworkCombTreeEntity);
                            nameSingle.put(operationEntity.className, operationEntity.className);
                        }
                    }
            }
        }

        // Nothing is rebound when no groups were built, so the adapter keeps what it showed
        // before.
        if (timeTreeEntities.size() > 0) {
            operationBases.clear();
            for (HomeworkCombTreeEntity timeTreeEntity : timeTreeEntities) {
                operationBases.add(timeTreeEntity);
                for (OperationEntity data : timeTreeEntity.operationEntities) {
                    operationBases.add(data);
                }
            }
            homeworkAllAdapter.bindData(true, operationBases);
            homeworkAllAdapter.setState(1, true);
        }
    }

    List<HomeworkAllEntity.ClassListBean> classListBeanList = new ArrayList<>();

    @Override
    public void onRefreshing() {
        initNetData();
    }

    @Override
    public void onLoadMore() {

    }

    private Subscription receive;

    @OnClick({R.id.back_btn, R.id.tv_join_clz, R.id.rl_choose_gradle, R.id.rl_choose_type})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_join_clz:
                SearchSchoolActivity.launch(this, 0);
                break;
            case R.id.rl_choose_gradle:
                showCourseMenu(view);
                break;
            case R.id.rl_choose_type:
                showTypeMenu(view);
                break;
        }
    }

    PopupWindow popType;

    private void showTypeMenu(View view) {
        // The popup is built only once. The subject list is fixed, so its rows are bound only at
        // that time.
        if (popType == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_all_class_list, null, false);
            RecyclerView rcv = contentView.findViewById(R.id.rcv);
            if (selectSubjectAdapter == null) {
                selectSubjectAdapter = new SelectSubjectAdapter();
                selectSubjectAdapter.setOnItemClickListener((adapter, holder, itemView, position) -> {
                    // Position maps straight to Subject.values() because the rows bound below come
                    // from Arrays.asList(Subject.values()) in the same order.
                    subjectType = Subject.values()[position].type;
                    // Rebinding the rows moves the highlight to the newly chosen subjectType.
                    selectSubjectAdapter.notifyDataSetChanged();
                    mTvTitleType.setText(Subject.values()[position].title);
                    initNetData();
                    popType.dismiss();
                });
            }
            rcv.setAdapter(selectSubjectAdapter);
            popType = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popType.setFocusable(true);
            popType.setOutsideTouchable(true);
            // Dismissing the popup restores full window opacity, undoing the dimming applied
            // before each show.
            popType.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            });
            List<Subject> subjects = Arrays.asList(Subject.values());
            selectSubjectAdapter.bindData(true, subjects);
        }
        // The window is dimmed to 0.8 alpha while the popup is open.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        // 53 dp converted to pixels; the negative x offset shifts the popup left of the anchor
        // row.
        int xoff = DensityUtil.dip2px(this, 53);
        popType.showAsDropDown(view, -xoff, 0);

    }

    private void showCourseMenu(View view) {
        // The class list stays empty until the first response with homework, so until then the
        // class menu does nothing.
        if (classListBeanList.size() == 0) return;
        if (pop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_all_class_list, null, false);
            RecyclerView rcv = contentView.findViewById(R.id.rcv);
            if (selectGradeAdapter == null) {
                selectGradeAdapter = new SelectGradeAdapter();
                selectGradeAdapter.setOnItemClickListener((adapter, holder, itemView, position) -> {
                    // The picked class becomes the filter, its name replaces the title, and the
                    // list reloads.
                    currentSelect = selectGradeAdapter.getData(position);
                    class_num = currentSelect.class_num;
                    mTvTitleGradle.setText(currentSelect.class_name);
                    initNetData();
                    pop.dismiss();
                });
            }
            rcv.setAdapter(selectGradeAdapter);
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            });
        }
        // Rows are rebound on every show because a reload may have rebuilt classListBeanList.
        selectGradeAdapter.bindData(true, classListBeanList);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        int xoff = DensityUtil.dip2px(this, 53);
        pop.showAsDropDown(view, -xoff, 0);
    }

    SelectGradeAdapter selectGradeAdapter;
    SelectSubjectAdapter selectSubjectAdapter;
    private int colorBlue;
    private int colorTextColor1;

    private class SelectGradeAdapter extends BaseArrayRecyclerAdapter<HomeworkAllEntity.ClassListBean> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_class_list_text;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, HomeworkAllEntity.ClassListBean data, int position) {
            TextView class_name = holder.obtainView(R.id.class_name);
            class_name.setText(data.class_name);
            // The row whose class_num equals the current filter is blue; every other row uses the
            // normal text colour.
            if (data.class_num.equals(class_num)) {
                class_name.setTextColor(colorBlue);
            } else {
                class_name.setTextColor(colorTextColor1);
            }
        }
    }

    private class SelectSubjectAdapter extends BaseArrayRecyclerAdapter<Subject> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_class_list_text;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Subject data, int position) {
            TextView class_name = holder.obtainView(R.id.class_name);
            class_name.setText(data.title);
            // The row whose type equals subjectType is blue, so exactly one subject is highlighted
            // at a time.
            if (subjectType == data.type) {
                class_name.setTextColor(colorBlue);
            } else {
                class_name.setTextColor(colorTextColor1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops bus events from calling initNetData after the activity is
        // destroyed.
        if (receive != null && !receive.isUnsubscribed()) receive.unsubscribe();
    }
}
