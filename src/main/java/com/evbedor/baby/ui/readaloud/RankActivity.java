/*
 * Shows the read-aloud ranking for one unit of a book. launch packs the book and unit ids into the
 * Intent, and onCreate reads them back, binds the views and the list adapter, then calls getData
 * to request the ranking with those ids. The ReadRankDetail response fills the header totals,
 * hands its list to ReadRankAdapter and fills the current user's own row. Tapping a list item
 * opens that entry's home page by its logId, while the back button and the user picture are
 * handled in onViewClicked.
 */
package com.evbedor.baby.ui.readaloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.readaloud.adapter.ReadRankAdapter;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.StatusBarUtil;
import com.evbedor.lib.utils.DensityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

public class RankActivity extends BaseActivity {

    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.article_name)
    TextView mArticleName;
    @BindView(R.id.all_people_count)
    TextView mAllPersonCount;
    @BindView(R.id.avg_time)
    TextView mAvgTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_rank)
    TextView mMyRank;
    @BindView(R.id.rank_pic)
    ImageView mRankPic;
    @BindView(R.id.my_name)
    TextView mMyName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.my_score)
    TextView mMyScore;
    /**
     * Medal images indexed by rank minus one, so rank 1 uses index 0 and rank 3 uses index 2;
     * ranks above 3 are shown as text instead.
     */
    private int[] resIcon = new int[]{
            R.drawable.rank_1,
            R.drawable.rank_2,
            R.drawable.rank_3
    };
    private ReadRankAdapter readRankAdapter;
    private int book_id;
    private int twoUnitId;

    /**
     * The extra keys must match the ones read in onCreate; if an extra is absent, getIntExtra
     * there falls back to 0.
     */
    public static void launch(Context context, int book_id, int twoUnitId) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("book_id", book_id);
        intent.putExtra("twoUnitId", twoUnitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        book_id = getIntent().getIntExtra("book_id", 0);
        twoUnitId = getIntent().getIntExtra("twoUnitId", 0);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field in
        // it; no view field is touched before that call.
        setContentView(R.layout.activity_read_aloud_rank);
        ButterKnife.bind(this);
        mTitleContent.setText("朗读排行");
        readRankAdapter = new ReadRankAdapter(this);
        mRecyclerView.setAdapter(readRankAdapter);
        // The adapter is attached before getData runs, so the response can put its rows into it as
        // soon as it arrives.
        readRankAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            ReadAloudUserHomeActivity.launch(getThis(), readRankAdapter.getItem(position).logId);
        });
        getData();
    }

    private void getData() {
        // The ids go to the request at the end of this call with the unit id first and the book id
        // second.
        RetrofitMethods.getInstance().yuwenTextreadexamsort(new ProgressSubscriber<ReadRankDetail>() {
            @Override
            public void onNext(ReadRankDetail readRankDetail) {
                mArticleName.setText(readRankDetail.two_unit_name);
                // The 22dp size is converted to pixels for SpannableUtils, which sizes the number;
                // each total gets a unit suffix appended.
                mAllPersonCount.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 22), readRankDetail.people_num + "人"));
                mAvgTime.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(getThis(), 22), readRankDetail.avg_point + "分"));
                try {
                    // dateline holds seconds as a string, and multiplying by 1000L as a long gives
                    // milliseconds without int overflow, so "60" becomes 60000. A value that is
                    // not numeric or falls outside int range throws NumberFormatException, which
                    // is caught here: the time text stays unchanged and the rest of onNext still
                    // runs.
                    mTime.setText(FastDateFormat.getInstance("yyyy-MM-dd").format(Integer.parseInt(readRankDetail.my_sort.dateline) * 1000L));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                readRankAdapter.bindData(true, readRankDetail.list);

                mMyName.setText(readRankDetail.my_sort.userName);
                mMyScore.setText(MessageFormat.format("{0}分", readRankDetail.my_sort.point));
                // Ranks 1 to 3 show a medal and hide the number, while higher ranks show the
                // number and hide the medal; both views are set on every response so exactly one
                // of them is visible.
                if (readRankDetail.my_sort.rank > 3) {
                    mMyRank.setVisibility(View.VISIBLE);
                    mRankPic.setVisibility(View.GONE);
                    mMyRank.setText(String.valueOf(readRankDetail.my_sort.rank));
                } else {
                    mMyRank.setVisibility(View.GONE);
                    mRankPic.setVisibility(View.VISIBLE);
                    mRankPic.setImageResource(resIcon[readRankDetail.my_sort.rank - 1]);
                }
            }
        }, twoUnitId, book_id);
    }

    /**
     * Both ids are routed to this one method, and any other id does nothing.
     */
    @OnClick({R.id.back_btn, R.id.user_pic})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.user_pic) {
            UserZoneActivity.Companion.launchToMe(this);
        }
    }

    /**
     * Gson fills these fields by their SerializedName keys; my_sort is the current user's own
     * entry and list holds the entries shown in the recycler view.
     */
    public static class ReadRankDetail {
        @SerializedName("two_unit_name")
        String two_unit_name;
        @SerializedName("people_num")
        int people_num;
        @SerializedName("my_sort")
        UserEntity my_sort;
        @SerializedName("avg_point")
        int avg_point;
        @SerializedName("list")
        ArrayList<UserEntity> list;
    }

}
