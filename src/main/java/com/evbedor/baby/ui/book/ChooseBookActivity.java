/*
 * Shows a textbook-publisher picker for the user's grade and lets the grade be switched from a
 * popup menu. onCreate reads the open type and the stored grade, then hands the grade and a flag
 * to ChoosePressView, which loads the publishers. It also starts a background grade-list request
 * that fills gradeLists. Picking a grade in the popup resets every check mark, marks the new grade
 * and reloads the publishers. A grade entry of type 2 instead opens a separate app, or its
 * download page. Tapping a publisher forwards the publisher, grade and open type to
 * BookDetailActivity.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.ui.book.entity.Grade;
import com.evbedor.baby.utils.AppMarket;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课本
 */

public class ChooseBookActivity extends BaseActivity {


    /**
     * Intent extra key used by the static launch; onCreate reads it back and falls back to
     * CHOOSE_DOWNLOAD when it is absent.
     */
    public static final String OPEN_TYPE = "open_type";
    //下载课本
    public static final int CHOOSE_DOWNLOAD = 1;
    //点词精听
    public static final int CHOOSE_WORD = 2;
    //逐句精听
    public static final int CHOOSE_SENTENCE = 3;
    //全文跟读
    public static final int CHOOSE_ORAL = 4;
    //全文泛听
    public static final int CHOOSE_HEAR = 5;
    //课文同步测试
    public static final int CHOOSE_SYNC_TEST = 6;
    //修改默认课本
    public static final int CHOOSE_CHANGE_BOOK = 7;

    //逐段点读
    public static final int COURSE_READ_TEXTBOOKS_POINT = 8;

    //选择英语趣配音
    public static final int CHOOSE_DUBBING = 9;
    //同步讲解
    public static final int CHOOSE_SYNC_EXPLAIN = 10;
    //听写
    public static final int CHOOSE_DICTATION = 11;
    //复述
    public static final int CHOOSE_REPEAT = 12;

    public static final int CHOOSE_KESHI = 13;

    private TextView chooseBookTitle;
    private TextView tvGradleName;

    /**
     * Publisher list; it is reloaded each time the selected grade changes.
     */
    private ChoosePressView choosePressview;
    private int openType;
    /**
     * Created lazily on the first showGradleMenu call and reused after that.
     */
    PopupWindow pop;
    private int gradeSelPos = 0;
    /**
     * Grades from the server; the popup adapter and the span lookup both index into this same list
     * by position.
     */
    List<Grade> gradeLists = new ArrayList<>();
    GradleDialogAdapter mGradleAdapter;
    /**
     * Current grade id, which starts from the stored user level; 0 is treated as grade 1 when
     * passed on.
     */
    int mClassId;
    String mClassName;
    /**
     * Second argument to the publisher request, computed once in onCreate and reused on every
     * grade change.
     */
    int flag;

    public static void launch(Context context, int openType) {
        Intent intent = new Intent(context, ChooseBookActivity.class);
        intent.putExtra(OPEN_TYPE, openType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_book);
        openType = getIntent().getIntExtra(OPEN_TYPE, CHOOSE_DOWNLOAD);
        chooseBookTitle = findViewById(R.id.choose_book_title);
        tvGradleName = findViewById(R.id.tv_gradle_name);
        // A stored level of 0 means no grade is saved, so the label below falls back to the
        // first-grade text.
        mClassId = GradleConfigManager.getInstance().getUserLevel();
        mClassName = GradleConfigManager.getInstance().getUserLevelName();
        chooseBookTitle.setText("选择出版社");
        tvGradleName.setText(mClassId == 0 ? "一年级" : mClassName);

        // Reading mode COURSE_READ_TEXTBOOKS_POINT asks for flag 3 and every other mode asks for
        // 2; for example, CHOOSE_WORD (2) gives flag 2.
        flag = (openType == COURSE_READ_TEXTBOOKS_POINT ? 3 : 2);

        choosePressview = findViewById(R.id.choose_book_press);
        choosePressview.initData(mClassId, flag);
        choosePressview.setOnPressClickListener((pressId, name) -> BookDetailActivity.launch(ChooseBookActivity.this, pressId, mClassId == 0 ? 1 : mClassId, openType));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_gradle).setOnClickListener(v -> showGradleMenu(v));

        // Until this request returns, gradeLists is empty and showGradleMenu does nothing.
        initGradleData();
    }


    private void initGradleData() {
        RetrofitMethods.getInstance().getReadClassList(new ProgressSubscriber<List<Grade>>() {
            @Override
            public void onNext(List<Grade> gradeList) {
                // A null or empty reply leaves the current list untouched. Check marks are set
                // before the copy, so the current grade shows as selected once the menu opens.
                if (gradeList != null && gradeList.size() > 0) {
                    fluateData(gradeList);
                    gradeLists.clear();
                    gradeLists.addAll(gradeList);
                }
            }
        }, 4);
    }

    /**
     * Marks each grade whose id equals mClassId; other entries keep the check value they arrived
     * with.
     */
    private void fluateData(List<Grade> list) {
        for (Grade grade :
                list) {
            if (grade.grade == mClassId) {
                grade.check = true;
            }
        }
    }

    /**
     * Instance overload, separate from the static launch above. It opens the other app if it is
     * installed. Otherwise it tries AppMarket, which stops the method when it returns true. As a
     * last resort it opens the given URL, or the built-in fallback URL when the given one is
     * empty.
     */
    public void launch(Context context, String android_url) {
        if (TextUtils.isEmpty(android_url)) {
            android_url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.evbedor.xueba";
        }
        if (isPkgInstalled(context, "com.evbedor.xueba")) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.evbedor.xueba");
            context.startActivity(launch);
        } else {
            //去应用市场下载，再去打开
            if (AppMarket.startAndRet(context, "com.evbedor.xueba"))
                return;
            //通过url去打开
            Uri uri = Uri.parse(android_url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * getPackageInfo throws when the package is absent; the exception is swallowed, so any failure
     * reads as not installed.
     */
    private static boolean isPkgInstalled(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(pkgName, 0);
        } catch (Exception e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private void showGradleMenu(View anchor) {
        // Grades not loaded yet, or none returned: there is nothing to show.
        if (gradeLists == null || gradeLists.size() == 0) {
            return;
        }

        if (pop == null) {
            View pupView = LayoutInflater.from(this).
                    inflate(R.layout.menu_select_grade, null, false);
            RecyclerView recyclerView = pupView.findViewById(R.id.recycler_view);

            if (mGradleAdapter == null) {
                mGradleAdapter = new GradleDialogAdapter();
                mGradleAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
                    // Type 2 entries are links to the other app rather than grades, so they leave
                    // the current selection unchanged.
                    if (gradeLists.get(position).type != 2) {
                        resetCheck(gradeLists);
                        clickDeal(position);
                    } else {
                        launch(ChooseBookActivity.this, gradeLists.get(position).android_url);
                    }
                    pop.dismiss();
                });
            }
            recyclerView.setAdapter(mGradleAdapter);
            final GridLayoutManager manager = new GridLayoutManager(this, 2);
            // Type 2 entries fill the whole two-column row, while grades take one column each.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (gradeLists.get(position).type == 2) {
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });

            recyclerView.setLayoutManager(manager);
            pop = new PopupWindow(pupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
            // Undoes the dimming applied below, however the popup is closed.
            pop.setOnDismissListener(() -> {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            });
        }
        // Rebinds on every opening so that check marks changed since the last opening show up.
        mGradleAdapter.bindData(true, gradeLists);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = .8f;
        getWindow().setAttributes(params);

        // Shifts the popup 53dp to the left of the anchor.
        int xOffset = DensityUtil.dip2px(this, 53f);
        pop.showAsDropDown(anchor, -xOffset, 0);

    }

    /**
     * resetCheck must run first, or the previously selected grade would stay checked next to this
     * one.
     */
    private void clickDeal(int position) {
        gradeLists.get(position).check = true;
        mClassId = gradeLists.get(position).grade;
        choosePressview.initData(mClassId, flag);
        mGradleAdapter.notifyDataSetChanged();
        tvGradleName.setText(gradeLists.get(position).class_name);
    }

    private void resetCheck(List<Grade> list) {
        for (Grade grade :
                list) {
            grade.check = false;
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }


    /**
     * Renders each grade as a CheckBox whose checked state mirrors Grade.check.
     */
    private static class GradleDialogAdapter extends BaseArrayRecyclerAdapter<Grade> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Grade grade, int position) {
            CheckBox tvTitle = holder.obtainView(R.id.title);
            tvTitle.setText(grade.class_name);
            tvTitle.setChecked(grade.check);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_select_grade;
        }
    }
}
