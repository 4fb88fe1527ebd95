/*
 * Shows a paged list of activity entries for one class, whose id comes from the fragment arguments
 * and can be changed later through refresh. getData asks RetrofitMethods for page pageIndex, then
 * either replaces the adapter rows (page 1) or appends to them. Pull-to-refresh and refresh reset
 * pageIndex to 1. Load-more only fires while the last page was full. The callbacks share classNum,
 * pageIndex and isLoadData, so a request always uses the values current when it is sent. Tapping a
 * row opens a screen chosen by the entry's mode.
 */
package com.evbedor.baby.ui.class_.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.GuideIndexEntity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity;
import com.evbedor.baby.ui.book.readingtrain.ReadTrainHomeListActivity2;
import com.evbedor.baby.ui.class_.IRefresh;
import com.evbedor.baby.ui.class_.entity.DynamicEntity;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.phonetic.PhoneticHomeListActivity;
import com.evbedor.baby.utils.TimeUtils;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class DynamicListFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, IRefresh {

    /**
     * Factory that stores the class id under the "classNum" key, which onCreate reads back.
     */
    public static DynamicListFragment getInstance(String classNum) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classNum", classNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @BindView(R.id.layout_no_data)
    View layoutNoData;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;

    private View view;
    private String classNum;
    /**
     * 1-based page to request next; it only advances after a full page arrives.
     */
    private int pageIndex = 1;
    /**
     * True while the last response held exactly 20 entries, meaning another page may exist;
     * onLoadMore checks it.
     */
    private boolean isLoadData = true;
    private DynamicAdapter dynamicAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            classNum = arguments.getString("classNum", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_class_dynamic_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSrLayout.setSuperRefreshLayoutListener(this);
        dynamicAdapter = new DynamicAdapter();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(this);
        // The first load runs only once the adapter exists, because onNext writes into
        // dynamicAdapter.
        getData();
    }


    @Override
    public void refresh(String classNum) {
        this.classNum = classNum;
        pageIndex = 1;
        // refresh may arrive before onActivityCreated or after the views are unbound. The new
        // classNum is stored anyway, so the first getData uses it.
        if (dynamicAdapter != null && null != layoutNoData)
            getData();
    }

    /**
     * Results arrive asynchronously, so the view-bound fields may already be null when onNext or
     * onError runs; this is why each view is null-checked.
     */
    public void getData() {
        RetrofitMethods.getInstance().classDynamicList(new RefreshSubscriber<ArrayList<DynamicEntity>>(mSrLayout) {

            @Override
            public void onNext(ArrayList<DynamicEntity> entities) {
                if (null != mSrLayout)
                    mSrLayout.onComplete();
                if (entities != null) {
                    // A response for page 1 replaces the rows; any later page is appended.
                    dynamicAdapter.bindData(pageIndex == 1, entities);
                    // With 20 entries, pageIndex moves from 1 to 2 and the adapter gets state 8.
                    // With 15 entries, pageIndex stays, the state is 1 and onLoadMore stops
                    // requesting.
                    isLoadData = entities.size() == 20;
                    if (isLoadData) {
                        pageIndex++;
                        dynamicAdapter.setState(8, true);
                    } else {
                        dynamicAdapter.setState(1, true);
                    }
                }
                // The empty view depends on what the adapter holds, not on this response, so an
                // empty later page keeps the earlier rows visible.
                if (null != layoutNoData)
                    layoutNoData.setVisibility(dynamicAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != mSrLayout)
                    mSrLayout.onComplete();
                // pageIndex is left unchanged, so the next load-more or refresh asks for the same
                // page again.
                dynamicAdapter.setState(7, true);
            }
        }, classNum, pageIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields, which is why the async callbacks must check them for
        // null.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefreshing() {
        // Going back to page 1 makes onNext replace the rows instead of appending to them.
        pageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Once a short page has arrived, further scroll-to-bottom events send no request until a
        // refresh resets the flag.
        if (isLoadData) {
            getData();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        DynamicEntity item = dynamicAdapter.getItem(position);
        // Mode 30 and mode 31 open fixed list screens. Every other mode opens the module home for
        // the entry's own book and unit.
        switch (item.mode) {
            case 30:
                PhoneticHomeListActivity.launch(getActivity());
                break;
            case 31: {
                int level = GradleConfigManager.getInstance().getUserLevel();
                // Users below level 7 get the first reading-training list screen; level 7 and
                // above get the second. Both receive the level and a 0 argument.
                if (level < 7) {
                    ReadTrainHomeListActivity.launch(getActivity(), level, 0);
                } else {
                    ReadTrainHomeListActivity2.launch(getActivity(), level, 0);
                }
            }
            break;
            default:
                // Builds only the fields the module screen is given here: the course id, plus the
                // book id, unit id and title.
                CourseBook courseBook = new CourseBook();
                courseBook.course_id = item.book_id;

                GuideIndexEntity.UnitListBean unitListBean = new GuideIndexEntity.UnitListBean();
                unitListBean.bookId = item.book_id;
                unitListBean.unitTopId = item.unit_top_id;
                unitListBean.title = item.title;
                ModuleHomeActivity.launch(getActivity(), courseBook, unitListBean);
                break;
        }
    }

    /**
     * Static nested adapter, so it holds no reference to the fragment; every row uses one layout.
     */
    static class DynamicAdapter extends BaseArrayRecyclerAdapter<DynamicEntity> {

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_class_dynamic;
        }

        @Override
        public void onBindHolder(ViewHolder holder, DynamicEntity entity, int position) {
            ImageView ivAvatar = (ImageView) holder.obtainView(R.id.iv_avatar);
            TextView tvName = (TextView) holder.obtainView(R.id.tv_name);
            TextView tvJoinDate = (TextView) holder.obtainView(R.id.tv_join_date);
            TextView tvDynamic = (TextView) holder.obtainView(R.id.tv_dynamic);
            TextView tvUnit = (TextView) holder.obtainView(R.id.tv_unit);
            TextView tvBook = (TextView) holder.obtainView(R.id.tv_book);

            ImageView ivFlower1 = (ImageView) holder.obtainView(R.id.iv_flower1);
            ImageView ivFlower2 = (ImageView) holder.obtainView(R.id.iv_flower2);
            ImageView ivFlower3 = (ImageView) holder.obtainView(R.id.iv_flower3);
            if (entity != null) {
                Images.getInstance().displayHeader(entity.ico, ivAvatar);
                tvName.setText(entity.real_name);
                // dateline is treated as seconds. Multiplying by the long 1000L converts it to
                // milliseconds in long arithmetic, so large values do not overflow int. For
                // example, 1,000 becomes 1,000,000.
                tvJoinDate.setText(TimeUtils.getDisplayTime(entity.dateline * 1000L));
                tvDynamic.setText(entity.guide_title);
                tvUnit.setText(entity.title);
                // The book label is the type name and short course name joined with no separator.
                tvBook.setText(entity.type_name + entity.course_short_name);
                // The score maps to selected flowers: below 60 gives none, 60–74 gives one, 75–89
                // gives two, 90 and above gives three. A point of 80 fails the first two tests and
                // lands in the third branch, giving two.
                if (entity.point < 60) {
                    ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                    ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                    ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                } else if (entity.point <= 74) {
                    ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                    ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                    ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                } else if (entity.point <= 89) {
                    ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                    ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                    ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_unsel);
                } else {
                    ivFlower1.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                    ivFlower2.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                    ivFlower3.setImageResource(R.drawable.svg_ic_dictation_flower_sel);
                }
            }
        }
    }
}
