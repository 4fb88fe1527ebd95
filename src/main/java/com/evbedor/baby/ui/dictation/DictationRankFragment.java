/*
 * Shows one ranking page for a dictation lesson, and fills in the host activity's header with the
 * current user's own entry. getInstance packs the lesson and rank type into the arguments, and
 * onCreate reads them back. onActivityCreated wires up the list and pull-to-refresh, then calls
 * loadData, which fetches only while the inherited isVisible flag is true. getData sends
 * lesson.sectionid, rankType and lesson.bookid to getDictationRank. Its callbacks check the bound
 * views for null before touching them, because a response can arrive after onDestroyView has
 * cleared them. Server error code 80001 reveals layoutNoClass, whose add_class2 button opens
 * ClassHomeActivity.
 */
package com.evbedor.baby.ui.dictation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.exception.RetrofitServerException;
import com.evbedor.baby.ui.class_.ClassHomeActivity;
import com.evbedor.baby.ui.dictation.adapter.DictationRankAdapter;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.rank.OralRankInfo;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

/**
 * Acts both as the list's item-click listener and as the swipe-refresh listener, so a tap on a row
 * and a pull-down both come back into this fragment.
 */
public class DictationRankFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    /**
     * Holds the result of ButterKnife.bind in onCreateView, and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * This is the pager position the page was created for, and it is passed to the request
     * unchanged.
     */
    private int rankType;
    /**
     * getData reads sectionid and bookid from this without a null check, so it must already be set
     * when a fetch starts; only getInstance supplies it.
     */
    private DictationUnit.ChildBean lesson;
    private DictationRankAdapter rankAdapter;
    @BindView(R.id.layout_no_class)
    View layoutNoClass;

    /**
     * The keys "lesson" and "rankType" must match the ones read in onCreate.
     */
    public static DictationRankFragment getInstance(DictationUnit.ChildBean lesson, int type) {
        DictationRankFragment fragment = new DictationRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("lesson", lesson);
        bundle.putInt("rankType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, rankType stays 0 and lesson stays null.
        if (bundle == null) {
            return;
        }

        rankType = bundle.getInt("rankType", 0);
        lesson = bundle.getParcelable("lesson");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dictation_rank, container, false);
        // Binds mRecyclerView, mSrLayout, layoutNoClass and the add_class2 click, so none of them
        // may be used before this line.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        rankAdapter = new DictationRankAdapter(getActivity());
        mRecyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(this);

        // The adapter and refresh listener are in place before loadData, so the first response
        // always has a list to fill.
        mSrLayout.setOnRefreshListener(this);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why every network callback checks
        // mSrLayout or layoutNoClass first.
        unbinder.unbind();
    }

    @Override
    protected void loadData() {
        // When the page is not visible, nothing is fetched here; onRefresh calls getData directly
        // and skips this check.
        if (!isVisible) {
            return;
        }
        getData();
    }

    private void getData() {
        // If the views are not bound (before onCreateView or after onDestroyView), the request is
        // not sent at all.
        if (mSrLayout == null) {
            return;
        }

        // The subscriber's onStart shows the spinner; then onNext or onError clears it.
        RetrofitMethods.getInstance().getDictationRank(new ProgressSubscriber<OralRankInfo>() {
                                                    @Override
                                                    public void onStart() {
                                                        if (mSrLayout == null) {
                                                            return;
                                                        }
                                                        mSrLayout.setRefreshing(true);
                                                    }

                                                    @Override
                                                    public void onNext(OralRankInfo rankInfo) {
                                                        if (mSrLayout == null) {
                                                            return;
                                                        }
                                                        // Hides the no-class layout and ends the refresh
                                                        // before the rankInfo null check, so both happen
                                                        // even on an empty response.
                                                        layoutNoClass.setVisibility(View.GONE);
                                                        mSrLayout.onComplete();
                                                        if (rankInfo == null) {
                                                            return;
                                                        }

                                                        UserEntity mySort = rankInfo.mySort;
                                                        // Casts the host to DictationRankingActivity, so
                                                        // this fragment only works inside that activity; the
                                                        // header is skipped when the user has no entry of
                                                        // their own.
                                                        if (getActivity() != null && mySort != null) {
                                                            DictationRankingActivity activity = (DictationRankingActivity) getActivity();
                                                            activity.tvName.setText(mySort.userName);
                                                            // dateline is a string parsed as a long, so a
                                                            // non-numeric value throws NumberFormatException.
                                                            activity.tvDate.setText(TimeUtils.getFormatTime(Long.parseLong(mySort.dateline)));
                                                            // A rank of 0 shows "未上榜"; any other rank, such as
                                                            // 3, shows "第3名". A point value of 95 shows as
                                                            // "95分".
                                                            activity.tvRankStatus.setText(mySort.rank == 0 ? "未上榜" : "第" + mySort.rank + "名");
                                                            activity.tvScore.setText(mySort.point + "分");

                                                            Images.getInstance().displayHeader(mySort.icon, activity.ivPhoto);
                                                        }


                                                        // The list is bound even when mySort is null.
                                                        rankAdapter.bindData(true, rankInfo.list);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // The base subscriber's error handling runs first;
                                                        // the code check only adds the no-class layout on
                                                        // top of it.
                                                        super.onError(e);
                                                        if (e instanceof RetrofitServerException) {
                                                            RetrofitServerException serverException = (RetrofitServerException) e;
                                                            // layoutNoClass is checked for null separately
                                                            // because the error can arrive after unbind.
                                                            if (80001 == serverException.code && layoutNoClass != null) {
                                                                layoutNoClass.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                        if (mSrLayout == null) {
                                                            return;
                                                        }
                                                        mSrLayout.onComplete();
                                                    }
                                                }
                , lesson.sectionid, rankType, lesson.bookid);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Opens the user zone for the tapped row, using the adapter's item at that position.
        UserEntity userEntity = rankAdapter.getItem(position);
        UserZoneActivity.Companion.launch(getActivity(), userEntity);
    }

    /**
     * A pull-down always refetches with the same lesson and rankType.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Only add_class2 is wired to this handler; it opens the class screen.
     */
    @OnClick(R.id.add_class2)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_class2:
                ClassHomeActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }
}
