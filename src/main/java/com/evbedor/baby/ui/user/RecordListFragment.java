/*
 * Shows one user's course reading records as a paged, pull-to-refresh list, loaded through
 * getBookreadlog. A refresh resets pageIndex to 1 and cancels the running request; a load-more
 * advances the page and steps it back on error. Only for the SyncTest type on the user's own
 * records are rows clickable and missing download info filled in from the local database. A click
 * opens the sync test result screen for that record's unit.
 */
package com.evbedor.baby.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.BookDownloadDbAdapter;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestResultActivity;
import com.evbedor.baby.ui.user.adapter.RecordAdapter;
import com.evbedor.baby.ui.user.adapter.RecordType;
import com.evbedor.baby.ui.user.entity.RecordEntity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    Unbinder unbinder;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RecordAdapter recordAdapter;
    private RecordType recordType;
    private String userId;
    private int pageIndex = 1;
    private boolean isLoadData = true;

    public static RecordListFragment getInstance(RecordType recordType, String uid) {
        RecordListFragment recordListFragment = new RecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", uid);
        bundle.putInt("RecordType", recordType.ordinal());
        recordListFragment.setArguments(bundle);
        return recordListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
            // Restores the type from its stored ordinal; a missing key gives 0 and so the first
            // constant.
            recordType = RecordType.values()[args.getInt("RecordType")];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_record_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Prefixing "" makes a null userId compare as the text "null" instead of being passed as
        // null.
        recordAdapter = new RecordAdapter(recordType, RetrofitMethods.getInstance().userId.equals("" + userId));
        mRecyclerView.setAdapter(recordAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(getActivity(), false));

        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The owner's list asks for the next page on every load-more; other users' lists
                // stay on page one and only get adapter state 1.
                if (Objects.equals(userId, RetrofitMethods.getInstance().userId)) {
                    pageIndex += 1;
                    getData(false);
                    recordAdapter.setState(8, true);
                } else {
                    recordAdapter.setState(1, true);
                }
            }
        });
        getData(true);
        // Item clicks are wired only for the user's own SyncTest records, so other lists produce
        // no click.
        if (recordType == RecordType.SyncTest && recordAdapter.isSelf) {
            recordAdapter.setOnItemClickListener(this);
        }
    }

    private Subscription subscription;

    private void getData(final boolean isRefresh) {
        // Returns at once while no view is bound, since mSrLayout is null then.
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancelling here keeps a slower, older response from overwriting a newer page.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = RetrofitMethods.getInstance().getBookreadlog(new RetrofitSubscriber<ArrayList<RecordEntity>>() {
            @Override
            public void onStart() {
                if (isRefresh) {
                    mSrLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(ArrayList<RecordEntity> result) {
                mSrLayout.onComplete();
                // An empty or null page binds nothing, even on a refresh; it only sets adapter
                // state 1.
                isLoadData = result != null && result.size() > 0;
                if (isLoadData) {
                    recordAdapter.bindData(isRefresh, result);
                    updateDownloadStatus();
                } else {
                    recordAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Example: a failed request for page 4 sets pageIndex back to 3, so the next
                // load-more asks for page 4 again.
                if (!isRefresh) {
                    pageIndex -= 1;
                }
                mSrLayout.onComplete();
                recordAdapter.setState(7, true);
            }
        }, recordType.requestMethod, userId, pageIndex);
    }

    /**
     * For each loaded record, fills in bookEntities from BookDownloadDbAdapter when no entry with
     * a download_url is held for its book_id. The work runs on a computation thread, and the
     * subscriber gets no items and asks for no redraw, so the entries are used later, when
     * onItemClick reads them.
     */
    private void updateDownloadStatus() {
        if (recordType == RecordType.SyncTest && recordAdapter.isSelf && recordAdapter.dataList.size() != 0) {
            Observable.unsafeCreate(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    for (RecordEntity list : recordAdapter.dataList) {
                        // Example: for book_id 12 with no entry or an empty download_url, the
                        // database is queried, and its row is stored only if it has a non-empty
                        // download_url.
                        CourseBook book = recordAdapter.bookEntities.get(list.book_id);
                        if (book == null || TextUtils.isEmpty(book.download_url)) {
                            CourseBook book2 = BookDownloadDbAdapter.getInstance().getDownloadInfo(list.book_id);
                            if (book2 != null && !TextUtils.isEmpty(book2.download_url)) {
                                recordAdapter.bookEntities.append(list.book_id, book2);
                            }
                        }
                    }
                }
            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops callbacks from touching views that ButterKnife has
        // cleared.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        RecordEntity item = recordAdapter.getItem(position);
        // The book is null when no entry has been gathered for this book_id; it is passed to the
        // result screen as it is.
        CourseBook book = recordAdapter.bookEntities.get(item.book_id);
        UnitEntity unitEntity = new UnitEntity();
        unitEntity.title = item.three_unit_name;
        unitEntity.first_topId = item.top_unit_id;
        unitEntity.id = item.three_unit_id;
        unitEntity.three_unit_id = item.three_unit_id;
        unitEntity.three_unit_name = item.three_unit_name;
        unitEntity.bookId = item.book_id;
        // exam_type 2 becomes is_unit 0 and any other value is copied, e.g. 1 stays 1, while
        // launch still receives the original exam_type.
        unitEntity.is_unit = item.exam_type == 2 ? 0 : item.exam_type;
        SyncTestResultActivity.launch(getActivity(), book, unitEntity, item.exam_type, item.log_id);
    }
}
