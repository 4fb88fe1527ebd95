/*
 * Shows the levels of one sync math sub-unit as horizontally paged cards and lets the learner open
 * a level's ranking or start it. The sub-unit arrives as a parcelable extra written by launch.
 * onCreate reads it, saves its id as the user's last opened sub-unit, sets up a snapping
 * horizontal list and then fetches the level data. getData rebuilds the card list on each call, so
 * refreshCurrentPoint patches the held sub-unit's scores and then fetches again.
 */
package com.evbedor.baby.ui.mathsync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.mathCalculate.adapter.MathCardAdapter;
import com.evbedor.baby.ui.mathCalculate.entity.MathLevel;
import com.evbedor.baby.ui.mathsync.rank.MathSyncRankActivity;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.util.ArrayList;

public class MathSyncLevelCardActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private MathCardAdapter mathCardAdapter;
    private YuWenUnityEntity.ChildBean unitEntity;
    /**
     * Adapter index of the fully visible card after the last scroll settled; it starts at 0 and
     * only the scroll listener changes it.
     */
    private double pageCurrentPosition;

    /**
     * The sub-unit is stored under the "unitEntity" key, and onCreate reads it back with the same
     * key, so the two must stay equal.
     */
    public static void launch(Context context, YuWenUnityEntity.ChildBean childBean) {
        Intent intent = new Intent(context, MathSyncLevelCardActivity.class);
        intent.putExtra("unitEntity", childBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_level_card);
        ButterKnife.bind(this);

        // Precondition: the activity must be started through launch, because the fields of this
        // extra are read right away.
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mTitleContent.setText(unitEntity.two_unit_name);
        // Saves this sub-unit as the last opened one under a per-user key; MathSyncListActivity
        // reads the same key in onResume to mark where the user is.
        SPUtil.put("math_sync_last_open_id_" + userId, Integer.valueOf(unitEntity.two_unit_id));
        layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The snap helper makes a fling settle on a single card rather than stop between two
        // cards.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped. findFirstCompletelyVisibleItemPosition
                // returns -1 when no card is fully in view, and that value is then stored as the
                // position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    double currentPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentPos == pageCurrentPosition)
                        return;
                    pageCurrentPosition = currentPos;

                }
            }
        });

        // The adapter is given the screen width in pixels and the sub-unit itself.
        mathCardAdapter = new MathCardAdapter(getResources().getDisplayMetrics().widthPixels, unitEntity);
        mRecyclerView.setAdapter(mathCardAdapter);
        mathCardAdapter.setOnItemChildClickListener(this);
        getData();

    }


    /**
     * The held scores change only when the finished sub-unit is this one. point always changes,
     * plus point1 for level 1 or point2 for any other level; for example (id, 80, 2) stores 80 in
     * point and point2. The data is fetched again in every case.
     */
    public void refreshCurrentPoint(int twoUnitId, int point, int level) {
        if (unitEntity.two_unit_id == twoUnitId) {
            unitEntity.point = point;
            if (level == 1) {
                unitEntity.point1 = point;
            } else {
                unitEntity.point2 = point;
            }
        }
        getData();
    }

    /**
     * Builds a list of one or two cards: level1 always, and level2 only when the sub-unit's level
     * is 2. The list is passed to bindData with true as its first argument.
     */
    private void getData() {
        RetrofitMethods.getInstance().getMathSyncLevelCard(new RetrofitSubscriber<MathLevel>() {
                                                               @Override
                                                               public void onNext(MathLevel mathLevel) {
                                                                   ArrayList levels = new ArrayList<>();
                                                                   levels.add(mathLevel.level1);
                                                                   if (unitEntity.level == 2) {
                                                                       levels.add(mathLevel.level2);
                                                                   }
                                                                   mathCardAdapter.bindData(true, levels);
                                                               }
                                                           },
                unitEntity.two_unit_id, unitEntity.fromid);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * position + 1 turns the zero-based card index into the level number, so card 0 opens level 1
     * and card 1 opens level 2.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.user_layout:
                MathSyncRankActivity.launch(this, unitEntity.two_unit_id, unitEntity.book_id, position + 1);
                break;
            case R.id.start_btn:
                MathSyncDetailActivity.launch(getThis(), unitEntity, position + 1);
                break;
        }
    }
}
