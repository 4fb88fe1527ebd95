/*
 * A screen for one class: a title with a grade prefix and three pager tabs (dynamics, homework,
 * scholarship), each built for the class number. When the launch passes a class list, tapping the
 * title opens a switcher. The three launch overloads set different extras, and onCreate reads them
 * all with defaults. onCreate fetches the class detail and posts its classMsg on EventBus. The
 * activity also subscribes to StudentInfoChange events, which patch the cached detail and reload
 * the first tab. EventBus registration happens in onCreate and is undone in onDestroy.
 */
package com.evbedor.baby.ui.class_;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.adapter.NewsFragmentPagerAdapter;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.entity.BaseEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.dialog.AllClassListDialog;
import com.evbedor.baby.ui.class_.entity.ClassDetail;
import com.evbedor.baby.ui.class_.entity.ClassInfo;
import com.evbedor.baby.ui.class_.entity.StudentInfoChange;
import com.evbedor.baby.ui.class_.fragment.DynamicListFragment;
import com.evbedor.baby.ui.class_.fragment.OperationListFragment;
import com.evbedor.baby.ui.class_.fragment.ScholarshipListFragment;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.Utils;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassActivity extends BaseActivity implements JoinClassSuccessDialog.OnInviteClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    private ClassInfo classInfo;
    private ArrayList<Fragment> fragments;

    /**
     * Stays null until getClassInfo's onNext delivers the detail, and onEvent checks for that.
     */
    ClassDetail classDetail;

    /**
     * The tab to open. The default 0 leaves the pager on its first page.
     */
    private int index;
    private AllClassListDialog allClassListDialog;
    private AllClassListDialog.ClassAdapter classAdapter;
    private ArrayList<ClassInfo> classInfos;
    /**
     * The only overload that passes a class list, so only it enables the title switcher.
     */
    public static void launch(Context context,ClassInfo classInfo, ArrayList<ClassInfo> classInfos) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("classInfos", classInfos);
        context.startActivity(intent);
    }


    /**
     * Opens the pager on the given tab, for example 1 for the homework tab.
     */
    public static void launch(Context context, ClassInfo classInfo, int index) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    /**
     * Asks onCreate to show JoinClassSuccessDialog with the count and latest name. The count
     * travels under the key "studentCount".
     */
    public static void launch(Context context, ClassInfo classInfo, int studentNum,String latestName) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("showSuccessDialog", true);
        intent.putExtra("classInfo", classInfo);
        intent.putExtra("studentCount", studentNum);
        intent.putExtra("latestName", latestName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Every launch overload puts classInfo, and it is dereferenced below without a null check.
        classInfo = getIntent().getParcelableExtra("classInfo");
        index = getIntent().getIntExtra("index", 0);
        String latestName = getIntent().getStringExtra("latestName");
        int studentNum = getIntent().getIntExtra("studentCount", 0);
        classInfos = getIntent().getParcelableArrayListExtra("classInfos");


        setContentView(R.layout.activity_my_class);
        ButterKnife.bind(this);

        // The current class number is saved under a key that includes the user id, so each user
        // keeps their own value.
        SPUtil.put("current_class_number"+RetrofitMethods.getInstance().userId,classInfo.classNum);

        Drawable drawable =ContextCompat.getDrawable(this,R.drawable.ic_btn_index_change_jiaocai);
        // The dialog and adapter are created only for a non-empty list. Otherwise they stay null,
        // and later uses check for that.
        if (classInfos == null || classInfos.isEmpty() ){
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            allClassListDialog = new AllClassListDialog(this);
            // The dialog height is fixed at 255dp, converted to pixels.
            allClassListDialog.dynamicHeight(Utils.dp2px( 255));
            classAdapter = allClassListDialog.getmAdapter();
            classAdapter.bindData(true,classInfos);
            classAdapter.setOnItemClickListener(this);
        }
        // A grade above 0 adds the prefix. For example, grade 2 shows "2年级" before the class name,
        // and grade 0 shows the name alone.
        tvTitle.setText(classInfo.grade > 0 ? classInfo.grade + "年级" + classInfo.className : classInfo.className);
        fragments = new ArrayList<>();
        // The fragment order must match the titles set below. onEvent also relies on index 0 being
        // the DynamicListFragment.
        fragments.add(DynamicListFragment.getInstance(classInfo.classNum));
        fragments.add(OperationListFragment.getInstance(classInfo.classNum));
        fragments.add(ScholarshipListFragment.getInstance(classInfo.classNum));
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mVpPager.setAdapter(adapter);
        adapter.setTitles(new String[]{"动态", "作业", "奖学金"});
        mIndicator.setViewPager(mVpPager);


        if (index > 0 ){
            mVpPager.setCurrentItem(index);
        }


        // The request is asynchronous, and classDetail is filled only once its onNext runs.
        getClassInfo();

        EventBus.getDefault().register(this);

        boolean isShowSuccessDialog =  getIntent().getBooleanExtra("showSuccessDialog",false);
        // The flag is set only by the overload that carries the count and name. The other launches
        // skip the dialog.
        if (isShowSuccessDialog){
            new JoinClassSuccessDialog(this,latestName,studentNum).setOnInviteClickListener(this).show();
        }


    }

@Subscribe(threadMode = ThreadMode.MAIN)
public void onEvent(StudentInfoChange msgEntity) {
    // Only non-empty fields overwrite the cached detail, so an event carrying just a studentId
    // leaves realName as it was.
    if (msgEntity == null) return;//参数非法

    if (classDetail != null && classDetail.classMsg != null) {

        if (!TextUtils.isEmpty(msgEntity.realName)) {
            classDetail.classMsg.realName = msgEntity.realName;
        }
        if (!TextUtils.isEmpty(msgEntity.studentId)) {
            classDetail.classMsg.studentId = msgEntity.studentId;
        }
    }

    // The dynamics tab is reloaded even when the detail has not arrived yet.
    if (fragments != null && fragments.size() > 0) {
        DynamicListFragment fragment = (DynamicListFragment) fragments.get(0);
        fragment.getData();
    }
}


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getClassInfo() {
        RetrofitMethods.getInstance().getClassDetail(new RetrofitSubscriber<ClassDetail>() {
            @Override
            public void onNext(ClassDetail classInfoListEntity) {
                classDetail = classInfoListEntity;

                // classMsg is marked as an add and then posted, so subscribers to its type receive
                // the fetched class message. This code assumes classMsg is non-null.
                classInfoListEntity.classMsg.setEventAction(BaseEntity.EventAction.ACTION_ADD);

                EventBus.getDefault().post(classInfoListEntity.classMsg);


            }
        }, classInfo.classNum);
    }


    @OnClick({R.id.title_goback, R.id.tv_setting,R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_setting:
                MyClassSettingActivity.launch(this,classInfo);
                break;
            case  R.id.tv_title://点击班级标题，显示更多班级列表选
                // Without a switch list there is no dialog, so tapping the title does nothing.
                if (classInfos ==null || classInfos.isEmpty() ) return;

                if (allClassListDialog!=null){
                    allClassListDialog.show();
                }
                break;
        }
    }

    @Override
    public void onInvite() {
        // Uses the current classInfo, so after a switch the invite targets the chosen class.
        ShareDialog.getClassInviteDialog(this, RetrofitMethods.getInstance().userId, classInfo.classNum).show();

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        if (allClassListDialog !=null){
            // The switcher closes before the switch is applied.
            allClassListDialog.dis();
        }

        if (classAdapter !=null){

            // The position indexes the adapter's data, which onCreate bound from classInfos.
            ClassInfo classify = classAdapter.getData(position);
            // Only the title, classInfo and the IRefresh fragments move to the chosen class. The
            // title shows the grade prefix as in onCreate. Settings and invite use the chosen class.
            classInfo = classify;
            tvTitle.setText(classInfo.grade > 0 ? classInfo.grade + "年级" + classInfo.className : classInfo.className);

            for (Fragment fragment:fragments) {
                if (fragment instanceof  IRefresh){
                    ((IRefresh) fragment).refresh(classify.classNum);
                }
            }

        }
    }
}
