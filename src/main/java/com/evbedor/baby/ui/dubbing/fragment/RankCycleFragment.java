/*
 * Shows the dubbing ranking for one book, unit and video, filtered by searchType, and lets the
 * user praise entries. getData fetches the ranking, marks each entry as praised from the local
 * PraiseDbManager record, passes the video info to the host when it is a DubbingVideoHomeActivity,
 * and toggles an empty-state text. Praise state is kept in step in three ways: the local record on
 * load, an immediate update on tap, and a PraiseEvent posted elsewhere. EventBus registration and
 * the request subscription both last only as long as the view.
 */
package com.evbedor.baby.ui.dubbing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.ui.dubbing.DubbingVideoHomeActivity;
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity;
import com.evbedor.baby.ui.dubbing.adapter.DubbingRankAdapter;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.rank.OralRankInfo;
import com.evbedor.baby.ui.rank.entity.PraiseDbManager;
import com.evbedor.baby.ui.rank.entity.PraiseEvent;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class RankCycleFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    private DubbingRankAdapter rankCycleAdapter;
    private Subscription subscription;
    private UserEntity mySort;

    /**
     * unitDetail must be supplied: getData reads its unit_id and vid, and onItemClick reads and
     * updates its book_id.
     */
    public static RankCycleFragment getInstance(int bookId, UnitDetail unitDetail, int searchType) {
        RankCycleFragment fragment = new RankCycleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putParcelable("unitDetail", unitDetail);
        bundle.putInt("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int bookId;
    private UnitDetail unitDetail;
    private int searchType; // 排行筛选

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getInt("searchType");
            bookId = arguments.getInt("bookId");
            unitDetail = arguments.getParcelable("unitDetail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_rank_dubbing, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Registration is paired with the unregister in onDestroyView, tying event delivery to the
        // view lifecycle.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rankCycleAdapter = new DubbingRankAdapter(getActivity());
        mRecyclerView.setAdapter(rankCycleAdapter);
        mSrLayout.setOnRefreshListener(this::getData);
        getData();
        rankCycleAdapter.setOnItemClickListener(this);
        rankCycleAdapter.setOnItemChildClickListener(this);
    }

    private void getData() {
        // Any request still running is cancelled so a slower earlier response cannot overwrite a
        // refresh.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        subscription = RetrofitMethods.getInstance().getBookVideoRank(new SwipeRefreshSubscriber<OralRankInfo>(mSrLayout) {
            @Override
            public void onNext(OralRankInfo oralRankInfo) {
                if (oralRankInfo.video_info != null && getActivity() instanceof DubbingVideoHomeActivity) {
                    ((DubbingVideoHomeActivity) getActivity()).updateViewData(oralRankInfo.video_info);
                }
                if (oralRankInfo.list != null && oralRankInfo.list.size() > 0) {
                    for (UserEntity userEntity : oralRankInfo.list) {
                        // The praised flag comes from the local record keyed by 1 and logId; if it
                        // says praised but the server count is below 1, the count is raised to 1,
                        // so an entry with 0 praises and isPraise 1 shows 1.
                        userEntity.isPraise = PraiseDbManager.getInstance().isPraise(1, userEntity.logId);
                        if (userEntity.isPraise == 1 && userEntity.praiseCount < 1) {
                            userEntity.praiseCount = 1;
                        }
                    }
                    // An empty or null list skips binding and leaves the current rows, so the
                    // empty text shows only when nothing was bound before.
                    rankCycleAdapter.bindData(true, oralRankInfo.list);
                }
                if (rankCycleAdapter.getData().isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    mSrLayout.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                    mSrLayout.setVisibility(View.VISIBLE);
                }
            }
        }, bookId, unitDetail.unit_id, unitDetail.vid, searchType, 1);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps onNext from touching views that unbind is about to clear.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseEvent(PraiseEvent event) {
        if (event == null) return;
        ArrayList<UserEntity> data = rankCycleAdapter.getData();
        if (data == null || data.size() == 0) return;
        for (UserEntity userEntity : data) {
            if (userEntity.logId.equals(event.fromId)) {
                userEntity.isPraise = 1;
                userEntity.praiseCount++;
                rankCycleAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UserEntity item = rankCycleAdapter.getItem(position);
        // A zero book_id is filled from bookId before launch; this changes the shared unitDetail,
        // so later clicks see the set value.
        if (unitDetail.book_id == 0) {
            unitDetail.book_id = bookId;
        }
        OtherDubbingHomeActivity.launch(getActivity(), unitDetail, item.logId, item.praiseCount);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UserEntity item = rankCycleAdapter.getItem(position);
        // Any child-view click is handled as a praise. Nothing happens when loginIfNeed returns
        // true or the entry is already praised, so repeated taps add nothing.
        if (BaseApplication.getInstance().loginIfNeed()) return;
        if (item.isPraise == 1) return;
        // The flag and count change before the request, whose response is ignored, and the same
        // local record read in getData is saved, so a refresh keeps the praise shown.
        item.isPraise = 1;
        item.praiseCount++;
        RetrofitMethods.getInstance().dubbingVideoPraise(new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
            }
        }, item.logId);

        PraiseDbManager.getInstance().setPraise(1, item.logId, item.isPraise);
        rankCycleAdapter.notifyItemChanged(position);
    }
}
