/*
 * Shows one user's picture-book reading records as a paged, pull-to-refresh list, loaded through
 * getPBookReadlog and filtered by an int type set from outside. Every load goes through getData: a
 * refresh resets pageIndex to 1, and a load-more advances it first and steps it back on failure,
 * with any request still running cancelled before a new one starts. Swipe-to-delete, row taps and
 * the release button lead to the server delete, RecordManager draft checks, the detail activities
 * and ShareManager. The fragment stays registered with EventBus from onCreate to onDestroy, so a
 * RecordCallback that arrives while it is visible reports the publish result, and a success
 * reloads from page one.
 */
package com.evbedor.baby.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.constant.PBookRecord;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.dialog.ShareManager;
import com.evbedor.baby.entity.AppShareEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.ItemManager;
import com.evbedor.baby.ui.picturebook.activity.PicDeaconDetailActivity;
import com.evbedor.baby.ui.picturebook.activity.PicRecordDetailActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.ui.picturebook.msg.RecordCallback;
import com.evbedor.baby.ui.picturebook.record.RecordManager;
import com.evbedor.baby.ui.user.adapter.PBookRecordAdapter;
import com.evbedor.baby.ui.user.adapter.RecordType;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class PBookRecordListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    Unbinder unbinder;
    @BindView(R.id.sr_layout)
    RecyclerRefreshLayout mSrLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView mRecyclerView;
    private PBookRecordAdapter recordAdapter;
    /**
     * Chooses the request method through recordType.requestMethod; onCreate restores it from the
     * ordinal stored in the arguments.
     */
    private RecordType recordType;
    private String userId;
    /**
     * One-based page number sent with each request.
     */
    private int pageIndex = 1;
    /**
     * Set to false when a page comes back null or empty, after which onLoadMore does nothing until
     * a later non-empty result sets it true again.
     */
    private boolean isLoadData = true;
    /**
     * Filter value passed unchanged to the request; it starts at 0 and only changes through
     * setType.
     */
    public int type;

    /**
     * The enum is stored as its ordinal, so the order of the RecordType constants must stay the
     * same between writing and reading it in onCreate.
     */
    public static PBookRecordListFragment getInstance(RecordType recordType, String uid) {
        PBookRecordListFragment recordListFragment = new PBookRecordListFragment();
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
            // Bundle.getInt returns 0 for a missing key, so arguments without "RecordType" select
            // the first RecordType constant.
            recordType = RecordType.values()[args.getInt("RecordType")];
        }
        // Delivery is tied to the fragment's whole lifetime rather than its view, which is why
        // onEvent checks isVisible before doing anything.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Set when the release button is tapped, so that a later success event can delete that book's
     * locally stored sentences.
     */
    private PictureBookList currentPictureBook;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordCallback recordCallback) {
        // Events that arrive while the fragment is hidden are dropped entirely: no toast and no
        // reload.
        if (!isVisible()) return;
        switch (recordCallback.type) {
            // Type 1 clears the stored sentences for the book last released (if any) and refreshes
            // from page 1; type 2 only shows a toast; other types are ignored.
            case 1:
                if(currentPictureBook != null){
                    RecordManager.getInstance().deleteSentenceByBookId(currentPictureBook.bookId);
                }
                showToast("发布成功");
                getData(true);
                break;
            case 2:
                showToast("发布失败");
                break;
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

        // The adapter is told whether the listed user is the signed-in user; Objects.equals treats
        // two nulls as equal and does not throw on null.
        recordAdapter = new PBookRecordAdapter(context, Objects.equals(userId, RetrofitMethods.getInstance().userId));

        // Every row gets a single right-swipe item: full height, 70dp wide, red, with the delete
        // icon.
        mRecyclerView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setImage(R.drawable.history_delete);
            deleteItem.setBackgroundColor(Color.RED);
            deleteItem.setWidth(DensityUtil.dip2px(getContext(), 70));
            swipeRightMenu.addMenuItem(deleteItem);
        });
        // The menu is closed first, and the record is deleted only when the positive button is
        // pressed, using the position captured when the menu item was clicked.
        mRecyclerView.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            new AlertDialog(getActivity()).builder().setTitle("温馨提示").setMsg("您确定要删除该条学习记录吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteRecord(recordAdapter.getItem(adapterPosition), adapterPosition);
                        }
                    }).show();
        });

        mRecyclerView.setAdapter(recordAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommTrans10Divider(getActivity(), false));

        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Once a page has come back empty, later load-more gestures are ignored until a
                // refresh brings data again.
                if (!isLoadData) return;
                // Only the signed-in user's own list pages past the first; for anyone else the
                // adapter is put straight into state 1, the same state onNext uses when no data
                // comes back.
                if (Objects.equals(userId, RetrofitMethods.getInstance().userId)) {
                    // The page number is advanced before the request. getData(false) keeps it
                    // (a failed request steps it back), while getData(true) resets it to 1.
                    pageIndex += 1;
                    getData(false);
                    recordAdapter.setState(8, true);
                } else {
                    recordAdapter.setState(1, true);
                }
            }
        });
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        // Initial load; setRefreshing in onStart shows the spinner.
        getData(true);
    }

    /**
     * Does nothing before the adapter exists or while it is empty; otherwise it has ItemManager
     * check the download state of the current rows asynchronously and redraws the whole list on
     * each onNext.
     */
    private void refreshDownloadStatus() {
        if (recordAdapter == null || recordAdapter.getCount() == 0) return;
        ItemManager.getInstance().simpleCheckDownloadStatusAsync(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                recordAdapter.notifyDataSetChanged();
            }
        }, recordAdapter.getData());
    }

    /**
     * Choosing the same filter again is a no-op; a new value reloads from page 1. For example,
     * picking filter 2 twice sends only one request.
     */
    public void setType(int type) {
        if (this.type == type) return;
        this.type = type;
        getData(true);
    }

    private Subscription subscription;

    /**
     * Returns at once while mSrLayout is null, which is the case before the view is bound and
     * after unbind clears it.
     */
    private void getData(final boolean isRefresh) {
        if (mSrLayout == null) return;
        if (isRefresh) {
            pageIndex = 1;
        }
        // Cancelling the running request keeps an older response, such as one for the previous
        // filter, from landing after the newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // pageIndex and type are read when getData runs, so they must be set before the call;
        // onLoadMore and setType do that.
        subscription = RetrofitMethods.getInstance().getPBookReadlog(new RetrofitSubscriber<ArrayList<PictureBookList>>() {
            @Override
            public void onStart() {
                // Only refreshes show the spinner; load-more progress is shown through the adapter
                // state.
                if (isRefresh) {
                    mSrLayout.setRefreshing(true);
                }
            }

            @Override
            public void onNext(ArrayList<PictureBookList> result) {
                mSrLayout.onComplete();
                // A null or empty page also blocks further load-more; on a refresh the result is
                // still passed to bindData with isRefresh true before the adapter enters state 1.
                isLoadData = result != null && !result.isEmpty();
                if (isLoadData) {
                    recordAdapter.bindData(isRefresh, result);
                    // Download status is checked again after each non-empty page so the new rows
                    // show it.
                    refreshDownloadStatus();
                } else {
                    if (isRefresh) {
                        recordAdapter.bindData(true, result);
                    }
                    recordAdapter.setState(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a failed load-more undoes the page increment, so the next attempt asks for
                // the same page again; a refresh is already at 1.
                if (!isRefresh) {
                    pageIndex -= 1;
                }
                mSrLayout.onComplete();
                recordAdapter.setState(7, true);
            }
        }, recordType.requestMethod, userId, type, pageIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops callbacks from reaching mSrLayout after ButterKnife has
        // cleared it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        PictureBookList pictureBookList = recordAdapter.getItem(position);
        // A tap on the whole row opens only published records (publish == 1); all others are
        // ignored here.
        if (pictureBookList != null && pictureBookList.publish == 1) {
            PicDeaconDetailActivity.launch(getActivity(), pictureBookList, pictureBookList.id);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, final int position) {
        final PictureBookList recordEntity = recordAdapter.getItem(position);
        switch (view.getId()) {
            // The draft check finishes before the record screen opens; the getActivity check
            // covers a callback that arrives after the fragment has been detached.
            case R.id.go_study:
                RecordManager.getInstance().checkRecordDraft(recordEntity.bookId, new RecordManager.CheckDraft() {
                    @Override
                    public void onComplete() {
                        if (getActivity() == null) return;
                        PicRecordDetailActivity.launch(getActivity(), recordEntity);
                    }
                });
                break;
            case R.id.root_layout:
                // Published records open the published detail. Unpublished ones with complete == 0
                // open the record screen as go_study does, and other unpublished ones open it with
                // -1 and "".
                if (recordEntity.publish == 1) {
                    PicDeaconDetailActivity.launch(getActivity(), recordEntity, recordEntity.id);
                } else {
                    if (recordEntity.complete == 0) {
                        RecordManager.getInstance().checkRecordDraft(recordEntity.bookId, new RecordManager.CheckDraft() {
                            @Override
                            public void onComplete() {
                                if (getActivity() == null) return;
                                PicRecordDetailActivity.launch(getActivity(), recordEntity);
                            }
                        });
                    } else {
                        RecordManager.getInstance().checkRecordDraft(recordEntity.bookId, new RecordManager.CheckDraft() {
                            @Override
                            public void onComplete() {
                                if (getActivity() == null) return;
                                PicRecordDetailActivity.launch(getActivity(), recordEntity, -1, "");
                            }
                        });
                    }
                }
                break;
            case R.id.release_btn:
                // Remembered for onEvent, which clears this book's stored sentences when the
                // publish succeeds.
                currentPictureBook = recordEntity;
                goRelease(recordEntity.titleCn, recordEntity.id, recordEntity.score, recordEntity.icon);
                break;
        }
    }

    /**
     * The row is removed only when the server confirms the delete, and an exception from
     * removeItem is caught and printed.
     */
    private void deleteRecord(PictureBookList recordEntity, final int position) {
        RetrofitMethods.getInstance().deleteRecordInfo(new RetrofitSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                showToast("删除记录成功");
                try {
                    recordAdapter.removeItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, recordEntity.id);
        // Local sentences of an unpublished record are deleted as soon as the request has been
        // issued, without waiting for the server result.
        if (recordEntity.publish == 0) {
            RecordManager.getInstance().deleteSentenceByBookId(recordEntity.bookId, new SimpleSubscriber<Object>() {
                @Override
                public void onCompleted() {

                }
            });
        }
    }


    /**
     * Builds the picture-book record share entity and shares it straight to
     * SHARE_MEDIA.WEIXIN_CIRCLE, passing 4 and the record id on to ShareManager.
     */
    private void goRelease(String recordName, int recordId, int score, String icon) {
        PBookRecord.getInstance().getPBookRecordCount();
        AppShareEntity shareEntity = AppShareEntity.getHuibenRecordShare(recordName, recordId, score, icon);
        ShareManager.shareSingle(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareEntity, 4, Integer.valueOf(recordId));
    }
}
