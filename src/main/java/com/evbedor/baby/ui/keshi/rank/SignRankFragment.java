/*
 * Shows one tab of a sign-in ranking. The tab index from the arguments picks a
 * KeShiRankActivity.TitleType, which sets both the request parameter and the metric shown: total
 * days, continuous days, day time or max time. Once the activity is created, the fragment builds
 * the list adapter, sets which podium text fields are visible and requests the ranking through
 * RetrofitMethods.readGuideSort. updateView splits the response: the first three entries fill the
 * podium and are kept in rankEntity1..3 for clicks, the rest go to the RecyclerView, and my_sort
 * fills the current user's row. Podium and list taps both open UserZoneActivity for the chosen
 * user.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.evbedor.baby.ui.keshi.KeShiRankActivity;
import com.evbedor.baby.ui.keshi.rank.entity.KeshiRankEntity;
import com.evbedor.baby.ui.keshi.rank.entity.SortOuter;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.utils.SpannableUtils;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

public class SignRankFragment extends BaseFragment implements
        BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.rank_icon2)
    ImageView mRankIcon2;
    @BindView(R.id.image2)
    RoundedImageView mImage2;
    @BindView(R.id.user_name2)
    TextView mUserName2;
    @BindView(R.id.total_time2)
    TextView mTotalTime2;
    @BindView(R.id.use_time2)
    TextView mUseTime2;
    @BindView(R.id.rank_icon3)
    ImageView mRankIcon3;
    @BindView(R.id.image3)
    RoundedImageView mImage3;
    @BindView(R.id.user_name3)
    TextView mUserName3;
    @BindView(R.id.total_time3)
    TextView mTotalTime3;
    @BindView(R.id.use_time3)
    TextView mUseTime3;
    @BindView(R.id.rank_icon1)
    ImageView mRankIcon1;
    @BindView(R.id.image1)
    RoundedImageView mImage1;
    @BindView(R.id.user_name1)
    TextView mUserName1;
    @BindView(R.id.total_time1)
    TextView mTotalTime1;
    @BindView(R.id.use_time1)
    TextView mUseTime1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.total_day2)
    TextView mTotalDay2;
    @BindView(R.id.total_day3)
    TextView mTotalDay3;
    @BindView(R.id.total_day1)
    TextView mTotalDay1;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.total_time)
    TextView mTotalTime;
    @BindView(R.id.day_count)
    TextView mDayCount;
    @BindView(R.id.rank1_layout)
    RelativeLayout mRank1Layout;
    @BindView(R.id.rank2_layout)
    RelativeLayout mRank2Layout;
    @BindView(R.id.rank3_layout)
    RelativeLayout mRank3Layout;
    @BindView(R.id.iv_nothing)
    View mIvNothing;
    @BindView(R.id.layout_data)
    View mLayoutData;

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView. It is released in onDestroyView,
     * which nulls every bound view field.
     */
    Unbinder unbinder;
    /**
     * Tab index from the "position" argument. It also indexes TitleType.values() in onCreate, and
     * the podium switches expect it to be 0 to 3.
     */
    private int position;
    private KeShiRankActivity.TitleType keshiType;
    private KeshiRankAdapter keshiRankAdapter;
    /**
     * Pixel size of 20dp, used as the number size in the day-count spans. It must be set before
     * getData so the response handler sees it.
     */
    private int dp20;
    /**
     * Podium entries taken from the head of the response list. rankEntity2 and rankEntity3 stay
     * null when fewer entries arrive, and onViewClicked relies on that.
     */
    private KeshiRankEntity rankEntity1, rankEntity2, rankEntity3;

    /**
     * Stores the tab index in the arguments so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static SignRankFragment getInstance(int position) {
        SignRankFragment fragment = new SignRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            // position must be a valid ordinal of TitleType, otherwise values()[position] throws
            // ArrayIndexOutOfBoundsException.
            keshiType = KeShiRankActivity.TitleType.values()[position];
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before getData because updateView hands it the rest of the list.
        // Creating it later would let the response callback reach a null adapter.
        keshiRankAdapter = new KeshiRankAdapter(keshiType);
        mRecyclerView.setAdapter(keshiRankAdapter);
        keshiRankAdapter.setOnItemClickListener(this);
        dp20 = DensityUtil.dip2px(this, 20.0F);
        // Day-based tabs 0 and 1 show the total_day fields, and time-based tabs 2 and 3 show the
        // total_time fields. The use_time fields are hidden in both cases, and any other index
        // keeps the layout's own visibility.
        switch (position) {
            case 0:
            case 1:
                mTotalDay1.setVisibility(View.VISIBLE);
                mTotalDay2.setVisibility(View.VISIBLE);
                mTotalDay3.setVisibility(View.VISIBLE);
                mUseTime1.setVisibility(View.GONE);
                mUseTime2.setVisibility(View.GONE);
                mUseTime3.setVisibility(View.GONE);
                mTotalTime1.setVisibility(View.GONE);
                mTotalTime2.setVisibility(View.GONE);
                mTotalTime3.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mTotalDay1.setVisibility(View.GONE);
                mTotalDay2.setVisibility(View.GONE);
                mTotalDay3.setVisibility(View.GONE);
                mUseTime1.setVisibility(View.GONE);
                mUseTime2.setVisibility(View.GONE);
                mUseTime3.setVisibility(View.GONE);
                mTotalTime1.setVisibility(View.VISIBLE);
                mTotalTime2.setVisibility(View.VISIBLE);
                mTotalTime3.setVisibility(View.VISIBLE);
                break;

        }
        getData();
    }

    /**
     * Requests the ranking for keshiType.type. Only onNext is overridden, so errors get
     * RetrofitSubscriber's own handling.
     */
    private void getData() {
        RetrofitMethods.getInstance().readGuideSort(new RetrofitSubscriber<SortOuter>() {
            @Override
            public void onNext(SortOuter sort) {
                updateView(sort);
            }


        }, keshiType.type);
    }

    private void updateView(SortOuter sort) {
        // The response can arrive after onDestroyView, when unbind has already nulled the bound
        // views. mImage1 serves as the marker that the views are still attached.
        if (mImage1 == null) return;
        // A null or empty list shows the empty placeholder and leaves the podium, the list and the
        // own row untouched.
        if (sort.list == null || sort.list.size() == 0) {
            mIvNothing.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
            return;
        }
        mIvNothing.setVisibility(View.GONE);
        mLayoutData.setVisibility(View.VISIBLE);
        // The current user's rank comes from matching userId against the full list before any
        // entry is removed, so it is 1-based over the whole ranking. For example, a match at index
        // 4 gives 5, and -1 means the user is not listed.
        sort.my_sort.position = -1;
        for (int i = 0; i < sort.list.size(); i++) {
            if (sort.list.get(i).userId == sort.my_sort.userId) {
                sort.my_sort.position = i + 1;
                break;
            }
        }
        // Removes up to three leading entries for the podium and mutates sort.list, so the adapter
        // shows what remains from the fourth entry on. With one or two entries, the unused slots
        // are set to null so entries from an earlier response are not reused.
        if (sort.list.size() == 1) {
            rankEntity1 = sort.list.remove(0);
            rankEntity2 = null;
            rankEntity3 = null;
        } else if (sort.list.size() == 2) {
            rankEntity1 = sort.list.remove(0);
            rankEntity2 = sort.list.remove(0);
            rankEntity3 = null;
        } else {
            rankEntity1 = sort.list.remove(0);
            rankEntity2 = sort.list.remove(0);
            rankEntity3 = sort.list.remove(0);
        }

        // An empty slot is set INVISIBLE rather than GONE, so it still holds its space in the
        // podium layout.
        if (rankEntity3 == null) {
            mRank3Layout.setVisibility(View.INVISIBLE);
        } else {
            mRank3Layout.setVisibility(View.VISIBLE);
            Images.getInstance().displayHeader(rankEntity3.icon, mImage3);
            mUserName3.setText(rankEntity3.userName);
            // Picks the metric by tab. Tabs 0 and 1 show totalDay or continueDay with the number
            // styled white at dp20, and tabs 2 and 3 format dayTime or maxTime through TimeUtils.
            switch (position) {
                case 0:
                    mTotalDay3.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity3.totalDay + "天"));
                    break;
                case 1:
                    mTotalDay3.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity3.continueDay + "天"));
                    break;
                case 2:
                    mTotalTime3.setText(TimeUtils.getFormatHMKeshi(rankEntity3.dayTime));
                    break;
                case 3:
                    mTotalTime3.setText(TimeUtils.getFormatHMKeshi(rankEntity3.maxTime));
                    break;

            }
        }
        if (rankEntity2 == null) {
            mRank2Layout.setVisibility(View.INVISIBLE);
        } else {
            mRank2Layout.setVisibility(View.VISIBLE);
            Images.getInstance().displayHeader(rankEntity2.icon, mImage2);
            mUserName2.setText(rankEntity2.userName);
            switch (position) {
                case 0:
                    mTotalDay2.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity2.totalDay + "天"));
                    break;
                case 1:
                    mTotalDay2.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity2.continueDay + "天"));
                    break;
                case 2:
                    mTotalTime2.setText(TimeUtils.getFormatHMKeshi(rankEntity2.dayTime));
                    break;
                case 3:
                    mTotalTime2.setText(TimeUtils.getFormatHMKeshi(rankEntity2.maxTime));
                    break;

            }
        }
        // Slot 1 needs no null check: the list was non-empty, so rankEntity1 is always set by this
        // point.
        Images.getInstance().displayHeader(rankEntity1.icon, mImage1);
        mUserName1.setText(rankEntity1.userName);
        switch (position) {
            case 0:
                mTotalDay1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.totalDay + "天"));
                break;
            case 1:
                mTotalDay1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.continueDay + "天"));
                break;
            case 2:
                mTotalTime1.setText(TimeUtils.getFormatHMKeshi(rankEntity1.dayTime));
                break;
            case 3:
                mTotalTime1.setText(TimeUtils.getFormatHMKeshi(rankEntity1.maxTime));
                break;

        }
        // Binds only the entries left after the podium removals.
        keshiRankAdapter.bindData(true, sort.list);
        KeshiRankEntity my_sort = sort.my_sort;
        // A user with no match in the list is shown as "50+" instead of a number.
        mPosition.setText(my_sort.position == -1 ? "50+" : String.valueOf(my_sort.position));
        mUserName.setText(my_sort.userName);
        Images.getInstance().displayHeader(my_sort.icon, mUserIcon);
        // The own avatar opens the signed-in user's zone. It takes the id from RetrofitMethods
        // rather than from my_sort and passes no name or icon.
        mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEntity userEntity = new UserEntity();
                userEntity.userId = RetrofitMethods.getInstance().userId;
                UserZoneActivity.Companion.launch(getActivity(), userEntity);
            }
        });
        // The own row switches on keshiType rather than position. Day types set the styled day
        // count and hide total_time, while time types hide day_count and show the formatted time.
        switch (keshiType) {
            case type1:
                mDayCount.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, my_sort.totalDay + "天"));
                mTotalTime.setVisibility(View.GONE);
                break;
            case type2:
                mDayCount.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, my_sort.continueDay + "天"));
                mTotalTime.setVisibility(View.GONE);
                break;
            case type3:
                mDayCount.setVisibility(View.GONE);
                mTotalTime.setVisibility(View.VISIBLE);
                mTotalTime.setText(TimeUtils.getFormatHMKeshi(my_sort.dayTime));
                break;
            case type4:
                mDayCount.setVisibility(View.GONE);
                mTotalTime.setVisibility(View.VISIBLE);
                mTotalTime.setText(TimeUtils.getFormatHMKeshi(my_sort.maxTime));
                break;

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; updateView checks mImage1 to detect this.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        KeshiRankEntity clickEntity = keshiRankAdapter.getItem(position);
        UserEntity userEntity = new UserEntity();
        userEntity.userId = clickEntity.userId;
        userEntity.userName = clickEntity.userName;
        userEntity.icon = clickEntity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }


    /**
     * Handles taps on the three podium slots; an empty slot maps to a null entity and is ignored.
     */
    @OnClick({R.id.rank1_layout, R.id.rank2_layout, R.id.rank3_layout})
    public void onViewClicked(View view) {
        KeshiRankEntity entity = null;
        switch (view.getId()) {
            case R.id.rank1_layout:
                entity = rankEntity1;
                break;
            case R.id.rank2_layout:
                entity = rankEntity2;
                break;
            case R.id.rank3_layout:
                entity = rankEntity3;
                break;
        }
        if (entity == null) return;
        UserEntity userEntity = new UserEntity();
        userEntity.userId = entity.userId;
        userEntity.userName = entity.userName;
        userEntity.icon = entity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }
}
