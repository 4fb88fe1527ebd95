/*
 * Shows one maths course chosen by category id. getData asks getNewsList for the course, turns
 * each DoubleListParent into a GroupGenre and shows them in a fresh ShuXueHomeDoubleAdapter with
 * the first group opened. Pull-to-refresh calls getData again and swaps in a new adapter, while
 * loading more is turned off. Each result also reconfigures the one PlayCostDialog that the
 * adapter receives. An empty result or a failed first load shows the rlNothing view in place of
 * the list.
 */
package com.evbedor.baby.shuxue.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.databinding.ActivityMathematicsHomeBinding;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.shuxue.main.adapter.ShuXueHomeDoubleAdapter;
import com.evbedor.baby.shuxue.main.fragment.MathHomeListFragment;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

/**
 * 一门数学课程(按类目id)：分组的课程目录，下拉刷新。
 */
public class MathematicsHomeActivity extends BaseActivity {

    private ActivityMathematicsHomeBinding binding;
    private PlayCostDialog playCostManage;
    private int catId;

    /**
     * catId and title go in as intent extras, and onCreate reads them back under the same keys,
     * taking 0 as the id when none was given.
     */
    public static void launch(Context context, int catId, String title) {
        Intent intent = new Intent(context, MathematicsHomeActivity.class);
        intent.putExtra("catId", catId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMathematicsHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        catId = getIntent().getIntExtra("catId", 0);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.backBtn.setOnClickListener(v -> finish());
        binding.rcvContent.setLayoutManager(new LinearLayoutManager(this));
        playCostManage = new PlayCostDialog(this);
        // Only refresh is used, so the onLoadMore callback below is left empty.
        binding.rslLayout.setCanLoadMore(false);
        binding.rslLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getNewsList(new RetrofitSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory category) {
                // The spinner is stopped before the empty check so that it also ends on an empty
                // result.
                binding.rslLayout.onComplete();
                boolean empty = category == null || category.doubleList == null || category.doubleList.isEmpty();
                binding.rlNothing.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.rcvContent.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                playCostManage.setSubjectType(category.subject);
                // rowcount is capped at 4000: 5200 is passed as 4000, while 120 stays 120.
                playCostManage.setArguments(category.playcost, category.price, category.catid, category.channel,
                        category.total, Math.min(category.rowcount, 4000), category.isFinish);
                ArrayList<GroupGenre> groups = new ArrayList<>();
                for (DoubleListParent parent : category.doubleList) {
                    GroupGenre group = new GroupGenre(parent.title, parent.child_arr);
                    group.id = parent.fid;
                    groups.add(group);
                }
                // from is 1, which the adapter's field comment lists as the home page column list.
                ShuXueHomeDoubleAdapter adapter = new ShuXueHomeDoubleAdapter(MathematicsHomeActivity.this, 1,
                        playCostManage, category.catid, groups);
                binding.rcvContent.setAdapter(adapter);
                // The empty case returned above, so groups has at least one entry and index 0
                // exists.
                adapter.toggleGroup(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.rslLayout.onComplete();
                // A failed refresh keeps the list already shown; only a failure before any adapter
                // was set switches to rlNothing.
                if (binding.rcvContent.getAdapter() == null) {
                    binding.rlNothing.setVisibility(View.VISIBLE);
                    binding.rcvContent.setVisibility(View.GONE);
                }
            }
        }, String.valueOf(catId), 1, MathHomeListFragment.SORT_ASC, 2);
    }
}
