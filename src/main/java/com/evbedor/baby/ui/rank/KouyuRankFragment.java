/*
 * Shows one ranking list, fetched with getOral2Sort for a bookId, imgId and examType that arrive
 * as fragment arguments. A RadioGroup inside the fragment picks the time filter. getSearchType
 * turns the checked button into the request code, and getAdapterDesc turns it into the text shown
 * for users who have not studied. Loads run from onActivityCreated, from a change of filter and
 * from pull-to-refresh, and only while LazyFragment's isVisible flag is set. A mapping step puts
 * the current user's own entry at the top of the list before the adapter receives it.
 */
package com.evbedor.baby.ui.rank;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.LazyFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.UserEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.login.UserZoneActivity;
import com.evbedor.baby.ui.oral.adapter.OralRankAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import rx.functions.Func1;

public class KouyuRankFragment extends LazyFragment implements BaseRecyclerAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.title_group)
    RadioGroup mTitleGroup;
    private OralRankAdapter oralRankAdapter;
    private int bookId;
    private int imgId;
    private int examType;

    /**
     * Arguments go in a Bundle so the fragment can be recreated by the system; onCreate reads them
     * back under the same keys.
     */
    public static KouyuRankFragment getInstance(int bookId, int imgId, int examType) {
        KouyuRankFragment fragment = new KouyuRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("examType", examType);
        bundle.putInt("bookId", bookId);
        bundle.putInt("imgId", imgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, bookId, imgId and examType all stay 0.
        if (bundle != null) {
            bookId = bundle.getInt("bookId");
            imgId = bundle.getInt("imgId");
            examType = bundle.getInt("examType");
        }
    }

    /**
     * Set in onCreateView and released in onDestroyView; the views it binds become null after
     * unbind.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kouyu_rank, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(getActivity(), false));
        // The starting text matches the default branch of getAdapterDesc, so before the first
        // response arrives the list shows the same text as the first filter.
        oralRankAdapter = new OralRankAdapter(getActivity(), "今日未学习");
        mRecyclerView.setAdapter(oralRankAdapter);
        oralRankAdapter.setOnItemClickListener(this);
        mSrLayout.setOnRefreshListener(this);
        // Each change of filter asks for a new list. loadData still applies the visibility check.
        mTitleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                loadData();
            }
        });
        loadData();
    }

    @Override
    protected void loadData() {
        // isVisible comes from LazyFragment. When the page is hidden, the request is skipped here,
        // and loadData is the method LazyFragment's contract overrides.
        if (isVisible) {
            getData();
        }
    }

    private void getData() {
        // The refresh layout is null once the view has been unbound, so no request is made without
        // a view to show it.
        if (mSrLayout == null) {
            return;
        }
        // The filter is read when the request is sent, so a refresh keeps whichever button is
        // checked.
        int searchType = getSearchType();
        RetrofitMethods.getInstance().getOral2Sort(new RetrofitSubscriber<OralRankInfo>() {
                    @Override
                    public void onStart() {
                        // Each callback checks the view again, since the response can arrive after
                        // onDestroyView has unbound it.
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.setRefreshing(true);
                    }

                    @Override
                    public void onNext(OralRankInfo reciteWordInfo) {
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.onComplete();
                        // A null result comes from the mapping step when mySort or list is
                        // missing; the spinner still stops, but the old rows stay.
                        if (reciteWordInfo != null) {
                            // The text is taken from the button checked when the response arrives
                            // and is set before the rows are bound.
                            oralRankAdapter.setDesc(getAdapterDesc());
                            oralRankAdapter.bindData(true, reciteWordInfo.list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mSrLayout == null) {
                            return;
                        }
                        mSrLayout.onComplete();
                    }
                }, new Func1<OralRankInfo, OralRankInfo>() {
                    @Override
                    public OralRankInfo call(OralRankInfo sentenceInfo) {
                        // Both parts are needed, because the user's entry is searched for in the
                        // list and then added to it.
                        if (sentenceInfo.mySort == null) {
                            return null;
                        }
                        if (sentenceInfo.list == null) {
                            return null;
                        }
                        // -1 means the user was not found in the returned list; otherwise it holds
                        // the user's index. With userIds [a, b, c] and mySort.userId b, position
                        // becomes 1.
                        sentenceInfo.mySort.position = -1;
                        for (int i = 0; i < sentenceInfo.list.size(); i++) {
                            if (TextUtils.equals(sentenceInfo.list.get(i).userId, sentenceInfo.mySort.userId)) {
                                sentenceInfo.mySort.position = i;
                                break;
                            }
                        }
                        // The user's own entry is put at index 0 so it heads the list; every
                        // ranked entry moves down by one, and the list grows by one.
                        sentenceInfo.list.add(0, sentenceInfo.mySort);
                        return sentenceInfo;
                    }
                }
                , bookId, imgId, examType, searchType);
    }

    private int getSearchType() {
        // position1 or no checked button gives 10, position2 gives 7, position3 gives 9 and
        // position4 gives 5. These are the same codes that OralRankActivity.TitleType sends.
        switch (mTitleGroup.getCheckedRadioButtonId()) {
            case R.id.position1:
            default:
                return 10;
            case R.id.position2:
                return 7;
            case R.id.position3:
                return 9;
            case R.id.position4:
                return 5;
        }
    }

    private String getAdapterDesc() {
        // Uses the same branches as getSearchType, so each filter code is paired with its own
        // text.
        switch (mTitleGroup.getCheckedRadioButtonId()) {
            case R.id.position1:
            default:
                return "今日未学习";
            case R.id.position2:
                return "本周未学习";
            case R.id.position3:
                return "本月未学习";
            case R.id.position4:
                return "未学习";
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The position counts the prepended entry, so a tap on row 0 opens the current user's own
        // zone.
        UserEntity item = oralRankAdapter.getItem(position);
        UserZoneActivity.Companion.launch(getActivity(), item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh skips loadData's visibility check, because the user can only pull on a
        // page they can see.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
