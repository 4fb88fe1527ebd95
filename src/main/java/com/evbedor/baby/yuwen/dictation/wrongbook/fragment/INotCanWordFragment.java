/*
 * Shows the words the child cannot yet write, fetched as list type 0 with the same page, refresh
 * and load-more flow as the can-write list. It adds a selection mode: the host shows the bottom
 * bar through setBottomViewState, which switches the adapter to edit mode. The adapter reports
 * each tick through selectItem, which keeps selectBeans and the select-all box in step, and the
 * review button launches practice with those words. Select-all and hiding the bar both clear
 * selectBeans before telling the adapter to change every item.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.dictation.wrongbook.PracticeErrorWordsActivity;
import com.evbedor.baby.yuwen.dictation.wrongbook.WrongWordsDetailActivity;
import com.evbedor.baby.yuwen.dictation.wrongbook.adapter.WrongWordAdapter;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明：不会写的汉字
 */
public class INotCanWordFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener
        , WrongWordAdapter.ItemSelectListener {
    private static final int ERROR_TYPE = 0;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout srLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    WrongWordAdapter mAdapter;
    Unbinder bind;
    @BindView(R.id.tv_select_all)
    CheckedTextView tvSelectAll;
    @BindView(R.id.iv_review)
    TextView ivReview;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private int pageIndex = 1;
    /**
     * Words picked for review. Duplicates are kept out by equals, which compares wid only.
     */
    List<YuWenErrorWordEntity.WordsListBean> selectBeans = new ArrayList<>();


    public INotCanWordFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_i_not_can_words, container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initNetData(true);
    }

    /**
     * Same flow as the can-write list: a refresh replaces the adapter data, load more appends, and
     * a null or empty reply only clears the data when refreshing.
     */
    private void initNetData(boolean isRefresh) {
        RetrofitMethods.getInstance().getYuWenErrorListData(new ProgressSubscriber<List<YuWenErrorWordEntity>>() {
            @Override
            public void onNext(List<YuWenErrorWordEntity> errorWordEntities) {
                if (srLayout != null) {
                    srLayout.onComplete();
                }
                if (errorWordEntities == null || errorWordEntities.size() == 0) {
                    if (isRefresh) {
                        // 此处需要清除数据
                        mAdapter.clearData();

                    }
                    mAdapter.setState(1, true);
                    return;
                }
                mAdapter.bindData(isRefresh, influteData(errorWordEntities));
                // Exactly 20 groups passes state 2 and fewer passes 1, so 20 gives 2 and 8 gives
                // 1.
                mAdapter.setState(20 == errorWordEntities.size() ? 2 : 1, true);
            }
        }, ERROR_TYPE, pageIndex);
    }

    private List<YuWenErrorWordEntity> influteData(List<YuWenErrorWordEntity> errorWordEntities) {
        for (YuWenErrorWordEntity enty : errorWordEntities) {
            for (YuWenErrorWordEntity.WordsListBean bean : enty.words_list) {
                bean.two_unit_id = enty.two_unit_id;
                bean.two_unit_name = enty.two_unit_name;
            }
        }
        return errorWordEntities;
    }


    private void initView() {
        // Both the layout manager and the adapter need the activity as context, so nothing is set
        // up without one.
        if (getActivity() == null) {
            return;
        }
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WrongWordAdapter(getActivity(), 111);
        rvContent.setAdapter(mAdapter);
        mAdapter.setItemSelectListener(this);
        srLayout.setSuperRefreshLayoutListener(this);

    }

    @OnClick({R.id.tv_select_all, R.id.iv_review})
    void onViewClick(View view) {
        switch (view.getId()) {

            // 全选
            case R.id.tv_select_all:
                if (getActivity() == null) {
                    return;
                }
                // The box's checked state decides the toggle. An unchecked box becomes checked and
                // sends 1 to setAllSelect; a checked box turns back and sends 2.
                if (!tvSelectAll.isChecked()) {
                    tvSelectAll.setChecked(true);
                    tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_choice_sel, 0,
                            0, 0);
                    tvSelectAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.orange_light));
                    // The old selection is dropped before the adapter changes every item, so
                    // entries from before the toggle don't linger.
                    selectBeans.clear();
                    mAdapter.setAllSelect(1);

                    return;

                }
                tvSelectAll.setChecked(false);
                tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_choice_unsel, 0, 0
                        , 0);
                tvSelectAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_2));
                selectBeans.clear();
               mAdapter.setAllSelect(2);

                break;
            case R.id.iv_review:
                // Review needs at least one chosen word; with none, a short toast is shown and
                // nothing launches.
                if(selectBeans.size() == 0){
                    ToastUtils.showShortToast("请选择至少一个汉字");
                    return;
                }
                // Passes the chosen beans with request code 112, then asks a
                // WrongWordsDetailActivity host to reset its state.
                PracticeErrorWordsActivity.launch(getActivity(), selectBeans, 112);
                if(getActivity() instanceof WrongWordsDetailActivity){
                    ((WrongWordsDetailActivity) getActivity()).reSetState();
                }
                break;

            default:
                break;
        }
    }

    /**
     * visiable takes a View visibility constant. VISIBLE turns on the adapter's edit mode; GONE
     * turns it off, clears selectBeans and sends 2 to setAllSelect; INVISIBLE turns edit mode off
     * but keeps the selection.
     */
    public void setBottomViewState(int visiable) {
        rlBottom.setVisibility(visiable);
        if(mAdapter != null){
            mAdapter.setItemEdit(visiable == View.VISIBLE);
        }
        if(visiable == View.GONE){
            selectBeans.clear();
            if(mAdapter != null){
                mAdapter.setAllSelect(2);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }

    }


    @Override
    public void onRefreshing() {
        pageIndex = 1;
        initNetData(true);
    }

    @Override
    public void onLoadMore() {
        // Only a multiple of 20 items asks for the next page: 60 items requests page pageIndex+1,
        // while 59 does nothing.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() % 20 == 0) {
            pageIndex++;
            initNetData(false);
        }
    }

    @Override
    public void selectItem(boolean add, YuWenErrorWordEntity.WordsListBean item) {
        // A non-null add joins the list unless a bean with an equal wid is already there. A
        // non-null removal drops the first bean with that wid.
        if (add && item != null) {
             if (!selectBeans.contains(item)) {
                 selectBeans.add(item);
            }
        } else if(add == false && item !=  null){
            selectBeans.remove(item);
        }

        // Any deselect, even one with a null item, unticks select-all, since not every word is
        // chosen any more.
        if(add == false){
            tvSelectAll.setChecked(false);
            tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_choice_unsel, 0, 0
                    , 0);
            tvSelectAll.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_2));
        }
    }
}
