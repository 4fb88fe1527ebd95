/*
 * Grade-selection screen that the user must complete: it loads the grade levels from the server,
 * shows them in a three-column grid where at most one is selected, and posts the chosen level on
 * confirmation. The selection is kept in two places that must agree: each item's check flag, which
 * drives the highlight, and the level and levelName fields, which are what gets sent and stored.
 * Success caches the level, marks the guide done for the user and opens MainActivity, while
 * failure logs out and clears the user.
 */
package com.evbedor.baby.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.databinding.ActivityGuideChooseGradeBinding;
import com.evbedor.baby.entity.UserInfo;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.db.GuideChooseManager;
import com.evbedor.baby.main.entity.GradleLevelEntity;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;

public class GuideChooseGradeActivity extends BaseActivity {

    private static final String USERINFO = "user_save_info";

    private static String IS_FROM = "isfrom";


    private ActivityGuideChooseGradeBinding binding;

    GradleAdapter mGradleAdapter;
    UserInfo userInfo;
    boolean from;
    /**
     * A value of -1 means no grade has been chosen yet. The confirm button only shows a prompt
     * until a click sets a real level.
     */
    int level = -1;
    String levelName = "";

    public static void launch(Context context, UserInfo userInfo, boolean isfrom) {
        Intent i = new Intent(context, GuideChooseGradeActivity.class);
        i.putExtra("isClearAllActivity", true);
        i.putExtra(USERINFO, userInfo);
        i.putExtra(IS_FROM, isfrom);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

        ActivityGuideChooseGradeBinding mBinding = ActivityGuideChooseGradeBinding.inflate(getLayoutInflater());
        binding = mBinding;
        setContentView(mBinding.getRoot());
        // The adapter must exist before initData starts the request, because the response callback
        // binds straight into mGradleAdapter.
        initRecyclerView();
        initData();
        onViewClick();
    }

    private void initData() {
        userInfo = getIntent().getParcelableExtra(USERINFO);
        from = getIntent().getBooleanExtra(IS_FROM, false);
        RetrofitMethods.getInstance().getUserGradleLevel(new ProgressSubscriber<GradleLevelEntity>() {
            @Override
            public void onNext(GradleLevelEntity gradleLevelEntity) {
                // A null response leaves the grid empty, so no grade can be picked and the confirm
                // button can only show its prompt.
                if (gradleLevelEntity == null) return;
                GradleConfigManager.getInstance().setUserLevelList(gradleLevelEntity.levelList);
                mGradleAdapter.bindData(true, gradleLevelEntity.levelList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }, 1);
    }

    private void initRecyclerView() {
        binding.rcvGradle.setLayoutManager(new GridLayoutManager(this, 3));
        mGradleAdapter = new GradleAdapter();
        binding.rcvGradle.setAdapter(mGradleAdapter);

        mGradleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
                binding.tvGoStudy.setAlpha(1f);
                // Clears every check flag and sets only the tapped one, then rebinds all rows so
                // the old highlight disappears. The level and the name are read from that same
                // row.
                setAllStateFalse(mGradleAdapter.getData(), position);
                mGradleAdapter.notifyDataSetChanged();

                level = mGradleAdapter.getData().get(position).level;
                levelName = mGradleAdapter.getData().get(position).name;
            }
        });
    }

    void onViewClick() {
        binding.tvGoStudy.setOnClickListener(v -> {
            if (level != -1) {
                postData();
            } else {
                ToastUtils.showShortToast("至少选择一个年级");
            }
        });
    }

    private void postData() {
        RetrofitMethods.getInstance().setUserGradleLevel(new ProgressSubscriber<Object>() {
            @Override
            public void onNext(Object data) {
                // The level is cached locally, and the guide marked done for this uid, only after
                // the server accepts the post. The error path saves nothing.
                GradleConfigManager.getInstance().setUserLevel(level, levelName);
                GuideChooseManager.getInstance().saveGuideGradleEntity(userInfo.uid);
                MainActivity.launch(GuideChooseGradeActivity.this);
                ToastUtils.showShortToast("登录成功，开始学习吧");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed post signs the user out completely and clears the stored user, rather
                // than leaving them here with an unsaved grade.
                RetrofitMethods.getInstance().logout();
                UserConfig.getInstance().clearUser();
            }

        }, level);
    }

    /**
     * This is a static nested class, so it holds no reference to the activity. Each row's look
     * depends only on its item's check flag: blue with white text when checked, white with grey
     * text otherwise.
     */
    private static class GradleAdapter extends BaseArrayRecyclerAdapter<GradleLevelEntity.LevelListBean> {
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, GradleLevelEntity.LevelListBean mItem, int position) {
            TextView tvGradleName = viewHolder.obtainView(R.id.tv_gradle_name);
            tvGradleName.setText(mItem.name);
            if (mItem.check) {
                tvGradleName.setBackgroundColor(Color.parseColor("#FF4DC4FF"));
                tvGradleName.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvGradleName.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvGradleName.setTextColor(Color.parseColor("#FF899094"));
            }
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_choose_gradle;
        }

    }

    /**
     * Turns the list into a single selection in place. For example, with three grades and pos 1,
     * the flags end as false, true, false. A pos outside 0..size-1 clears them all, and a null or
     * empty list is left untouched.
     */
    private void setAllStateFalse(ArrayList<GradleLevelEntity.LevelListBean> mdata, int pos) {
        if (mdata != null && mdata.size() > 0) {
            for (GradleLevelEntity.LevelListBean selectScreenBean : mdata) {
                selectScreenBean.check = false;
            }
            if (pos >= 0 && pos < mdata.size()) {
                mdata.get(pos).check = true;
            }
        }
    }


    @Override
    public void onBackPressed() { /*强制选择年级，不让返回键*/ }
}
