/*
 * Shows one ranking for a lesson. It fetches the ranked list for the lesson id and for the
 * WarriorTitleType chosen by its page index, puts the first entries on a three-slot podium, hands
 * the rest to CnSyncRankAdapter, and shows the current user's own rank in a header row. Arguments
 * are read in onCreate and views are bound in onCreateView. The request starts in
 * onActivityCreated once the adapter exists, because updateView binds into it. The rankEntity
 * fields keep the podium entries so a tap on a slot can open that user's zone.
 */
package com.evbedor.baby.ui.listening.rank;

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

public class ListeningRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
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
	 * Holds the view bindings; released in onDestroyView, after which every bound view field is
	 * null.
	 */
	Unbinder unbinder;

	private CnSyncRankAdapter mathSyncRankAdapter;
	private int lessonId;
	private ListeningRankActivity.WarriorTitleType keshiType;
	/**
	 * Podium entries taken off the front of the list by updateView; a null slot means fewer than
	 * that many entries came back.
	 */
	private KeshiRankEntity rankEntity1;
	private KeshiRankEntity rankEntity2;
	private KeshiRankEntity rankEntity3;
	private int dp20;

	/**
	 * position is the pager index and is used directly as a WarriorTitleType ordinal in onCreate,
	 * so it has to be 0 or 1.
	 */
	public static ListeningRankFragment getInstance(int lessonId, int position) {
		ListeningRankFragment f = new ListeningRankFragment();
		Bundle args = new Bundle();
		args.putInt("lessonId", lessonId);
		args.putInt("position", position);
		f.setArguments(args);
		return f;
	}

	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		if (arguments != null) {
			lessonId = arguments.getInt("lessonId");
			position = arguments.getInt("position");
			// keshiType decides both the request's type parameter and the type given to the
			// adapter.
			keshiType = ListeningRankActivity.WarriorTitleType.values()[position];
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		rootView = inflater.inflate(R.layout.fragment_sign_rank, container, false);
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is created before getData runs, since a successful response calls bindData
		// on it.
		mathSyncRankAdapter = new CnSyncRankAdapter(getActivity(), keshiType);
		mRecyclerView.setAdapter(mathSyncRankAdapter);
		mathSyncRankAdapter.setOnItemClickListener(this);
		dp20 = DensityUtil.dip2px(this, 20);

		// Until data arrives the podium shows the total_day views and hides the score and time
		// views; updateView reverses this for each slot it fills.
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
		RetrofitMethods.getInstance().listeningSort(
				new RetrofitSubscriber<SortOuter>() {
					@Override
					public void onNext(SortOuter mathSortOuter) {
						// A response can arrive after onDestroyView has unbound the views; a null
						// root view means the bound fields are gone, so the result is dropped.
						if (getView() == null) {
							return;
						}
						SortOuter classSortEntity = mathSortOuter;
						updateView(classSortEntity);
					}

					@Override
					public void onError(Throwable e) {
						if (getView() == null) {
							return;
						}
						mLayoutData.setVisibility(View.GONE);

						// Server error 80001 shows the no_class layout, and any other server error
						// shows the no-data view. An exception of any other kind only hides the
						// data layout.
						if (e instanceof RetrofitServerException) {
							if (80001 == ((RetrofitServerException) e).code) {
								layoutNoClass.setVisibility(View.VISIBLE);
								mIvNothing.setVisibility(View.GONE);
								return;
							}
							/** 如果没有排名显示无数据 */
							mIvNothing.setVisibility(View.VISIBLE);
							layoutNoClass.setVisibility(View.GONE);
						}
					}
				}, lessonId, keshiType.type);
	}

	private void updateView(SortOuter classSortEntity) {

		if (classSortEntity.list == null || classSortEntity.list.isEmpty()) {
			/** 如果没有排名显示无数据 */
			mIvNothing.setVisibility(View.VISIBLE);
			mLayoutData.setVisibility(View.GONE);
			return;
		}
		/** 如果有排名隐藏无数据 */
		mIvNothing.setVisibility(View.GONE);
		mLayoutData.setVisibility(View.VISIBLE);

		/** 这里判断用户自己的排名是否在排行版中 */
		classSortEntity.my_sort.position = -1;
		for (int i = 0; i < classSortEntity.list.size(); i++) {
			if (classSortEntity.list.get(i).userId == classSortEntity.my_sort.userId) {
				classSortEntity.my_sort.position = i + 1;
				break;
			}
		}

		// An empty list has already returned, so size is at least 1 here; the else branch covers
		// three or more and takes exactly three. With 5 entries, entries 0–2 go to the podium and
		// 2 remain for the adapter.
		if (classSortEntity.list.size() == 1) {
			rankEntity1 = classSortEntity.list.remove(0);
			rankEntity2 = null;
			rankEntity3 = null;
		} else if (classSortEntity.list.size() == 2) {
			rankEntity1 = classSortEntity.list.remove(0);
			rankEntity2 = classSortEntity.list.remove(0);
			rankEntity3 = null;
		} else {
			rankEntity1 = classSortEntity.list.remove(0);
			rankEntity2 = classSortEntity.list.remove(0);
			rankEntity3 = classSortEntity.list.remove(0);
		}
		Images.getInstance().displayHeader(rankEntity1.icon, mImage1);
		mUserName1.setText(rankEntity1.userName);
		mTotalTime1.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, rankEntity1.point + "分"));
		mUseTime1.setText("耗时：" + TimeUtils.getFormatRecordM(rankEntity1.used_time));

		mTotalDay1.setVisibility(View.GONE);
		mTotalTime1.setVisibility(View.VISIBLE);
		mUseTime1.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the empty slot's space in the layout, unlike GONE, so the filled slots
		// keep their positions.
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

		/** 头部设置 */
		mathSyncRankAdapter.bindData(true, classSortEntity.list);
		KeshiRankEntity my_sort = classSortEntity.my_sort;
		mPosition.setText(my_sort.position == -1 ? "50+" : String.valueOf(my_sort.position));
		mUserName.setText(my_sort.userName);
		Images.getInstance().displayHeader(my_sort.icon, mUserIcon);
		// The user's own avatar opens their own zone through launchToMe instead of building a
		// UserEntity.
		mUserIcon.setOnClickListener(v -> UserZoneActivity.Companion.launchToMe(getActivity()));
		mTotalTime.setVisibility(View.VISIBLE);
		mTotalTime.setText(SpannableUtils.setNumberColorBold(Color.WHITE, dp20, my_sort.point + "分"));
	}

	@Override
	public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		// position is an adapter position, so the entry is rank 4 or lower; name and icon are
		// passed along with the id.
		KeshiRankEntity classSortEntity1 = mathSyncRankAdapter.getItem(position);
		UserEntity userEntity1 = new UserEntity();
		userEntity1.userId = classSortEntity1.userId;
		userEntity1.userName = classSortEntity1.userName;
		userEntity1.icon = classSortEntity1.icon;
		UserZoneActivity.Companion.launch(getActivity(), userEntity1);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * A podium tap opens the stored entry's zone. The join-class button leaves rankEntity null, so
	 * after starting SearchSchoolActivity it returns at the null check, as a tap on an empty slot
	 * does.
	 */
	@OnClick({R.id.rank2_layout, R.id.rank3_layout, R.id.rank1_layout, R.id.tv_join_clz})
	public void onViewClicked(View view) {
		KeshiRankEntity rankEntity = null;
		switch (view.getId()) {
			case R.id.rank2_layout:
				rankEntity = rankEntity2;
				break;
			case R.id.rank3_layout:
				rankEntity = rankEntity3;
				break;
			case R.id.tv_join_clz:
				if (getActivity() != null)
					SearchSchoolActivity.launch(getActivity(), SearchSchoolActivity.JOIN_CLASS);
				break;
			case R.id.rank1_layout:
				rankEntity = rankEntity1;
				break;
			default:
				break;
		}
		if (rankEntity == null)
			return;
		UserEntity userEntity1 = new UserEntity();
		userEntity1.userId = rankEntity.userId;
		userEntity1.userName = rankEntity.userName;
		userEntity1.icon = rankEntity.icon;
		UserZoneActivity.Companion.launch(getActivity(), userEntity1);
	}
}
