/*
 * Shows one ranking page: up to three entries in podium slots, the rest in a MathSyncRankAdapter
 * list, and the current user's own row at the bottom. getInstance stores the unit, book, level and
 * page index as arguments, and onCreate reads them and picks the WarriorTitleType by index.
 * onActivityCreated builds the adapter, sets up the podium views and calls getData. getData
 * requests mathSyncSort with the type's value and routes the result to updateView or to the empty
 * and no-class views. Callbacks return early when the bound views have been cleared by
 * onDestroyView, and taps on podium slots or list rows open the user's zone.
 */
package com.evbedor.baby.ui.mathsync.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.ui.class_.SearchSchoolActivity;
import com.evbedor.baby.ui.keshi.rank.entity.KeshiRankEntity;
import com.evbedor.baby.ui.keshi.rank.entity.SortOuter;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 排行榜
 */
public class MathSyncRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.total_day1)
    TextView mTotalDay1;
    @BindView(R.id.total_time1)
    TextView mTotalTime1;
    @BindView(R.id.user_name1)
    TextView mUserName1;
    @BindView(R.id.image1)
    RoundedImageView mImage1;
    @BindView(R.id.use_time1)
    TextView mUseTime1;
    @BindView(R.id.rank1_layout)
    RelativeLayout mRank1Layout;
    @BindView(R.id.total_day2)
    TextView mTotalDay2;
    @BindView(R.id.total_time2)
    TextView mTotalTime2;
    @BindView(R.id.user_name2)
    TextView mUserName2;
    @BindView(R.id.image2)
    RoundedImageView mImage2;
    @BindView(R.id.use_time2)
    TextView mUseTime2;
    @BindView(R.id.rank2_layout)
    RelativeLayout mRank2Layout;
    @BindView(R.id.total_day3)
    TextView mTotalDay3;
    @BindView(R.id.total_time3)
    TextView mTotalTime3;
    @BindView(R.id.user_name3)
    TextView mUserName3;
    @BindView(R.id.image3)
    RoundedImageView mImage3;
    @BindView(R.id.use_time3)
    TextView mUseTime3;
    @BindView(R.id.rank3_layout)
    RelativeLayout mRank3Layout;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.day_count)
    TextView mDayCount;
    @BindView(R.id.total_time)
    TextView mTotalTime;

    @BindView(R.id.layout_data)
    View mLayoutData;

    @BindView(R.id.iv_nothing)
    View mIvNothing;

    @BindView(R.id.no_class)
    View layoutNoClass;

    /**
     * The podium entries from the last updateView, kept so onViewClicked can open them. A slot
     * stays null when the list has fewer entries.
     */
    private KeshiRankEntity rankEntity1, rankEntity2, rankEntity3;
    private MathSyncRankAdapter mathSyncRankAdapter;

    private int twoUnitId;
    private int bookId;
    private int level;
    /**
     * Chosen from the page index in onCreate; its type value is the sort kind sent in getData.
     */
    private MathSyncRankActivity.WarriorTitleType keshiType;
    private int dp20;

    private int position;

    /**
     * position must be a valid WarriorTitleType index, 0 or 1, because onCreate indexes values()
     * with it.
     */
    public static MathSyncRankFragment getInstance(int twoUnitId, int bookId, int level, int position) {
        MathSyncRankFragment fragment = new MathSyncRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("twoUnitId", twoUnitId);
        bundle.putInt("bookId", bookId);
        bundle.putInt("level", level);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            twoUnitId = bundle.getInt("twoUnitId");
            bookId = bundle.getInt("bookId");
            level = bundle.getInt("level");

            this.position = bundle.getInt("position");
            // Index 0 gives type1 and index 1 gives type2. Any other index throws
            // ArrayIndexOutOfBoundsException.
            keshiType = MathSyncRankActivity.WarriorTitleType.values()[position];
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here, after ButterKnife has bound mRecyclerView in onCreateView.
        mathSyncRankAdapter = new MathSyncRankAdapter(getActivity(), keshiType);
        mRecyclerView.setAdapter(mathSyncRankAdapter);
        mathSyncRankAdapter.setOnItemClickListener(this);
        // The 20dp size that SpannableUtils uses for the score digits in the podium and the user's
        // own row.
        dp20 = DensityUtil.dip2px(this, 20);

        // For both valid page indexes, the podium starts with the day counts shown and the time
        // views hidden. updateView reverses this for each slot it fills.
        if (position == 0 || position == 1) {
            mTotalDay1.setVisibility(View.VISIBLE);
            mTotalDay2.setVisibility(View.VISIBLE);
            mTotalDay3.setVisibility(View.VISIBLE);
            mUseTime1.setVisibility(View.GONE);
            mUseTime2.setVisibility(View.GONE);
            mUseTime3.setVisibility(View.GONE);
            mTotalTime1.setVisibility(View.GONE);
            mTotalTime2.setVisibility(View.GONE);
            mTotalTime3.setVisibility(View.GONE);
        }
        getData();
    }

    private void getData() {
        RetrofitMethods retrofitMethods = RetrofitMethods.getInstance();
        retrofitMethods.mathSyncSort(new RetrofitSubscriber<SortOuter>() {
            @Override
            public void onNext(SortOuter sortOuter) {
                // The response can arrive after onDestroyView has unbound the views, and then the
                // update is skipped.
                if (mLayoutData == null) return;
                updateView(sortOuter);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before any view is touched.
                super.onError(e);
                if (mLayoutData == null) return;
                mLayoutData.setVisibility(View.GONE);
                // Only server exceptions choose a placeholder. Other errors only hide the data
                // layout.
                if (e instanceof RetrofitServerException) {
                    int code = ((RetrofitServerException) e).code;
                    // 80001: the user has not joined a class
                    if (80001 == code) {
                        // The no-class layout holds tv_join_clz, which onViewClicked uses to open
                        // school search.
                        layoutNoClass.setVisibility(View.VISIBLE);
                        mIvNothing.setVisibility(View.GONE);
                        return;
                    }

                    // Any other server code shows the generic empty image.
                    mIvNothing.setVisibility(View.VISIBLE);
                    layoutNoClass.setVisibility(View.GONE);
                }
            }
        }, twoUnitId, bookId, level, keshiType.type);
    }

    private void updateView(SortOuter sortOuter) {

        // A null or empty list shows the empty image and stops, so the code below always has at
        // least one entry.
        if (null == sortOuter.list || sortOuter.list.isEmpty()) {
            mIvNothing.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
            return;
        } else {
            mIvNothing.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.VISIBLE);
        }

        // Searches for the current user's id before any entries are removed, so the rank counts
        // the top three. A match at index 4 gives rank 5, and no match leaves -1.
        sortOuter.my_sort.position = -1;
        for (int i = 0; i < sortOuter.list.size(); i++) {
            if (sortOuter.list.get(i).userId == sortOuter.my_sort.userId) {
                sortOuter.my_sort.position = i + 1;
                break;
            }
        }

        // Moves the leading entries into the podium so that the remaining list starts at rank 4,
        // matching the adapter's position + 4. With 5 entries, three are removed and the two left
        // show as 4 and 5.
        if (sortOuter.list.size() == 1) {
            rankEntity1 = sortOuter.list.remove(0);
            rankEntity2 = null;
            rankEntity3 = null;
        } else if (sortOuter.list.size() == 2) {
            rankEntity1 = sortOuter.list.remove(0);
            rankEntity2 = sortOuter.list.remove(0);
            rankEntity3 = null;
        } else {
            rankEntity1 = sortOuter.list.remove(0);
            rankEntity2 = sortOuter.list.remove(0);
            rankEntity3 = sortOuter.list.remove(0);
        }

        // Slot one always has an entry, because an empty list returned earlier.
        Images.getInstance().displayHeader(rankEntity1.icon, mImage1);
        mUserName1.setText(rankEntity1.userName);
        mTotalTime1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.point + "分"));
        mUseTime1.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity1.used_time));

        // A filled slot shows its score and time instead of the day count set up in
        // onActivityCreated.
        mTotalDay1.setVisibility(View.GONE);
        mTotalTime1.setVisibility(View.VISIBLE);
        mUseTime1.setVisibility(View.VISIBLE);

        if (rankEntity3 == null) {
            // INVISIBLE keeps the empty slot's space, so the other podium slots stay in place.
            mRank3Layout.setVisibility(View.INVISIBLE);
        } else {
            mRank3Layout.setVisibility(View.VISIBLE);
            Images.getInstance().displayHeader(rankEntity3.icon, mImage3);
            mUserName3.setText(rankEntity3.userName);
            mTotalTime3.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity3.point + "分"));
            mUseTime3.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity3.used_time));

            mTotalDay3.setVisibility(View.GONE);
            mTotalTime3.setVisibility(View.VISIBLE);
            mUseTime3.setVisibility(View.VISIBLE);
        }

        if (rankEntity2 == null) {
            mRank2Layout.setVisibility(View.INVISIBLE);
        } else {
            mRank2Layout.setVisibility(View.VISIBLE);
            Images.getInstance().displayHeader(rankEntity2.icon, mImage2);
            mUserName2.setText(rankEntity2.userName);
            mTotalTime2.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity2.point + "分"));
            mUseTime2.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity2.used_time));

            mTotalDay2.setVisibility(View.GONE);
            mTotalTime2.setVisibility(View.VISIBLE);
            mUseTime2.setVisibility(View.VISIBLE);
        }

        // By now the list holds only the entries after the first three.
        mathSyncRankAdapter.bindData(true, sortOuter.list);

        KeshiRankEntity my = sortOuter.my_sort;
        // -1 means the user was not found in the list and is shown as "50+".
        mPosition.setText(my.position == -1 ? "50+" : String.valueOf(my.position));
        mUserName.setText(my.userName);
        Images.getInstance().displayHeader(my.icon, mUserIcon);
        // The user's own avatar opens their own zone through launchToMe, not through a user
        // entity.
        mUserIcon.setOnClickListener(view -> UserZoneActivity.Companion.launchToMe(getActivity()));

        mTotalTime.setVisibility(View.VISIBLE);
        mTotalTime.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, my.point + "分"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. The network callbacks check mLayoutData for exactly
        // this reason.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_join_clz, R.id.rank2_layout, R.id.rank3_layout, R.id.rank1_layout})
    public void onViewClicked(View view) {

        // Stays null for tv_join_clz or an empty slot, so only taps on filled podium slots reach
        // the launch below.
        KeshiRankEntity keshiRankEntity = null;
        switch (view.getId()) {
            case R.id.rank1_layout:
                keshiRankEntity = rankEntity1;
                break;
            case R.id.rank2_layout:
                keshiRankEntity = rankEntity2;
                break;
            case R.id.rank3_layout:
                keshiRankEntity = rankEntity3;
                break;

            case R.id.tv_join_clz:
                // getActivity returns null when the fragment is detached, and the launch is then
                // skipped.
                if (getActivity() != null)
                    SearchSchoolActivity.launch(getActivity(), 0);
                break;
        }
        if (keshiRankEntity == null) {
            return;
        }
        UserEntity userEntity = new UserEntity();
        userEntity.userId = keshiRankEntity.userId;
        userEntity.userName = keshiRankEntity.userName;
        userEntity.icon = keshiRankEntity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // The position indexes the trimmed list, so position 0 is the rank-4 entry.
        KeshiRankEntity keshiRankEntity = mathSyncRankAdapter.getItem(position);
        UserEntity userEntity = new UserEntity();
        userEntity.userId = keshiRankEntity.userId;
        userEntity.userName = keshiRankEntity.userName;
        userEntity.icon = keshiRankEntity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }
}
