/*
 * Shows a ranking for one book and unit, fetched from the server using the bookId and unitId
 * extras, which default to 0. Pulling down repeats the same request, and while the swipe indicator
 * is spinning the progress subscriber's own onStart is skipped. The current user's entry from the
 * response is put at index 0, ahead of the ranked list, so adapter position 0 is the user and
 * positions 1 onward are ranks. Each ranked row's praise button sends a praise request by log id
 * and updates that row's flag and count when it succeeds.
 */
package com.evbedor.baby.ui.book.study;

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
import com.evbedor.baby.databinding.ActivityReciteWordSortBinding;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class ReciteWordSortActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {

    public static void launch(Context context, int bookId, int unitId) {
        Intent intent = new Intent(context, ReciteWordSortActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }


    private ReciteWordSortAdapter sortAdapter;

    private ActivityReciteWordSortBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReciteWordSortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The back button simply finishes the screen.
        binding.titleGoback.setOnClickListener(view -> finish());
        initView();
        getData();

    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private void initView() {
        // Sets a fixed title, two refresh colours, a vertical list, and both click listeners on
        // the adapter.
        binding.titleContent.setText("排行榜Top50");
        binding.srLayout.setOnRefreshListener(this);
        binding.srLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sortAdapter = new ReciteWordSortAdapter();
        sortAdapter.setOnItemChildClickListener(this);
        sortAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(sortAdapter);
    }


    public void getData() {
        Intent intent = getIntent();
        int bookId = intent.getIntExtra("bookId", 0);
        int unitId = intent.getIntExtra("unitId", 0);

        RetrofitMethods.getInstance().getRecitationWordSort(new ProgressSubscriber<ReciteWordInfo>() {

            @Override
            public void onStart() {
                // During a pull-to-refresh the base onStart is not called, so its progress display
                // does not appear alongside the swipe indicator.
                if (!binding.srLayout.isRefreshing()) {
                    super.onStart();
                }
            }

            @Override
            public void onNext(ReciteWordInfo reciteWordInfo) {
                // The indicator is stopped before the null checks, so a reply missing either part
                // still ends the refresh but binds nothing.
                binding.srLayout.setRefreshing(false);
                if (reciteWordInfo.mySort == null || reciteWordInfo.list == null) return;
                // The user's own entry goes first, which the adapter relies on to hide praise at
                // position 0 and to show the self icon.
                reciteWordInfo.list.add(0, reciteWordInfo.mySort);
                sortAdapter.bindData(true, reciteWordInfo.list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the swipe indicator after an error as well, so it does not keep spinning.
                binding.srLayout.setRefreshing(false);
            }
        }, bookId, unitId);
    }

    @Override
    public void onRefresh() {
        getData();
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, final View view, final int position) {
        // Only the praise button reacts. An entry with isPraise already 1 sends no request.
        if (view.getId() == R.id.user_praise) {
            final UserEntity item = sortAdapter.getItem(position);
            if (item.isPraise == 1) return;

            RetrofitMethods.getInstance().praiseWordLog(new ProgressSubscriber<JsonObject>() {
                @Override
                public void onStart() {
                    // The button is checked as soon as the request starts and unchecked in
                    // onError, so the user sees the praise right away.
                    super.onStart();
                    ((CheckedTextView) view).setChecked(true);
                }

                @Override
                public void onNext(JsonObject jsonObject) {
                    // On success the item is looked up again by position, marked as praised, its
                    // count raised by one, and only that row is rebound.
                    sortAdapter.getItem(position).isPraise = 1;
                    sortAdapter.getItem(position).praiseCount++;
                    sortAdapter.notifyItemChanged(position);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ((CheckedTextView) view).setChecked(false);
                }
            }, item.logId);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

    }

    /**
     * Gson fills this from the response: "list" holds the ranked users and "my_sort" holds the
     * current user's entry.
     */
    public static class ReciteWordInfo {

        @SerializedName("list")
        public ArrayList<UserEntity> list;
        @SerializedName("my_sort")
        UserEntity mySort;

    }


    public static class ReciteWordSortAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
        /**
         * Index 0 is the user's own icon and indices 1 to 3 are the top three ranks, matching
         * positions 0 to 3 once the user's entry comes first.
         */
        private final int[] resIcon = new int[]{R.drawable.rank_self, R.drawable.rank_1, R.drawable.rank_2,R.drawable.rank_3};
        private final int[] levelIcon = BaseApplication.getInstance().levelIcon;

        ReciteWordSortAdapter() {}

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity item, int position) {
            ImageView userIcon = holder.obtainView(R.id.user_pic);
            ImageView rankPic = holder.obtainView(R.id.rank_pic);
            ImageView levelIcon = holder.obtainView(R.id.user_level);
            TextView positionView = holder.obtainView(R.id.position);
            CheckedTextView praise = holder.obtainView(R.id.user_praise);
            holder.setText(R.id.user_name, item.userName);
            holder.setText(R.id.time, item.time);
            holder.setText(R.id.user_praise, String.valueOf(item.praiseCount));
            holder.setText(R.id.user_fraction, item.point + "分");
            holder.setText(R.id.use_time, "耗时" + item.usedTime);

            Images.getInstance().displayHeader(item.icon, userIcon);

            // Levels 1 to 9 map to indices 0 to 8, so level 3 uses levelIcon[2]; any other level
            // does not set the image.
            if (item.level >= 1 && item.level <= 9) {
                levelIcon.setImageResource(this.levelIcon[item.level - 1]);
            }
            // Position 0 is the user's own entry, and INVISIBLE hides its praise button while
            // keeping its space in the row.
            if (position == 0){
                praise.setVisibility(View.INVISIBLE);
            }else {
                praise.setVisibility(View.VISIBLE);
            }
            // Positions above 3 show the number in place of an icon. Because index 0 is the user,
            // position 4 shows "4", which is its rank in the list.
            if (position > 3) {
                positionView.setVisibility(View.VISIBLE);
                rankPic.setVisibility(View.GONE);
                positionView.setText(String.valueOf(position));
            } else {
                positionView.setVisibility(View.GONE);
                rankPic.setVisibility(View.VISIBLE);
                rankPic.setImageResource(resIcon[position]);
            }
            // The checked state always follows isPraise on rebind, and bindChildClick sends taps
            // to the activity's onItemChildClick.
            praise.setChecked(item.isPraise == 1);
            holder.bindChildClick(praise);
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_recite_word_sort;
        }
    }
}
