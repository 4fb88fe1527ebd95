/*
 * Shows one tab of a ranking. It fetches the sort result for a guide_top_id and tab type, puts the
 * first three entries into fixed podium views, hands the rest to a WarriorRankAdapter and fills a
 * bar with the current user's own rank. Arguments from getInstance are read in onCreate, views are
 * bound in onCreateView, and onActivityCreated builds the adapter before starting the request, so
 * the callback finds keshiType and the adapter already set. rankEntity1 to rankEntity3 keep the
 * podium entries, so podium clicks can open the matching user's zone; list rows do the same
 * through onItemClick.
 */
package com.evbedor.baby.ui.keshi.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WarriorRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    private WarriorRankAdapter keshiRankAdapter;
    Unbinder unbinder;
    private View view;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.image2)
    RoundedImageView mImage2;
    @BindView(R.id.user_name2)
    TextView mUserName2;
    @BindView(R.id.total_time2)
    TextView mTotalTime2;
    @BindView(R.id.use_time2)
    TextView mUseTime2;
    @BindView(R.id.image3)
    RoundedImageView mImage3;
    @BindView(R.id.user_name3)
    TextView mUserName3;
    @BindView(R.id.total_time3)
    TextView mTotalTime3;
    @BindView(R.id.use_time3)
    TextView mUseTime3;
    @BindView(R.id.image1)
    RoundedImageView mImage1;
    @BindView(R.id.user_name1)
    TextView mUserName1;
    @BindView(R.id.total_time1)
    TextView mTotalTime1;
    @BindView(R.id.use_time1)
    TextView mUseTime1;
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
    @BindView(R.id.no_class)
    View layoutNoClass;

    /**
     * Picked from WarriorTitleType by the tab position; its type field is sent with the request.
     */
    private WarriorRankActivity.WarriorTitleType keshiType;
    private int guide_top_id;
    private int position;
    /**
     * Podium entries from the last successful load. Each is null when the list was too short to
     * fill that slot, and onViewClicked then ignores taps on it.
     */
    private KeshiRankEntity rankEntity1, rankEntity2, rankEntity3;
    private int dp20;

    /**
     * Both values travel in the argument Bundle. position must be a valid WarriorTitleType
     * ordinal, because onCreate indexes values() with it.
     */
    public static WarriorRankFragment getInstance(int guide_top_id, int position) {
        WarriorRankFragment fragment = new WarriorRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("guide_top_id", guide_top_id);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments keshiType stays null, but getData reads keshiType.type, so the
        // fragment has to be created through getInstance.
        if (null != bundle) {
            guide_top_id = bundle.getInt("guide_top_id");
            position = bundle.getInt("position");
            keshiType = WarriorRankActivity.WarriorTitleType.values()[position];
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sign_rank, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        keshiRankAdapter = new WarriorRankAdapter(getActivity(), keshiType);
        mRecyclerView.setAdapter(keshiRankAdapter);
        keshiRankAdapter.setOnItemClickListener(this);
        dp20 = DensityUtil.dip2px(this, 20);
        // Tabs 0 and 1 start with the day views shown and the time views hidden. updateView
        // reverses this for each podium slot it fills, so these settings last only until data
        // arrives, or for slots left empty.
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
        RetrofitMethods.getInstance().readGetBraveSort(new RetrofitSubscriber<SortOuter>() {
            @Override
            public void onNext(SortOuter sortOuter) {
                // The response can arrive after onDestroyView has unbound the fields. A null root
                // view means the bound views are already cleared, so nothing is touched.
                if (getView() == null) {
                    return;
                }
                updateView(sortOuter);
            }

            @Override
            public void onError(Throwable e) {
                if (getView() == null) {
                    return;
                }
                mLayoutData.setVisibility(View.GONE);
                // Only server errors pick an empty-state view: code 80001 shows layoutNoClass and
                // any other code shows mIvNothing. Other failures only hide the data layout.
                if (e instanceof RetrofitServerException) {
                    if (80001 == ((RetrofitServerException) e).code) {
                        layoutNoClass.setVisibility(View.VISIBLE);
                        mIvNothing.setVisibility(View.GONE);
                    } else {
                        mIvNothing.setVisibility(View.VISIBLE);
                        layoutNoClass.setVisibility(View.GONE);

                    }
                }
            }
        }, guide_top_id, keshiType.type);
    }

    private void updateView(SortOuter sortOuter) {
        // A null or empty list shows the nothing view and leaves the podium and the my-rank bar as
        // they were.
        if (sortOuter.list == null || sortOuter.list.isEmpty()) {
            mIvNothing.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
            return;
        }
        mIvNothing.setVisibility(View.GONE);
        mLayoutData.setVisibility(View.VISIBLE);
        // my_sort.position becomes the 1-based index of the first list entry with the same userId,
        // or -1 when there is none. This runs before the podium entries are removed, so it counts
        // from the top: a user at index 3 gets rank 4.
        sortOuter.my_sort.position = -1;
        for (int i = 0; i < sortOuter.list.size(); i++) {
            if (sortOuter.list.get(i).userId == sortOuter.my_sort.userId) {
                sortOuter.my_sort.position = i + 1;
                break;
            }
        }

        // The first min(size, 3) entries are removed into the podium fields, and the list keeps
        // the rest in order. With 5 entries, rankEntity1 to rankEntity3 take indices 0 to 2 and
        // the adapter gets 2 entries, shown as ranks 4 and 5.
        if (sortOuter.list.size() == 1) {
            rankEntity1 = sortOuter.list.remove(0);
            rankEntity2 = null;
            rankEntity3 = null;
        } else {
            if (sortOuter.list.size() == 2) {
                rankEntity1 = sortOuter.list.remove(0);
                rankEntity2 = sortOuter.list.remove(0);
                rankEntity3 = null;
            } else {
                rankEntity1 = sortOuter.list.remove(0);
                rankEntity2 = sortOuter.list.remove(0);
                rankEntity3 = sortOuter.list.remove(0);
            }
        }

        Images.getInstance().displayHeader(rankEntity1.icon, mImage1);
        mUserName1.setText(rankEntity1.userName);
        mTotalTime1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.point + "分"));
        mUseTime1.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity1.used_time));
        // Slot 1 always has an entry here, because the list was non-empty, so it switches to the
        // score and time views without a check.
        mTotalDay1.setVisibility(View.GONE);
        mTotalTime1.setVisibility(View.VISIBLE);
        mUseTime1.setVisibility(View.VISIBLE);
        if (rankEntity3 == null) {
            // INVISIBLE, unlike GONE, keeps the empty slot's space in the layout.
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

        // The adapter receives the same list object the podium entries were removed from, so it
        // holds only rank 4 and below.
        keshiRankAdapter.bindData(true, sortOuter.list);

        //我的排名
        KeshiRankEntity my_sort = sortOuter.my_sort;
        // -1 means the user was not found in the returned list, and is shown as "50+".
        mPosition.setText(my_sort.position == -1 ? "50+" : String.valueOf(my_sort.position));
        mUserName.setText(my_sort.userName);
        Images.getInstance().displayHeader(my_sort.icon, mUserIcon);
        // The current user's avatar opens launchToMe instead of a zone built from my_sort.
        mUserIcon.setOnClickListener(view -> {
            UserZoneActivity.Companion.launchToMe(getActivity());
        });
        mTotalTime.setVisibility(View.VISIBLE);
        mTotalTime.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, my_sort.point + "分"));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // position is the adapter index, so getItem returns the row's entry from the trimmed list.
        // userId, name and icon are copied for the zone screen.
        KeshiRankEntity entity = keshiRankAdapter.getItem(position);
        UserEntity userEntity = new UserEntity();
        userEntity.userId = entity.userId;
        userEntity.userName = entity.userName;
        userEntity.icon = entity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. After this, the getView() checks in
        // getData's callbacks keep late responses from using them.
        unbinder.unbind();
    }

    @OnClick({R.id.rank1_layout, R.id.rank2_layout, R.id.rank3_layout, R.id.tv_join_clz})
    public void onViewClicked(View view) {
        // Stays null for tv_join_clz and for podium slots without an entry, so those clicks end
        // right after the switch.
        KeshiRankEntity rankEntity = null;
        switch (view.getId()) {
            case R.id.rank1_layout:
                rankEntity = rankEntity1;
                break;
            case R.id.rank2_layout:
                rankEntity = rankEntity2;
                break;
            case R.id.rank3_layout:
                rankEntity = rankEntity3;
                break;
            case R.id.tv_join_clz:
                // tv_join_clz opens school search with argument 0 instead of a user zone.
                if (getActivity() != null) {
                    SearchSchoolActivity.launch(getActivity(), 0);
                }
                break;
            default:

        }
        if (rankEntity == null) {
            return;
        }
        UserEntity userEntity = new UserEntity();
        userEntity.userId = rankEntity.userId;
        userEntity.userName = rankEntity.userName;
        userEntity.icon = rankEntity.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }
}
