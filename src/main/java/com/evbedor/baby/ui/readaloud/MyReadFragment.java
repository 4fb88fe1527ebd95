/*
 * Lists one tab of the user's read-aloud works, chosen by the type argument. Type 0 pages through
 * published works fetched from the server, with pull-to-refresh and load-more. Type 1 shows
 * locally stored unpublished results, without paging. getData runs on each onResume and on each
 * refresh. It builds the adapter once and then loads by type. getDataInNet keeps only the latest
 * request alive and records whether the last page was empty, which stops further load-more.
 * Tapping a row opens a screen chosen by the type.
 */
package com.evbedor.baby.ui.readaloud;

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
import com.evbedor.baby.ui.readaloud.adapter.MyReadAdapter;
import com.evbedor.baby.ui.readaloud.entity.ReadAloudDaoManager;
import com.evbedor.baby.ui.readaloud.entity.TextChildUnit;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MyReadFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private int type;//0:已发布 1:未发布

    Unbinder unbinder;

    private MyReadAdapter myReadAdapter;
    private Subscription subscription;
    private boolean isLoadData = true;
    private int pageIndex = 1;

    /**
     * Stores type in the arguments under "type", which onCreate reads back. Without arguments,
     * type stays 0.
     */
    public static MyReadFragment getInstance(int type){
        MyReadFragment fragment = new MyReadFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_dubbing_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more applies only to the server tab and stops once a response came back
                // empty. The page number is advanced before the request.
                if(type==0&& isLoadData){
                    pageIndex++;
                    getDataInNet(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list is refetched whenever it becomes
        // visible again.
        getData();
    }

    @SuppressWarnings("unchecked")
    private void getData(){
        // The adapter is created once and kept. Later calls only refill it.
        if(myReadAdapter==null) {
            myReadAdapter = new MyReadAdapter(type);
            mRecyclerView.setAdapter(myReadAdapter);
            myReadAdapter.setOnItemClickListener(this);
        }
        if(type==0) {
            getDataInNet(true);
        }else {
            List<TextChildUnit> dbs = ReadAloudDaoManager.getInstance().getAllResult();
            // A null or empty local list clears the adapter. Either way the refresh indicator is
            // stopped here, since no request is pending.
            if(dbs==null||dbs.size()==0){
                myReadAdapter.clearData();
            }else {
                myReadAdapter.bindData(true, dbs);
            }
            myReadAdapter.setState(1, true);
            mSrLayout.onComplete();
        }
    }

    private void getDataInNet(final boolean isRefresh){
        // Returns once ButterKnife has unbound the views, for example when a call arrives after
        // onDestroyView.
        if(mSrLayout==null)
            return;
        if(isRefresh)
            pageIndex = 1;
        // Cancels a request still running, so an older page cannot arrive after a newer one and be
        // bound out of order.
        if(subscription!=null&&!subscription.isUnsubscribed())
            subscription.unsubscribe();
        subscription = RetrofitMethods.getInstance().getMyTextReadLog(new RefreshSubscriber<ArrayList<TextChildUnit>>(mSrLayout) {
            @Override
            public void onNext(ArrayList<TextChildUnit> videoDetailEntities) {
                if(mSrLayout==null)
                    return;
                // A null or empty page sets isLoadData to false, which blocks onLoadMore until a
                // later non-empty response.
                isLoadData = videoDetailEntities!=null&&videoDetailEntities.size()>0;
                if (isLoadData){
                    myReadAdapter.bindData(isRefresh, videoDetailEntities);
                    // A batch of 20 or more items sets state 2, and fewer sets state 1. For
                    // example, 20 items give 2 and 19 give 1.
                    if(videoDetailEntities.size()>19){
                        myReadAdapter.setState(2, true);
                    }else {
                        myReadAdapter.setState(1, true);
                    }
                }else
                    myReadAdapter.setState(1, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(mSrLayout==null)
                    return;
                mSrLayout.onComplete();
                myReadAdapter.setState(7, true);
            }
        }, pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind keeps a late response from reaching views that are about to
        // be cleared.
        if(subscription!=null&&!subscription.isUnsubscribed())
            subscription.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int Position) {
        // A published item opens the user home page by its id, and an unpublished one passes the
        // whole item to the result screen. A null item is ignored.
        TextChildUnit textChildUnit = myReadAdapter.getItem(Position);
        if(textChildUnit!=null) {
            if(type==0){
                ReadAloudUserHomeActivity.launch(getActivity(),textChildUnit.id);
            }else if(type==1){
                ReadAloudResultActivity.launch(getActivity(),textChildUnit);
            }
        }
    }
}
