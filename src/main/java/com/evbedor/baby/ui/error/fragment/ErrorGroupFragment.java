/*
 * Shows the error-book categories for one subject as an expandable list of groups and children
 * that can be refreshed by pulling. getInstance stores subjectType in the arguments and onCreate
 * reads it back. onActivityCreated loads once and then reloads on each pull. getData asks
 * RetrofitMethods for the categories, turns each ErrorExpandEntity into an ExpandGenre, and hands
 * the result to onNext. onNext either shows the empty view or installs a new ErrorGroupAdapter
 * whose group and child taps open ErrorListActivity. The unbinder field works as a views-alive
 * flag: it is set in onCreateView, cleared in onDestroyView, and checked before a request is made
 * and again when its result arrives.
 */
package com.evbedor.baby.ui.error.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RefreshSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListActivity;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.ErrorGroupAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ErrorExpandEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ExpandGenre;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ErrorGroupFragment extends BaseFragment {
    /**
     * Subject filter sent with the request and with every ErrorListActivity launch. It stays 0
     * when the fragment has no arguments.
     */
    public int subjectType;
    private ErrorGroupAdapter errorGroupAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.no_data)
    View no_data;

    /**
     * Non-null only between onCreateView and onDestroyView; getData and onNext test it to know
     * whether the bound views may be touched.
     */
    Unbinder unbinder;

    /**
     * The "subjectType" key must match the one read in onCreate.
     */
    public static ErrorGroupFragment getInstance(int subjectType) {
        final Bundle args = new Bundle();
        args.putInt("subjectType", subjectType);
        final ErrorGroupFragment fragment = new ErrorGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // getInt with no default gives 0 when the key is absent.
            subjectType = args.getInt("subjectType");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_error_group_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs before the listener is registered; after that, each pull calls
        // getData again.
        getData();
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            // Left empty because the whole category list comes back from one request, so there is
            // nothing to page.
            @Override
            public void onLoadMore() {

            }
        });
    }


    //获取错题本分类列表
    public void getData() {
        // Returns when the views are not bound, so no request is sent after onDestroyView.
        if (unbinder == null) {
            return;
        }
        // The first argument maps the server entities to ExpandGenre groups before onNext receives
        // them.
        RetrofitMethods.getInstance().getErrorCatIdList(new Func1<List<ErrorExpandEntity>, List<ExpandGenre>>() {
                    @Override
                    public List<ExpandGenre> call(List<ErrorExpandEntity> errorExpandEntities) {
                        // A null or empty response maps to a new empty list, so this mapping
                        // itself never returns null.
                        if (null != errorExpandEntities && 0 != errorExpandEntities.size()) {
                            final List<ExpandGenre> expandGenres = new ArrayList<>();
                            for (ErrorExpandEntity expandEntity : errorExpandEntities) {
                                // sortname becomes the group title and list becomes its children;
                                // id and total are copied afterwards because the constructor takes
                                // only the title and children.
                                ExpandGenre expandGenre = new ExpandGenre(expandEntity.sortname, expandEntity.list);
                                expandGenre.id = expandEntity.id;
                                expandGenre.total = expandEntity.total;
                                expandGenres.add(expandGenre);
                            }
                            return expandGenres;
                        } else {
                            return new ArrayList<>();
                        }
                    }
                }, new RefreshSubscriber<List<ExpandGenre>>(mSrLayout) {
                    // The RefreshSubscriber is built around mSrLayout, the same layout whose pull
                    // triggers this load.
                    @Override
                    public void onNext(List<ExpandGenre> expandGenres) {
                        // The response can arrive after onDestroyView; returning here keeps
                        // unbound views from being touched.
                        if (unbinder == null) {
                            return;
                        }
                        // On an empty result only no_data is shown, and any adapter already set on
                        // the RecyclerView is left in place.
                        if (expandGenres == null || 0 == expandGenres.size()) {
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            no_data.setVisibility(View.GONE);
                            // Each successful load builds a new adapter and sets it, rather than
                            // updating the old one.
                            errorGroupAdapter = new ErrorGroupAdapter(expandGenres);
                            //绑定分组和子项的点击事件
                            errorGroupAdapter.setOnItemClickListener((parentView, parentIndex, r) -> {
                                // Group taps pass the group title and the category id plus a
                                // trailing 1.
                                if (r instanceof ExpandGenre) {
                                    ErrorListActivity.launch(getActivity(), subjectType, r.getTitle(), ((ExpandGenre) r).id, 1);
                                }
                            });

                            // Child taps pass the child's own sortname and id, using the launch
                            // overload without the trailing argument.
                            errorGroupAdapter.setOnItemClickListener((childView, flatPosition, groupIndex, childPosition, childObject) -> {
                                if (childObject instanceof ErrorExpandEntity.ErrorChildEntity) {
                                    ErrorListActivity.launch(getActivity(), subjectType, ((ErrorExpandEntity.ErrorChildEntity) childObject).sortname, ((ErrorExpandEntity.ErrorChildEntity) childObject).id);
                                }
                            });
                            mRecyclerView.setAdapter(errorGroupAdapter);
                        }
                    }
                }
                , subjectType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after unbinding makes a pending getData or onNext return early.
        unbinder.unbind();
        unbinder = null;
    }
}
