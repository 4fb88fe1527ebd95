/*
 * Shows the downloaded items of one category passed in the launching intent and lets the user play
 * them, reverse their order, and select and delete them. onCreate reads the Category extra, binds
 * the views, builds the adapter in initView and then calls getData. getData loads the category's
 * successfully downloaded items from the download database and, in parallel, asks the server for
 * the purchase status. The adapter's edit mode decides what an item tap does: in edit mode it
 * toggles that item's isCheck flag, otherwise it opens or plays the item after a cost check.
 * Deletion works through the checked items off the main thread and removes their rows on the main
 * thread.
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
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.db.DirTypeDb;
import com.evbedor.baby.db.ProgramDownloadDbAdapter;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.download.adapter.DownloadedRItemAdapter;
import com.evbedor.baby.ui.download.msg.ProgramDownloadMsg;
import com.evbedor.baby.ui.resources.ArticleDetailsT5T6Activity;
import com.evbedor.baby.ui.resources.entity.Category;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.baby.utils.RU;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 下载的文章列表
 *
 */
public class DownloadedRItemActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.title_content)
    TextView mTitleContent;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_download_count)
    TextView mTvDownloadCount;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_delete_ctrl)
    RelativeLayout rlDeleteCtrl;
    @BindView(R.id.checkAll)
    CheckBox mCheckAll;
    /**
     * Holds the displayed list; sorting, deletion, select-all and the playlist all read or change
     * this adapter's data in place.
     */
    private DownloadedRItemAdapter pItemAdapter;
    /**
     * Category from the intent. downloadCount and playCost are overwritten here at runtime, so the
     * header and the cost check always read the latest values.
     */
    private Category catEntity;

    /**
     * The Category is stored as a parcelable under the key "catEntity", which onCreate reads back
     * with the same key.
     */
    public static void launch(Context context, Category item) {
        Intent intent = new Intent(context, DownloadedRItemActivity.class);
        intent.putExtra("catEntity", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and getData, because both dereference catEntity.
        catEntity = getIntent().getParcelableExtra("catEntity");
        setContentView(R.layout.activity_download_p_item);
        ButterKnife.bind(this);
        initView();
        // getData has to come after initView, since its callbacks call pItemAdapter, which
        // initView creates.
        getData();
    }

    /**
     * Two independent requests start here: a local query for the downloaded items of catEntity.id,
     * and a server call that refreshes the stored play cost.
     */
    private void getData() {
        ProgramDownloadDbAdapter.getInstance().getAllDownloadSuccessInfoByCatIdAsync(
                new ProgressSubscriber<ArrayList<ProgramDetailItem>>() {
                    @Override
                    public void onNext(ArrayList<ProgramDetailItem> articleModels) {
                        pItemAdapter.bindData(true, articleModels);

                        // The follow-up check receives the adapter's own list. Rows are redrawn
                        // and downloadCount is recomputed from the adapter only after this check
                        // reports back, so the header reflects the list as it stands then.
                        ItemManager.getInstance().simpleCheckProgramDownloadAsync(new SimpleSubscriber<Object>() {
                            @Override
                            public void onNext(Object result) {
                                pItemAdapter.notifyDataSetChanged();
                                catEntity.downloadCount = pItemAdapter.getCount();
                                updateSize();
                            }
                        }, pItemAdapter.getData());
                    }
                }, catEntity.id);

        RetrofitMethods.getInstance().checkUserBuyCourse(new RetrofitSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory programDetailCategory) {
                // The category is saved again only when the server's playcost differs from the
                // local one, so the cost check in onItemClick uses the server value on the next
                // visit.
                if (catEntity.playCost != programDetailCategory.playcost) {
                    catEntity.playCost = programDetailCategory.playcost;
                    ProgramDownloadDbAdapter.getInstance().saveDownloadCategory(catEntity);
                }
            }
        }, catEntity.id);
    }

    private void initView() {
        mTitleContent.setText(catEntity.title);
        // MessageFormat fills {0} with the total, e.g. a total of 12 gives "共12期".
        mTvTotalCount.setText(MessageFormat.format("共{0}期", catEntity.total));
        // Shows the downloadCount the Category carried in, until getData recomputes it from the
        // loaded list.
        updateSize();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(this, true));
        pItemAdapter = new DownloadedRItemAdapter();
        mRecyclerView.setAdapter(pItemAdapter);
        pItemAdapter.setOnItemClickListener(this);
        mCheckAll.setOnCheckedChangeListener(this);
    }

    private void updateSize() {
        mTvDownloadCount.setText(MessageFormat.format("(已下载{0}期)", catEntity.downloadCount));
    }

    @OnClick({R.id.title_goback, R.id.right_menu, R.id.tv_sort, R.id.tv_delete, R.id.delete_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.right_menu:
                // A positive directory type opens the boutique ProgramHomeActivity, passing isBook
                // as a boolean (isBook == 0), gated by RU.allowClick(350L). Otherwise types 5 and
                // 6 open the T5/T6 article details and every other type opens the resources
                // ProgramHomeActivity with the raw isBook value.
                int dirType = DirTypeDb.getInstance().getDirTypeByCatId(catEntity.id);
                if (dirType > 0) {
                    if (RU.allowClick(350L)) {
                        ProgramHomeActivity.launch(this, catEntity.id, catEntity.type, dirType, catEntity.isBook == 0);
                    }

                } else {
                    if (catEntity.type == 5 || catEntity.type == 6) {
                        ArticleDetailsT5T6Activity.launch(this, catEntity.id, false);
                    } else {
                        com.evbedor.baby.ui.resources.activity.ProgramHomeActivity.launch(this, catEntity.id,
                                catEntity.type, catEntity.isBook);
                    }
                }
                break;
            case R.id.tv_delete:
                checkEditMode();
                break;
            case R.id.tv_sort:
                // Reverses the adapter's list in place. Deletion indices and the playlist built in
                // getRefreshMusicList then follow the reversed order, e.g. items [A, B, C] become
                // [C, B, A] and tapping row 0 plays C.
                Collections.reverse(pItemAdapter.getData());
                pItemAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_button:
                showDeleteDialog();
                break;
        }
    }


    /**
     * Toggles edit mode, switching the label and the delete bar with it. Entering edit mode is
     * refused when the list is empty; leaving edit mode does not reset the items' isCheck flags.
     */
    private void checkEditMode() {
        if (pItemAdapter.isEditMode()) {
            pItemAdapter.setEditMode(false);
            mTvDelete.setText("删除");
            rlDeleteCtrl.setVisibility(View.GONE);
        } else {
            if (pItemAdapter.getCount() == 0) {
                return;
            }

            pItemAdapter.setEditMode(true);
            mTvDelete.setText("取消");
            rlDeleteCtrl.setVisibility(View.VISIBLE);
        }
    }

    private void showDeleteDialog() {
        // Only the positive button acts: it runs deleteChecked. The negative button just closes
        // the dialog.
        new AlertDialog(this).builder().setTitle("提示")
                .setMsg("是否删除所选文章")
                .setNegativeButton("", null).setPositiveButton("", view -> deleteChecked()).show();
    }

    private void deleteChecked() {
        // Each checked item's stored data is deleted on the computation thread and its index is
        // emitted. Row removal happens in onNext on the main thread.
        Observable.<Integer>unsafeCreate(subscriber -> {
            // The loop walks from the end so earlier indices stay valid as rows are removed. For
            // example, with items 1 and 3 checked it emits 3 and then 1; removing row 3 first does
            // not shift row 1.
            for (int i = pItemAdapter.getData().size() - 1; i >= 0; i--) {
                ProgramDetailItem item = pItemAdapter.getItem(i);
                if (item.isCheck) {
                    ItemManager.getInstance().deleteMp3Info(item);
                    subscriber.onNext(i);
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new SimpleSubscriber<Integer>() {

                    @Override
                    public void onNext(Integer integer) {
                        pItemAdapter.removeItem(integer);
                    }

                    @Override
                    public void onCompleted() {
                        // Called while edit mode is on, so it switches edit mode off and hides the
                        // delete bar. The count is then recomputed from the rows left, and a
                        // ProgramDownloadMsg is posted on the default EventBus so subscribers
                        // elsewhere can refresh.
                        checkEditMode();
                        catEntity.downloadCount = pItemAdapter.getCount();
                        updateSize();
                        EventBus.getDefault().post(ProgramDownloadMsg.getInstance(""));
                    }
                }
        );

    }


    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // In edit mode a tap only flips the item's checked flag. The "d" payload reaches the
        // adapter's payload bind, letting it redraw that row partially.
        if (pItemAdapter.isEditMode()) {
            pItemAdapter.getItem(position).isCheck = !pItemAdapter.getItem(position).isCheck;
            baseRecyclerAdapter.notifyItemChanged(position, "d");
            return;
        }


        // When PlayCostDialog reports that the category cannot be played for its playCost and
        // subject, a renewal prompt opens VipHomeActivity instead of playing the item.
        if (!PlayCostDialog.checkPlayWhetherFree(catEntity.playCost, catEntity.subject)) {

            new AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("你的会员已过有效期\n请续费会员后继续观看")
                    .setNegativeButton("我再想想", null)
                    .setPositiveButton("续费会员", (View v) -> VipHomeActivity.launch(getThis())).show();
            return;

        }


        // Exam categories (examType 1) open the exam screen with the tapped item. All other
        // categories replace the player's list and enter the article screen chosen by the
        // directory type.
        if (catEntity.examType == 1) {
            ProgramExamHomeActivity.launch(getThis(), catEntity.id, pItemAdapter.getItem(position), catEntity.subject);
        } else {
            Channel item = pItemAdapter.getItem(position).toChannel();

            int dirType = DirTypeDb.getInstance().getDirTypeByCatId(catEntity.id);
            // The player gets the whole category in its current display order before the article
            // opens, not just the tapped item.
            BaseApplication.getInstance().player.refreshMusicList(getRefreshMusicList());
            if (dirType > 0) {
                ArticleManager.enterADNew(this, item);
            } else {
                ArticleManager.enterAD(this, item);
            }
        }

    }

    /**
     * Converts every adapter item to a Channel and stamps each with the category's title as
     * catname and its subject. An empty list yields an empty playlist.
     */
    private ArrayList<Channel> getRefreshMusicList() {
        ArrayList<Channel> list = new ArrayList<>();
        for (int i = 0; i < pItemAdapter.getData().size(); i++) {
            Channel channel = pItemAdapter.getData().get(i).toChannel();
            channel.catname = catEntity.title;
            channel.subject = catEntity.subject;
            list.add(channel);
        }
        return list;
    }

    /**
     * Select-all writes the box state into every item's isCheck on an io thread, then refreshes
     * all rows with the "d" payload on the main thread. It does nothing when the list is empty.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

        if (pItemAdapter.getCount() == 0) {
            return;
        }
        Observable.just(isChecked).map((Boolean b) -> {

            for (ProgramDetailItem item : pItemAdapter.getData()) {
                item.isCheck = b;
            }
            return null;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>() {

            @Override
            public void onNext(Object o) {
                pItemAdapter.notifyItemRangeChanged(0, pItemAdapter.getItemCount(), "d");

            }
        });


    }
}
