/*
 * Shows a unit's math levels as horizontally swipeable cards, one card per page, and lets the user
 * open a level's ranking or start it. The unit arrives as a parcelable extra put there by launch;
 * it is shown in the title, handed to the card adapter and used for the card request. getData
 * fetches the level cards and rebinds the adapter, and refreshCurrentPoint updates the unit's
 * stored scores before refetching so the cards show the new result. Taps on a card's user row or
 * start button come back through onItemChildClick.
 */
package com.evbedor.baby.ui.mathCalculate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.evbedor.baby.ui.mathCalculate.entity.MathCardEntity;
import com.evbedor.baby.ui.mathCalculate.entity.MathLevel;
import com.evbedor.baby.yuwen.dictation.entity.YuWenUnityEntity;

import java.util.ArrayList;
import java.util.List;

public class MathLevelCardActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_content)
    TextView mTitleContent;

    /**
     * Shared with the adapter, so scores written here by refreshCurrentPoint are what the cards
     * read when rebound.
     */
    private YuWenUnityEntity.ChildBean unitEntity;
    private LinearLayoutManager layoutManager;
    private double pageCurrentPosition;

    private MathCardAdapter mathCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_level_card);
        ButterKnife.bind(this);
        // The key must match the one used in launch; without that extra unitEntity is null and the
        // next line fails.
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        mTitleContent.setText(unitEntity.two_unit_name);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Snaps each fling to a whole card so the horizontal list behaves like pages.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == 0) {
                    final double p = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (p != pageCurrentPosition) {
                        pageCurrentPosition = p;
                    }
                }
            }

        });
        // Passes the full screen width; the adapter narrows each card from it.
        mathCardAdapter = new MathCardAdapter(getResources().getDisplayMetrics().widthPixels,
                unitEntity);
        mRecyclerView.setAdapter(mathCardAdapter);
        mathCardAdapter.setOnItemChildClickListener(this);
        getData();
    }

    public static void launch(Context context, YuWenUnityEntity.ChildBean unit) {
        Intent intent = new Intent(context, MathLevelCardActivity.class);
        intent.putExtra("unitEntity", unit);
        context.startActivity(intent);
    }

    public void refreshCurrentPoint(int two_unit_id, int point, int level) {
        // Scores for another unit are ignored, but the cards are still refetched.
        if (unitEntity.two_unit_id == two_unit_id) {
            unitEntity.point = point;
            // Level 1 stores into point1; any other level value stores into point2, which the
            // second card reads.
            if (level == 1) {
                unitEntity.point1 = point;
            } else {
                unitEntity.point2 = point;
            }
        }

        getData();
    }

    private void getData() {
        RetrofitMethods.getInstance().getMathLevelCard(new RetrofitSubscriber<MathLevel>() {
            @Override
            public void onNext(MathLevel mathLevel) {
                List<MathCardEntity> cardEntities = new ArrayList();
                cardEntities.add(mathLevel.level1);
                // Only a unit whose level is 2 gets the second card; otherwise the list holds
                // level1 alone.
                if (unitEntity.level == 2)
                cardEntities.add(mathLevel.level2);
                mathCardAdapter.bindData(true, cardEntities);
            }
        }, unitEntity.two_unit_id, unitEntity.mode, unitEntity.fromid);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.user_layout:
                // Card positions start at 0 while levels are numbered from 1, so the first card
                // opens level 1 and the second opens level 2.
                MathCalcRankActivity.launch(this, unitEntity, position + 1);
                break;
            case R.id.start_btn:
                MathLandCalcDetailActivity.launch(getThis(), unitEntity, position + 1, 0);
                break;
        }
    }
}
