/*
 * Lists the downloaded picture books of one category, which arrives as a parcelable intent extra.
 * After the layout is bound, getData loads the category's downloaded books from the database,
 * fills the adapter, refreshes their download status, and asks the server for newer versions. Any
 * book with a newer version is marked, written back to the database, and queued for download
 * again. An edit mode lets the user check items, or check all of them, and delete them. Deletion
 * runs off the main thread, removes rows from the end backwards, and then posts a PDownloadMsg so
 * other screens can react.
 */
package com.evbedor.baby.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.PBookDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.download.adapter.DownloadedPItemAdapter;
import com.evbedor.baby.ui.download.msg.PDownloadMsg;
import com.evbedor.baby.ui.picturebook.PBookActivity;
import com.evbedor.baby.ui.picturebook.PBookDataManager;
import com.evbedor.baby.ui.picturebook.PBookListActivity;
import com.evbedor.baby.ui.picturebook.entity.PictureBookHContent;
import com.evbedor.baby.ui.picturebook.entity.PictureBookList;
import com.evbedor.baby.utils.ItemDecorationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadedPItemActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener{
    private PictureBookHContent catEntity;
    @BindView(R.id.title_content) TextView mTitleContent;
    @BindView(R.id.tv_total_count) TextView mTvTotalCount;
    @BindView(R.id.tv_download_count) TextView mTvDownloadCount;
    @BindView(R.id.tv_sort) TextView mTvSort;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.rl_delete_ctrl) RelativeLayout rlDeleteCtrl;
    @BindView(R.id.checkAll) CheckBox mCheckAll;
    @BindView(R.id.tv_delete) TextView mTvDelete;
    /**
     * A null item returns without starting the activity, so the normal path always has a
     * catEntity.
     */
    public static void launch(Context context,PictureBookHContent item){
        if(item==null){
            return;
        }
        Intent intent=new Intent(context,DownloadedPItemActivity.class);
        intent.putExtra("catEntity",item);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catEntity = getIntent().getParcelableExtra("catEntity");
        setContentView(R.layout.activity_download_p_item);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void updateVersion() {
        // The mapping function compares the server list against the books already in the adapter,
        // so it depends on getData having bound them first.
        RetrofitMethods.getInstance().getPBookDownloadListVersion(new Func1<VersionEntity, List<PictureBookList>>() {
            @Override
            public List<PictureBookList> call(VersionEntity result) {
                // A null or empty server list maps to null, and no book is touched.
                if(result==null||result.list == null||result.list.size() == 0){
                    return null;
                }
                List<PictureBookList> updates= new ArrayList<>();
                for(PictureBookList local:pItemAdapter.getData()){
                    for(PictureBookList webItem:result.list){
                        // Matches by bookId. The inner loop stops at the first match, so only one
                        // server entry per local book is compared.
                        if(webItem.bookId==local.bookId){
                            // Only a strictly higher server version triggers a re-download. For
                            // example, local 2 and server 3 updates the book, while equal versions
                            // leave it unchanged.
                            if(local.version<webItem.version){
                                local.version = webItem.version;
                                local.status = 8;
                                updates.add(local);
                                //更新数据库下载状态
                                PBookDownloadDbAdapter.getInstance().updateDownloadAppStatusOfId(local.bookId,
                                        8);
                                //更新数据库版本
                                PBookDownloadDbAdapter.getInstance().updateDownloadAppVersionById(local.bookId,
                                        local.version);
                                // The adapter item itself is changed and passed to the download
                                // manager, so the list on screen reflects the new version and
                                // status.
                                PDownLoadManager.getInstance().startDownload(local);
                            }
                            break;
                        }
                    }
                }
                return updates;
            }
        },new RetrofitSubscriber<List<PictureBookList>>() {
            // The result is unused; the work is done as side effects inside the mapping function.
            @Override public void onNext(List<PictureBookList> updates) {

            }
        },catEntity.catid);

    }

    private DownloadedPItemAdapter pItemAdapter;
    private void getData() {
        PBookDownloadDbAdapter.getInstance().getDownloadedByCatIdAsync(new ProgressSubscriber<ArrayList<PictureBookList>>(){
            @Override public void onNext(final ArrayList<PictureBookList> pictureBookLists) {
                // The rows are bound before the version check and the status check, since both
                // read pItemAdapter.getData().
                pItemAdapter.bindData(true,pictureBookLists);
                // The server version lookup is skipped when nothing is downloaded in this
                // category.
                if(pictureBookLists.size()>0){
                    updateVersion();
                }
                // Checks the download status of the bound items asynchronously, then redraws the
                // whole list.
                ItemManager.getInstance().simpleCheckDownloadStatusAsync(new SimpleSubscriber<Object>(){
                    @Override public void onNext(Object o) {
                        pItemAdapter.notifyDataSetChanged();
                    }
                },pItemAdapter.getData());

            }
        },catEntity.catid);
    }

    private void initView() {
        // Returns without creating the adapter if the category or the bound views are missing.
        if(catEntity==null||mTitleContent==null){
            return;
        }
        mTitleContent.setText(catEntity.title);
        mTvTotalCount.setText("共" + catEntity.count + "期");
        mTvDownloadCount.setText("(已下载" + catEntity.downloadCount + "期)");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        pItemAdapter = new DownloadedPItemAdapter();
        mRecyclerView.setAdapter(pItemAdapter);
        pItemAdapter.setOnItemClickListener(this);
        mCheckAll.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.title_goback,R.id.right_menu,R.id.tv_delete,R.id.tv_sort,R.id.delete_button}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback://返回
                finish();
                break;
            case R.id.right_menu://更多
                PBookListActivity.launch(this,catEntity);
                break;
            case R.id.tv_delete://编辑
                checkEditMode();
                break;
            case R.id.tv_sort://排序
                // Reverses the order of the list from getData and redraws it. A second tap
                // restores the original order.
                Collections.reverse(pItemAdapter.getData());
                pItemAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_button:
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        new AlertDialog(this).builder().setTitle("提示").setMsg("是否删除所选绘本")
                .setNegativeButton("",null)
                .setPositiveButton("",new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        deleteChecked();
                    }
                }).show();
    }

    private void deleteChecked() {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override public void call(Subscriber<? super Integer> subscriber) {
                // Walks from the last index down, so removing an emitted index never shifts items
                // not yet removed. For example, with rows 1 and 3 checked, 3 is emitted and
                // removed first, and row 1 stays at position 1.
                for (int index = pItemAdapter.getData().size() - 1; index >= 0; index--) {
                    PictureBookList item = pItemAdapter.getItem(index);
                    if (item.isCheck) {
                        // The stored book is deleted on the computation scheduler, while the row
                        // removal in onNext runs on the main thread.
                        ItemManager.getInstance().deletePBookInfo(item);
                        subscriber.onNext(index);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
            @Override public void onNext(Integer index) {
                pItemAdapter.removeItem(index);
            }

            @Override public void onCompleted() {
                // The list is still in edit mode here, so this call turns edit mode off and hides
                // the delete bar.
                checkEditMode();
                // The downloaded count shown in the header is recomputed from the rows that
                // remain.
                catEntity.downloadCount=pItemAdapter.getCount();
                mTvDownloadCount.setText("(已下载" + catEntity.downloadCount + "期)");
                EventBus.getDefault().post(PDownloadMsg.getInstance(0));
            }
        });
    }


    /**
     * Toggles edit mode. Entering it is refused when the list is empty, but leaving it is always
     * allowed.
     */
    private void checkEditMode() {
        if(pItemAdapter.isEditMode()){
            pItemAdapter.setEditMode(false);
            mTvDelete.setText("删除");
            rlDeleteCtrl.setVisibility(View.GONE);
        }else{
            if(pItemAdapter.getCount()==0){
                return;
            }
            pItemAdapter.setEditMode(true);
            mTvDelete.setText("取消");
            rlDeleteCtrl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // In edit mode a tap only flips the item's check flag. The "d" payload asks the adapter
        // for a partial rebind instead of a full one.
        if(pItemAdapter.isEditMode()){
            pItemAdapter.getItem(position).isCheck=!pItemAdapter.getItem(position).isCheck;
            adapter.notifyItemChanged(position,"d");
            return;
        }
        // Creates the shared PBookDataManager on first use. It is filled with this list only when
        // it reports that its lists need refreshing, and then the book is opened.
        if(PBookDataManager.instance==null){
            PBookDataManager.instance=new PBookDataManager();
        }
        if(PBookDataManager.instance.isRefreshPBookLists()){
            PBookDataManager.instance.setPBookLists(pItemAdapter.getData());
        }
        PBookActivity.launch(this,pItemAdapter.getItem(position),catEntity.title);
    }

    /**
     * Ignored for an empty list. Otherwise every item's check flag is set on the io scheduler,
     * then all rows are redrawn on the main thread with the "d" payload.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
        if(pItemAdapter.getCount()==0){
            return;
        }
        Observable.just(isChecked).map(new Func1<Boolean, Object>() {
            @Override public Object call(Boolean aBoolean) {
                for(PictureBookList item:pItemAdapter.getData()){
                    item.isCheck=isChecked;
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(){
            @Override public void onNext(Object o) {
                pItemAdapter.notifyItemRangeChanged(0,pItemAdapter.getItemCount(),"d");
            }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the shared book data manager filled in onItemClick.
        if(PBookDataManager.instance!=null){
            PBookDataManager.instance.release(true);
        }
    }
}
