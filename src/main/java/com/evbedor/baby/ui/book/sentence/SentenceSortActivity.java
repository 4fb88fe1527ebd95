/*
 * Shows a recitation leaderboard for one book unit, with the current user's own entry pinned at
 * the top. launch passes bookId and unitId as extras, and getData reads them back (0 when absent)
 * and requests the ranking. Its response mapper finds the user's rank in the list, stores it in
 * mySort.position and inserts mySort at index 0. The nested adapter draws index 0 with the self
 * layout and every later index with the other layout, reading each rank from the adapter position.
 * Swipe-to-refresh reruns getData, and the praise button sends a praise request for that row's
 * logId.
 */
package com.evbedor.baby.ui.book.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityReciteSentenceSortBinding;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class SentenceSortActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private ActivityReciteSentenceSortBinding binding;
    private SentenceSortAdapter sortAdapter;

    public static void launch(Context context, int bookId, int unitId) {
        Intent intent = new Intent(context, SentenceSortActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteSentenceSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleGoback.setOnClickListener(v -> finish());

        initView();

        // initView must run first because getData's callbacks use binding.srLayout and
        // sortAdapter.
        getData();
    }

    private void initView() {
        binding.titleContent.setText("排行榜Top50");
        binding.srLayout.setOnRefreshListener(this);
        binding.srLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter = new SentenceSortAdapter();
        sortAdapter.setOnItemChildClickListener(this);
        sortAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(sortAdapter);
    }

    public void getData() {
        Intent intent = getIntent();
        int bookId = intent.getIntExtra("bookId", 0);
        int unitId = intent.getIntExtra("unitId", 0);
        RetrofitMethods.getInstance().getRecitationSentenceSort(new ProgressSubscriber<SentenceInfo>() {
            @Override
            public void onStart() {
                // During a swipe refresh the layout's own spinner is already showing, so the
                // subscriber's progress display is skipped.
                if (!binding.srLayout.isRefreshing()) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(SentenceInfo reciteWordInfo) {
                // The spinner is stopped before the null check, so a missing result still ends the
                // refresh and the current rows stay as they were.
                binding.srLayout.setRefreshing(false);
                if (reciteWordInfo == null) {
                    return;
                }

                sortAdapter.bindData(true, reciteWordInfo.list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.srLayout.setRefreshing(false);
            }
        }, response -> {
            // With either part missing there is no self row to pin, so null is returned instead of
            // a partial list.
            if (response.mySort == null) return null;
            if (response.list == null) return null;
            // Find the current user's rank in the list, then put the user's own entry first
            response.mySort.position = -1;
            for (int i = 0; i < response.list.size(); i++) {
                if (response.list.get(i).userId == response.mySort.userId) {
                    response.mySort.position = i;
                    break;
                }
            }
            // Inserting at 0 shifts every ranked entry down by one, which is why bindOther can use
            // the adapter position directly as the rank.
            response.list.add(0, response.mySort);
            return response;
        }, bookId, unitId);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, final View view, final int position) {
        // Only the praise view reacts, and an entry already praised (isPraise 1) sends no request.
        if (view.getId() == R.id.user_praise) {
            UserEntity userEntity = sortAdapter.getItem(position);
            if (userEntity.isPraise == 1) return;
            RetrofitMethods.getInstance().praiseWordLog(new ProgressSubscriber<JsonObject>() {
                @Override
                public void onStart() {
                    super.onStart();
                    ((CheckedTextView) view).setChecked(true);
                }

                @Override
                public void onNext(JsonObject object) {
                    // position is the one captured at click time. The entry is marked praised and
                    // its count raised locally, then the row is rebound so the new count and state
                    // show.
                    sortAdapter.getItem(position).isPraise = 1;
                    sortAdapter.getItem(position).praiseCount++;
                    sortAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((CheckedTextView) view).setChecked(false);
                }
            }, userEntity.logId);
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

    }

    public static class SentenceInfo {
        /**
         * Gson fills list from the list key and mySort from my_sort, and the mapper in getData
         * needs both.
         */
        @SerializedName("list")
        public ArrayList<UserEntity> list;
        @SerializedName("my_sort")
        UserEntity mySort;
    }

    private static class SentenceSortAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
        /**
         * getItemViewType gives SELF only to adapter position 0 and OTHER to every other position.
         */
        private static final int SELF = 1;
        private static final int OTHER = 2;

        /**
         * Medal images are indexed by rank minus one, so only ranks 1 to 3 have one.
         */
        private final int[] resIcon = {
                R.drawable.rank_1,//前三
                R.drawable.rank_2,//前三
                R.drawable.rank_3,//前三
        };
        private final int[] levelIcon = BaseApplication.getInstance().levelIcon;

        SentenceSortAdapter() {
        }

        @Override
        public void onBindHolder(ViewHolder holder, UserEntity data, int position) {
            switch (getItemViewType(position)) {
                case SELF:
                    bindSelf(holder, data, position);
                    break;
                case OTHER:
                    bindOther(holder, data, position);
                    break;
            }
        }

        private void bindSelf(ViewHolder holder, UserEntity data, int position) {
            ImageView userPic = holder.obtainView(R.id.user_pic);
            ImageView rankPic = holder.obtainView(R.id.rank_pic);
            ImageView userLevel = holder.obtainView(R.id.user_level);
            TextView positionTv = holder.obtainView(R.id.position);
            TextView notOnList = holder.obtainView(R.id.not_on_list);
            holder.setText(R.id.user_name, data.userName);
            holder.setText(R.id.time, data.time);
            holder.setText(R.id.user_fraction, data.point + "分");
            holder.setText(R.id.use_time, "耗时：" + (data.usedTime));
            Images.getInstance().displayHeader(data.icon, userPic);

            // levelIcon is indexed by level minus one, and levels outside 1 to 9 leave the level
            // image unchanged.
            if (data.level >= 1 && data.level <= 9) {
                userLevel.setImageResource(levelIcon[data.level - 1]);
            }

            // position is the 0-based index in the original list. 3 or more prints position+1 as
            // text (index 3 shows 4), 0 to 2 shows the matching medal, and -1 shows the
            // not-on-list label. Each branch sets all three views because holders are reused.
            if (data.position >= 3) {
                positionTv.setVisibility(View.VISIBLE);
                rankPic.setVisibility(View.GONE);
                notOnList.setVisibility(View.GONE);
                positionTv.setText(String.valueOf(data.position + 1));
            } else if (data.position < 0) {
                notOnList.setVisibility(View.VISIBLE);
                rankPic.setVisibility(View.GONE);
                positionTv.setVisibility(View.GONE);
            } else {
                rankPic.setVisibility(View.VISIBLE);
                positionTv.setVisibility(View.GONE);
                notOnList.setVisibility(View.GONE);
                rankPic.setImageResource(resIcon[data.position]);
            }
        }

        private void bindOther(ViewHolder holder, UserEntity data, int position) {
            ImageView userPic = holder.obtainView(R.id.user_pic);
            ImageView rankPic = holder.obtainView(R.id.rank_pic);
            ImageView userLevel = holder.obtainView(R.id.user_level);
            TextView positionTv = holder.obtainView(R.id.position);
            holder.setText(R.id.user_name, data.userName);
            holder.setText(R.id.time, data.time);
            holder.setText(R.id.user_fraction, data.point + "分");
            holder.setText(R.id.use_time, "耗时：" + (data.usedTime));
            Images.getInstance().displayHeader(data.icon, userPic);

            if (data.level >= 1 && data.level <= 9) {
                userLevel.setImageResource(levelIcon[data.level - 1]);
            }

            // Here the adapter position is the rank because the pinned self row occupies position
            // 0. Positions 1 to 3 show resIcon[0] to resIcon[2], and position 4 onward prints the
            // number.
            if (position > 3) {
                positionTv.setVisibility(View.VISIBLE);
                rankPic.setVisibility(View.GONE);
                positionTv.setText(String.valueOf(position));
            } else {
                positionTv.setVisibility(View.GONE);
                rankPic.setVisibility(View.VISIBLE);
                rankPic.setImageResource(resIcon[position - 1]);
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return SELF;
            } else {
                return OTHER;
            }
        }

        @Override
        public int bindView(int viewtype) {
            switch (viewtype) {
                case SELF:
                    return R.layout.item_recite_sentence_sort_self;
                case OTHER:
                    return R.layout.item_recite_sentence_sort;
            }
            // 0 is reached only for a view type this adapter never produces.
            return 0;
        }
    }
}
