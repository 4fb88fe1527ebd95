/*
 * Shows the user's dubbing records in a pull-to-refresh list whose source depends on the type
 * argument. Type 2 is fetched from the server page by page, with load-more advancing pageIndex;
 * any other type is read in full from DubbingDaoManager by status and never paged. Both paths end
 * by setting the adapter state and stopping the refresh indicator, and an item click opens a
 * different screen per type.
 */
package com.evbedor.baby.ui.dubbing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.dubbing.DubbingDetailActivity;
import com.evbedor.baby.ui.dubbing.DubbingVideoResultActivity;
import com.evbedor.baby.ui.dubbing.OtherDubbingHomeActivity;
import com.evbedor.baby.ui.dubbing.adapter.MyDubbingItemAdapter;
import com.evbedor.baby.ui.dubbing.entity.DubbingDaoManager;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.dubbing.entity.VideoDetailEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MyDubbingRecordFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

	@BindView(R.id.sr_layout)
	RecyclerRefreshLayout mSrLayout;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	Unbinder unbinder;
	private MyDubbingItemAdapter myDubbingItemAdapter;

	/**
	 * 是否还有数据可加载
	 */
	private boolean isLoadData = true;
	/**
	 * 当前页数
	 */
	private int  pageIndex = 1;
	private Subscription subscription;

	/**
	 * The type is kept in the arguments Bundle so it survives the fragment being recreated;
	 * onCreate reads it back.
	 */
	public static MyDubbingRecordFragment getInstance(int type) {
		MyDubbingRecordFragment fragment = new MyDubbingRecordFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	private int type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			type = arguments.getInt("type");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_my_dubbing_record, container, false);
		unbinder = ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		myDubbingItemAdapter = new MyDubbingItemAdapter(type);
		mRecyclerView.setAdapter(myDubbingItemAdapter);
		myDubbingItemAdapter.setOnItemClickListener(this);
		mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
			@Override
			public void onRefreshing() {
				getData();
			}

			@Override
			public void onLoadMore() {
				// Load-more only fetches for type 2 while the last page was non-empty; local lists
				// are loaded whole, so other types ignore it.
				if (type == 2) {
					if (isLoadData) {
						pageIndex++;
						getDataInNet(false);
					}
				}
			}
		});
		getData();
	}

	private void getData() {
		if (type == 2) {
			getDataInNet(true);
		} else {
			List<VideoDetailEntity> videoByStatus = DubbingDaoManager.getInstance().getVideoByStatus(type);
			if (videoByStatus == null || videoByStatus.size() == 0) {
				myDubbingItemAdapter.clearData();
			} else {
				myDubbingItemAdapter.bindData(true, videoByStatus);
			}
			// Local reads are synchronous, so the refresh indicator is stopped right here rather
			// than by a subscriber.
			myDubbingItemAdapter.setState(1, true);
			mSrLayout.onComplete();
		}
	}


	private void getDataInNet(boolean isRefresh) {
		// ButterKnife clears bound views on unbind, so a null layout means the view is gone and no
		// request is made.
		if (mSrLayout == null) {
			return;
		}
		if (isRefresh) pageIndex = 1;
		// Cancelling the previous request keeps a late response for an older page from binding
		// over the newer one.
		if (subscription != null && !subscription.isUnsubscribed())
			subscription.unsubscribe();
		subscription = RetrofitMethods.getInstance().getMyDubbingLog(new RefreshSubscriber<ArrayList<VideoDetailEntity>>(mSrLayout) {
			@Override
			public void onNext(ArrayList<VideoDetailEntity> videoDetailEntities) {
				// An empty or null page sets isLoadData to false, which stops load-more requests
				// until a later response is non-empty.
				isLoadData = videoDetailEntities != null && videoDetailEntities.size() > 0;
				if (isLoadData) {
					myDubbingItemAdapter.bindData(isRefresh, videoDetailEntities);
					// A page of 20 or more entries gets state 2, a shorter one state 1; for
					// example 20 rows give 2 and 12 rows give 1.
					if (videoDetailEntities.size() > 19) {
						myDubbingItemAdapter.setState(2, true);
					} else {
						myDubbingItemAdapter.setState(1, true);
					}
				} else {
					myDubbingItemAdapter.setState(1, true);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// A failed load-more steps pageIndex back so the next attempt asks for the same
				// page: from 3 it returns to 2, and the next load-more requests 3 again.
				if (!isRefresh) pageIndex--;
				myDubbingItemAdapter.setState(7, true);
			}
		}, pageIndex);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		switch (type) {
			case 0:
				DubbingDetailActivity.launch(getActivity(), myDubbingItemAdapter.getItem(position));
				break;
			case 1:
				DubbingVideoResultActivity.launch(getActivity(), myDubbingItemAdapter.getItem(position));
				break;
			case 2:
				// Type 2 items carry book, unit and video ids that are copied into a new
				// UnitDetail for the other-dubbing screen; types outside 0 to 2 do nothing.
				VideoDetailEntity item = myDubbingItemAdapter.getItem(position);
				UnitDetail unitDetail = new UnitDetail();
				unitDetail.book_id = item.book_id;
				unitDetail.unit_id = item.unit_id;
				unitDetail.vid = item.vid;
				OtherDubbingHomeActivity.launch(getActivity(), unitDetail, item.id);
				break;
		}
	}
}
