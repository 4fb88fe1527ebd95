/*
 * Shows a class's scholarship ranking as a single, non-paged list. The adapter and the request are
 * set up in onCreateView. Each response replaces the whole list, and refresh(classNum) repeats the
 * request for a new class. A row shows its 1-based rank from the adapter position, an avatar, a
 * name and a coin count.
 */
package com.evbedor.baby.ui.class_.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.class_.IRefresh;
import com.evbedor.baby.ui.class_.entity.ScholarshipEntity;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ScholarshipListFragment extends BaseFragment implements IRefresh {

    public static ScholarshipListFragment getInstance(String classNum) {
        ScholarshipListFragment fragment = new ScholarshipListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classNum", classNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.rcv_scholarship)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    View layoutNoData;
    Unbinder unbinder;

    private View view;
    private String classNum;
    private ScholarshipAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            classNum = arguments.getString("classNum", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class_scholarship_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The recycler is configured and the first request sent as soon as the views are bound,
        // before the view is returned.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new ScholarshipAdapter();
        mRecyclerView.setAdapter(adapter);
        getData();
        return view;
    }

    @Override
    public void refresh(String classNum) {
        this.classNum = classNum;
        // layoutNoData is set only while the view is bound and adapter only after onCreateView, so
        // this guard skips refreshes outside that window. classNum is still stored.
        if (null != layoutNoData && adapter != null) {
            getData();
        }
    }

    public void getData() {
        RetrofitMethods.getInstance().classScholarshipRanking(new ProgressSubscriber<ArrayList<ScholarshipEntity>>() {

            @Override
            public void onNext(ArrayList<ScholarshipEntity> entities) {
                // The response can arrive after onDestroyView has cleared the bindings; in that
                // case it is dropped.
                if (layoutNoData == null) {
                    return;
                }
                if (entities != null) {
                    // Always replaces the rows. A null response leaves the previous ranking shown.
                    adapter.bindData(true, entities);
                }
                // The empty view shows only when the adapter holds no rows at all.
                layoutNoData.setVisibility(adapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                // Adds nothing to the ProgressSubscriber error handling; the list keeps whatever
                // it showed before.
                super.onError(e);
            }
        }, classNum);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    /**
     * Inner, non-static class, so each adapter keeps a reference to its fragment.
     */
    class ScholarshipAdapter extends BaseArrayRecyclerAdapter<ScholarshipEntity> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_class_scholarship;
        }

        @Override
        public void onBindHolder(ViewHolder holder, ScholarshipEntity entity, int position) {
            TextView tvIndex = (TextView) holder.obtainView(R.id.tv_index);
            RoundedImageView ivAvatar = (RoundedImageView) holder.obtainView(R.id.iv_avatar);
            TextView tvName = (TextView) holder.obtainView(R.id.tv_name);
            TextView tvScholarship = (TextView) holder.obtainView(R.id.tv_scholarship);

            // The rank comes from the position, so position 0 shows "1"; the list order decides
            // the ranking.
            tvIndex.setText("" + (position + 1));
            Images.getInstance().displayHeader(entity.ico, ivAvatar);
            tvName.setText(entity.real_name);
            tvScholarship.setText("" + entity.goldcoin_num);
        }
    }
}
