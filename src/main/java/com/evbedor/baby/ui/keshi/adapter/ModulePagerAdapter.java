/*
 * Shows each GuidePartEntity as a fixed-width card with a title, the lesson title and a nested
 * list driven by a ModuleItemAdapter, and turns taps inside those nested lists into screen
 * launches. The card adapter registers itself as the item and child click listener of each nested
 * adapter it creates. On a tap it finds the card again through the nested adapter's parentPosition
 * and hands the chosen unit to enterItem, which picks a screen by the unit's mode. The lock marker
 * held in lastCardPosition and lastItemPosition is copied into a nested adapter only when its card
 * is bound, so setLockPosition rebinds the affected cards itself.
 */
package com.evbedor.baby.ui.keshi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestDetailActivity;
import com.evbedor.baby.ui.book.entity.DictationWordOuter;
import com.evbedor.baby.ui.book.recite.news.NewReciteWordListActivity;
import com.evbedor.baby.ui.book.sentence.SentenceListActivity;
import com.evbedor.baby.ui.book.study.WordSpellActivity;
import com.evbedor.baby.ui.boutique.ProgramExamHomeActivity;
import com.evbedor.baby.ui.dubbing.DubbingVideoHomeActivity;
import com.evbedor.baby.ui.dubbing.entity.UnitDetail;
import com.evbedor.baby.ui.hearing.HearingExamActivity;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.baby.ui.oral.OralPreviewActivity;
import com.evbedor.baby.ui.oral2.OralLevel1PrevActivity;
import com.evbedor.baby.ui.oral2.entity.ImgListBean;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.baby.utils.ToastUtils;

public class ModulePagerAdapter extends BaseArrayRecyclerAdapter<GuidePartEntity> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Used as the launch context for every screen and dialog opened from a card.
     */
    private final BaseActivity activity;
    /**
     * Card width in pixels, already reduced by the side margins in the constructor and applied to
     * each created card.
     */
    public int width;
    /**
     * Card index and unit index of the lock marker. Both start at 0 and are passed unchanged to
     * each nested adapter on bind.
     */
    public int lastCardPosition;
    public int lastItemPosition;
    /**
     * Book passed to most launched screens; case 6 of enterItem also reads its course_id.
     */
    private final CourseBook selectBook;

    /**
     * Moves the lock marker and rebinds only the card it left and the card it reached. For
     * example, going from (0, 3) to (2, 1) refreshes cards 0 and 2, while a move within card 1
     * refreshes card 1 twice. A negative card index refreshes nothing for that side, and nothing
     * happens when both indexes are unchanged.
     */
    public void setLockPosition(int cardPosition, int itemPosition) {
        if (lastCardPosition != cardPosition || lastItemPosition != itemPosition) {
            int oldCardPosition = lastCardPosition;
            lastCardPosition = cardPosition;
            lastItemPosition = itemPosition;
            if (oldCardPosition >= 0) {
                notifyItemChanged(oldCardPosition);
            }
            if (lastCardPosition >= 0) {
                notifyItemChanged(lastCardPosition);
            }
        }
    }

    public ModulePagerAdapter(BaseActivity activity, int width, CourseBook selectBook) {
        this.activity = activity;
        // Subtracts a 26dp margin on each side. At a density where 26dp is 78px, a 1080px width
        // gives cards 924px wide.
        this.width = width - DensityUtil.dip2px(BaseApplication.getInstance(), 26.0F) * 2;
        this.selectBook = selectBook;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base holder inflates the layout from bindView. Only the width of root_card is
        // overridden, and a layout without that view keeps its own width.
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View rootView = holder.obtainView(R.id.root_card);
        if (rootView != null) {
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.width = width;
            rootView.setLayoutParams(layoutParams);
        }
        return holder;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_module_pager;
    }

    @Override
    public void onBindHolder(ViewHolder holder, GuidePartEntity data, int position) {
        TextView title = (TextView) holder.obtainView(R.id.title);
        TextView lessonTitle = (TextView) holder.obtainView(R.id.lesson_title);
        RecyclerView childRecyclerView = (RecyclerView) holder.obtainView(R.id.recycler_view);

        View errorBook = holder.obtainView(R.id.error_book);
        View rank = holder.obtainView(R.id.rank);
        // Type 0 shows the error-book entry and hides rank; any other type does the opposite.
        if (data.type == 0) {
            title.setText("基础训练营");
            errorBook.setVisibility(View.VISIBLE);
            rank.setVisibility(View.GONE);
        } else {
            title.setText("勇者竞技场");
            errorBook.setVisibility(View.GONE);
            rank.setVisibility(View.VISIBLE);
        }
        // Both views are bound on every bind, even though one of them is hidden.
        holder.bindChildClick(rank);
        holder.bindChildClick(errorBook);

        lessonTitle.setText(data.guideTopTitle);
        // A recycled card keeps its nested adapter, so the adapter is reused and only its parent
        // position, lock marker and data are refreshed. The parent position must be reset because
        // the holder may now show a different card.
        RecyclerView.Adapter rcAdapter = childRecyclerView.getAdapter();
        if (rcAdapter instanceof ModuleItemAdapter) {
            ModuleItemAdapter adapter = (ModuleItemAdapter) rcAdapter;
            adapter.setParentPosition(position);
            adapter.setLockPosition(lastCardPosition, lastItemPosition);
            adapter.bindData(true, data.unitList);
        } else {
            // First bind of this holder: the listeners are attached here once and stay attached
            // when the adapter is reused later.
            ModuleItemAdapter adapter = new ModuleItemAdapter(activity,position);
            adapter.setLockPosition(lastCardPosition, lastItemPosition);
            childRecyclerView.setAdapter(adapter);
            adapter.bindData(true, data.unitList);
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        if (adapter instanceof ModuleItemAdapter) {
            ModuleItemAdapter childAdapter = (ModuleItemAdapter) adapter;
            int parentPosition = childAdapter.parentPosition;
            // Cards from index 2 onward need membership level 1. Without it, a dialog leading to
            // the VIP screen is shown and no unit opens.
            if (parentPosition > 1 && !MembershipManager.getInstance().isMembership(1)) {
                new PayVipDialog(activity)
                        .setPositiveButton(v -> VipHomeActivity.launch(activity))
                        .show();
                return;
            }
            GuidePartEntity data = getItem(parentPosition);
            GuidePartEntity.UnitListBean bean = data.unitList.get(position);
            // childList is checked before videoList, so a unit carrying both is handled as a child
            // list, and a unit with neither does nothing. A list of exactly one entry opens it
            // directly. Any other size, including an empty list, only marks the row as selected in
            // the nested adapter.
            if (bean.childList != null) {
                if (bean.childList.size() == 1) {
                    enterItem(data.bookId, data.unitTopId, data.guideTopId, bean, 0);
                } else {
                    childAdapter.setCurrentSelectPosition(position);
                }
            } else if (bean.videoList != null) {
                if (bean.videoList.size() == 1) {
                    enterItem(data.bookId, data.unitTopId, data.guideTopId, bean, 0);
                } else {
                    childAdapter.setCurrentSelectPosition(position);
                }
            }
        }
    }

    /**
     * Chooses the screen from unitListBean.mode and uses the entry at position. Modes 3 and 9
     * share a route, mode 8 reads videoList instead of childList, and a mode with no case opens
     * nothing. Several branches write bookId into the list entry itself, so that change stays on
     * the objects held in this adapter's data.
     */
    private void enterItem(int bookId, int unitId, int guideTopId, GuidePartEntity.UnitListBean unitListBean, int position) {
        switch (unitListBean.mode) {
            case 0:
                //学习模式(单词)
                UnitEntity bundle = unitListBean.childList.get(position);
                NewReciteWordListActivity.launch(activity, bookId, bundle, 1);
                break;
            case 1:
                //测试模式(听力)
                bundle = unitListBean.childList.get(position);
                HearingExamActivity.launch(activity, bundle, selectBook);
                break;
            case 2:
                //原文预习
                bundle = unitListBean.childList.get(position);
                OralPreviewActivity.launch(activity, selectBook, bundle, unitListBean.childList);
                break;
            case 4:
                //句型
                SentenceListActivity.launch(activity, selectBook, unitListBean.childList, true, position);
                break;
            case 3:
            case 9:
                //同步测试
                bundle = unitListBean.childList.get(position);
                bundle.bookId = bookId;
                SyncTestDetailActivity.launch(activity, selectBook, bundle, 0);
                break;
            case 5:
                //拼写模式
                UnitEntity unitEntity = unitListBean.childList.get(position);
                unitEntity.bookId = bookId;
                // The spelling screen opens only after the dictation word list arrives. A null
                // response or an empty word list shows a toast instead.
                RetrofitMethods.getInstance().getWordListDictation(new ProgressSubscriber<DictationWordOuter>() {
                    @Override
                    public void onNext(DictationWordOuter dictationWordOuter) {
                        if (dictationWordOuter == null || dictationWordOuter.words_list == null || dictationWordOuter.words_list.size() == 0) {
                            ToastUtils.showLongToast("本课程暂无生词，请联系客服处理");
                            return;
                        }
                        WordSpellActivity.launchCheck(activity, bookId, unitEntity, dictationWordOuter.words_list);
                    }
                }, unitEntity.fourUnitId, unitEntity.bookId);
                break;
            case 6:
                bundle = unitListBean.childList.get(position);
                ImgListBean bundle1 = new ImgListBean();
                // The book id here comes from selectBook rather than from the bookId argument.
                bundle1.bookid = selectBook.course_id;
                bundle1.imgid = bundle.imgid;
                bundle1.guide_top_id = guideTopId;
                bundle1.guide_id = unitListBean.guideId;
                bundle1.unitid = bundle.imgid;
                bundle1.imgName = bundle.img_name;
                bundle1.imgMp3 = bundle.img_mp3;
                OralLevel1PrevActivity.launch(activity, selectBook, bundle, bundle1);
                break;
            case 7:
                //配音
                bundle = unitListBean.childList.get(position);
                UnitDetail unitDetail = new UnitDetail();
                // unitId is the card's unitTopId, while vid and catname come from the chosen child
                // entry.
                unitDetail.unit_id = unitId;
                unitDetail.book_id = bookId;
                unitDetail.vid = bundle.fourUnitId;
                unitDetail.catname = bundle.fourUnitTitle;
                DubbingVideoHomeActivity.launch(activity, bookId, unitDetail);
                break;
            case 8:
                // Mode 8 entries come from videoList, so a unit with this mode must carry that
                // list.
                ProgramDetailItem bundle2 = unitListBean.videoList.get(position);
                bundle2.book_id = bookId;
                ProgramExamHomeActivity.launch(activity, String.valueOf(bundle2.catId), bundle2);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        if (adapter instanceof ModuleItemAdapter) {
            int parentPosition = ((ModuleItemAdapter) adapter).parentPosition;
            GuidePartEntity data = getItem(parentPosition);
            GuidePartEntity.UnitListBean bean = data.unitList.get(position);
            if (bean.childList != null) {
                Object object = view.getTag();
                if (object instanceof Integer) {
                    int index = (Integer) object;
                    // the previous level must reach 60 points before this one unlocks
                    if (index > 0 && bean.childList.get(index - 1).point < 60) {
                        ToastUtils.showShortToast("请先解锁上一小关卡");
                        return;
                    }
                    // For example, index 2 opens only when child 1 has at least 60 points; index 0
                    // is never blocked.
                    enterItem(data.bookId, data.unitTopId, data.guideTopId, bean, index);
                }
            }
        }
    }

}
