/*
 * Shows one leaderboard tab. The tab index picks a WarriorTitleType, and its type value is sent to
 * cnSyncSort together with the unit and book ids. On success, updateView finds the current user's
 * rank, moves up to three leading entries into the podium views, hands the rest to
 * CnSyncRankAdapter and fills the footer row with the user's own entry. On failure it shows either
 * the no-class layout or the empty image. The podium entries stay in fields so that onViewClicked
 * can open the zone of whichever one is tapped.
 */
package com.evbedor.baby.yuwen.sync.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class CnSyncRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rank2_layout)
    RelativeLayout mRank2Layout;

    @BindView(R.id.image1)
    RoundedImageView mImage1;
    @BindView(R.id.total_day1)
    TextView mTotalDay1;
    @BindView(R.id.total_time1)
    TextView mTotalTime1;
    @BindView(R.id.user_name1)
    TextView mUserName1;
    @BindView(R.id.rank3_layout)
    RelativeLayout mRank3Layout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.total_time)
    TextView mTotalTime;
    @BindView(R.id.user_icon)
    RoundedImageView mUserIcon;

    @BindView(R.id.image2)
    RoundedImageView mImage2;
    @BindView(R.id.total_day2)
    TextView mTotalDay2;
    @BindView(R.id.total_time2)
    TextView mTotalTime2;
    @BindView(R.id.user_name2)
    TextView mUserName2;
    @BindView(R.id.image3)
    RoundedImageView mImage3;
    @BindView(R.id.total_day3)
    TextView mTotalDay3;
    @BindView(R.id.total_time3)
    TextView mTotalTime3;
    @BindView(R.id.user_name3)
    TextView mUserName3;
    @BindView(R.id.iv_nothing)
    View mIvNothing;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.no_class)
    View layoutNoClass;
    @BindView(R.id.use_time1)
    TextView mUseTime1;
    @BindView(R.id.use_time2)
    TextView mUseTime2;
    @BindView(R.id.use_time3)
    TextView mUseTime3;

    //普通item
    private CnSyncRankAdapter mathSyncRankAdapter;

    Unbinder unbinder;

    private int twoUnitId;
    private int bookId;
    private int position;

    /**
     * Podium entries for ranks 1 to 3, set by updateView. Each is null when the list had too few
     * entries or no data has arrived yet, and onViewClicked ignores taps on null slots.
     */
    private KeshiRankEntity rankEntity1;
    private KeshiRankEntity rankEntity2;
    private KeshiRankEntity rankEntity3;

    private CnSyncRankActivity.WarriorTitleType keshiType;

    private int dp20;


    /**
     * The values travel as fragment arguments, so they are restored when the fragment is
     * recreated. position must be 0 or 1, because onCreate indexes WarriorTitleType.values() with
     * it.
     */
    public static CnSyncRankFragment getInstance(int twoUnitId, int bookId, int position) {
        CnSyncRankFragment fragment = new CnSyncRankFragment();
        Bundle args = new Bundle();
        args.putInt("twoUnitId", twoUnitId);
        args.putInt("bookId", bookId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments keshiType stays null, and getData dereferences keshiType.type.
        // Instances therefore need to come from getInstance.
        if (args != null) {
            twoUnitId = args.getInt("twoUnitId");
            bookId = args.getInt("bookId");
            position = args.getInt("position");
            keshiType = CnSyncRankActivity.WarriorTitleType.values()[position];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mathSyncRankAdapter = new CnSyncRankAdapter(getActivity(), keshiType);
        mRecyclerView.setAdapter(mathSyncRankAdapter);
        mathSyncRankAdapter.setOnItemClickListener(this);

        // This must be computed before getData, because updateView uses it when it builds the
        // score spans.
        dp20 = DensityUtil.dip2px(this, 20.0F);

        // Every valid tab index is 0 or 1, so this block always runs. It resets the podium to show
        // day counts with all times hidden. updateView then switches each filled slot to score and
        // time-used views.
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
        RetrofitMethods.getInstance().cnSyncSort(new RetrofitSubscriber<SortOuter>() {
            @Override
            public void onNext(SortOuter sortOuter) {
                // ButterKnife's unbind in onDestroyView sets the bound fields to null. A null here
                // means the response arrived after the view was destroyed, so nothing is drawn.
                if (mLayoutData == null) return;
                updateView(sortOuter);
            }

            @Override
            public void onError(Throwable e) {
                if (mLayoutData == null) return;
                mLayoutData.setVisibility(View.GONE);
                // Server code 80001 shows the no-class layout, and any other server code shows the
                // empty image. An error that is not a RetrofitServerException only hides the data
                // layout and leaves both placeholders as they were.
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
        }, twoUnitId, bookId, keshiType.type);
    }

    private void updateView(SortOuter sortOuter) {
        // A null or empty list shows only the empty image. The podium, the adapter and the footer
        // keep whatever they showed before.
        if (sortOuter.list == null || sortOuter.list.isEmpty()) {
            mIvNothing.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
            return;
        }

        //前3
        mIvNothing.setVisibility(View.GONE);
        mLayoutData.setVisibility(View.VISIBLE);
        // The 1-based rank is found before any entries are removed, since removal would shift the
        // indices. For example, a match at index 7 gives rank 8, and no match keeps -1, which the
        // footer shows as "50+". my_sort is written to directly, so the response must include it.
        sortOuter.my_sort.position = -1;
        for (int i = 0; i < sortOuter.list.size(); i++) {
            if (sortOuter.list.get(i).userId == sortOuter.my_sort.userId) {
                sortOuter.my_sort.position = i + 1;
                break;
            }
        }

        // Up to three leading entries are moved out of sortOuter.list, which afterwards holds only
        // rank 4 onward. For example, 5 entries leave 2 rows for the adapter, numbered 4 and 5.
        // The list is changed in place.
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

        Images.getInstance().displayHeader(rankEntity1.icon, mImage1);
        mUserName1.setText(rankEntity1.userName);
        mTotalTime1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.point + "分"));
        mUseTime1.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity1.used_time));

        // Slot 1 always has an entry at this point, so it switches from the day count to the score
        // and time used.
        mTotalDay1.setVisibility(View.GONE);
        mTotalTime1.setVisibility(View.VISIBLE);
        mUseTime1.setVisibility(View.VISIBLE);

        // Empty slots use INVISIBLE rather than GONE, so they still take up their space in the
        // layout.
        if (rankEntity3 == null) {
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

        // Receives only the entries after the podium. The adapter numbers these rows from 4.
        mathSyncRankAdapter.bindData(true, sortOuter.list);

        KeshiRankEntity sort = sortOuter.my_sort;
        mPosition.setText(sort.position == -1 ? "50+" : String.valueOf(sort.position));
        mUserName.setText(sort.userName);
        Images.getInstance().displayHeader(sort.icon, mUserIcon);
        mTotalTime.setVisibility(View.VISIBLE);
        // The footer shows the user's own score even when the rank was not found in the list.
        mTotalTime.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, sort.point + "分"));
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Adapter position p corresponds to rank p+4. The name and icon are passed along with the
        // userId.
        KeshiRankEntity item = mathSyncRankAdapter.getItem(position);
        UserEntity userEntity = new UserEntity();
        userEntity.userId = item.userId;
        userEntity.userName = item.userName;
        userEntity.icon = item.icon;
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null, and the early returns in getData's callbacks
        // rely on that.
        unbinder.unbind();
    }

    @OnClick({R.id.rank2_layout, R.id.rank3_layout, R.id.rank1_layout, R.id.tv_join_clz, R.id.user_icon})
    public void onViewClicked(View view) {
        // Only the three podium cases set rankEntity. The join and own-icon cases start their own
        // screen and then stop at the null check. A tap on an empty podium slot stops there too.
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
                if (getActivity() != null) {
                    SearchSchoolActivity.launch(getActivity(), 0);
                }
                break;
            case R.id.user_icon:
                UserZoneActivity.Companion.launchToMe(getActivity());
                break;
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
