/*
 * Binds one row per unit: its title, a unit check icon and a four-column grid of its words driven
 * by a new ItemWordAdapter. Selection is stored in the select flags of the unit and word objects,
 * and every word flag changed here is also reported to the ItemSelectListener. Edit mode, set
 * through setItemEdit, decides whether a word tap toggles selection or opens the practice screen.
 * setAllSelect forces every row's and word's flag until the next manual tap.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.dictation.wrongbook.PracticeErrorWordsActivity;
import com.evbedor.baby.yuwen.dictation.wrongbook.entity.YuWenErrorWordEntity;

import java.util.ArrayList;
import java.util.List;

public class WrongWordAdapter extends BaseArrayRecyclerAdapter<YuWenErrorWordEntity> {

    public static final int POST_NO_COMMIT = 110;
    public static final int POST_ALL_COMMIT = 111;
    public static final int POST_LAST_COMMIT = 112;

    private Context mContext;
    private ItemSelectListener listener;
    private boolean isEdit;

    /**
     * Passed unchanged to PracticeErrorWordsActivity when a word is opened for practice.
     */
    private int postState;
    /**
     * Takes SELECT_NO_STATE, SELECT_ALL or SELECT_NONE. Those constants are private, so callers of
     * setAllSelect outside this class pass 0, 1 or 2.
     */
    private int isAll;                                       // 设置是否有全選狀態
    private static final int SELECT_NO_STATE = 0;           // 初始状态
    private static final int SELECT_ALL = 1;                // 全选状态
    private static final int SELECT_NONE = 2;               // 全不选状态


    public WrongWordAdapter(Context context, int postState) {
        super(2);
        this.mContext = context;
        this.postState = postState;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_yuwen_wrong_words;
    }

    @Override
    public void onBindHolder(ViewHolder holder, YuWenErrorWordEntity entity, int position) {
        TextView top_title = holder.obtainView(R.id.top_title);
        ImageView iv_check = holder.obtainView(R.id.iv_check);
        RecyclerView recyclerView = holder.obtainView(R.id.rv_content);

        top_title.setText(entity.two_unit_name);
        // A new grid adapter is built on every bind, so it carries no state between binds; edit
        // mode and selection are read back from isEdit and the entities' flags.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        ItemWordAdapter itemWordAdapter = new ItemWordAdapter();
        recyclerView.setAdapter(itemWordAdapter);
        itemWordAdapter.bindData(true, entity.words_list);
        iv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Shows the unit's own flag; a forced select-all or select-none below overwrites both the
        // icon and the flag.
        iv_check.setImageResource(entity.select ? R.drawable.item_hanzi_check : R.drawable.item_hanzi_uncheck);
        itemWordAdapter.setItemEdit(isEdit);


        // While a forced mode is active, every bind of a row resets the unit and all its words and
        // reports each word to the listener again, so the listener must tolerate repeated reports.
        // For example, with SELECT_ALL, rebinding two rows of 3 and 2 words sends five
        // selectItem(true, …) calls.
        if (isAll == SELECT_ALL || isAll == SELECT_NONE) {
            iv_check.setImageResource(isAll == SELECT_ALL ? R.drawable.item_hanzi_check : R.drawable.item_hanzi_uncheck);
            entity.select = isAll == SELECT_ALL;
            for (YuWenErrorWordEntity.WordsListBean mDatum : itemWordAdapter.getData()) {
                mDatum.select = isAll == SELECT_ALL;
                if (listener != null) listener.selectItem(mDatum.select, mDatum);
            }
            itemWordAdapter.notifyDataSetChanged();
        }

        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A unit tap sets all of its words to the unit's new flag and reports each one;
                // with a null or empty word list, only the unit's own flag changes.
                entity.select = !entity.select;
                // A manual tap on a unit leaves select-all/none mode, so later rebinds keep
                // individual choices.
                isAll = SELECT_NO_STATE;
                if (entity.select) {
                    if (entity.words_list != null && entity.words_list.size() > 0) {
                        for (YuWenErrorWordEntity.WordsListBean bean : entity.words_list) {
                            bean.select = true;
                            if (listener != null) {
                                listener.selectItem(bean.select, bean);
                            }
                        }
                    }
                } else {
                    if (entity.words_list != null && entity.words_list.size() > 0) {
                        for (YuWenErrorWordEntity.WordsListBean bean : entity.words_list) {
                            bean.select = false;
                            if (listener != null) {
                                listener.selectItem(bean.select, bean);
                            }
                        }
                    }
                }
                // The outer rebind also rebuilds this row's grid. Because isAll is now
                // SELECT_NO_STATE, the rebind no longer overrides the flags just set.
                WrongWordAdapter.this.notifyDataSetChanged();
                itemWordAdapter.notifyDataSetChanged();
            }
        });

        itemWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int position) {
                YuWenErrorWordEntity.WordsListBean item = itemWordAdapter.getItem(position);
                // In edit mode a word tap flips only that word; the unit's flag and icon stay as
                // they were.
                if (isEdit) {
                    item.select = !item.select;
                    // A manual tap on a word also leaves select-all/none mode.
                    isAll = SELECT_NO_STATE;
                    if (listener != null) {
                        listener.selectItem(item.select, item);
                    }
                    itemWordAdapter.notifyDataSetChanged();
                } else {
                    List<YuWenErrorWordEntity.WordsListBean> allData = new ArrayList<>();
                    for (YuWenErrorWordEntity datum : WrongWordAdapter.this.getData()) {
                        // Flattens all units' words in display order. Every unit's words_list must
                        // be non-null here, because this path iterates it without the check the
                        // unit-tap path has.
                        for (YuWenErrorWordEntity.WordsListBean wordsListBean : datum.words_list) {
                            allData.add(wordsListBean);
                        }
                    }

                    // 从点击的子项开始截取后面的全部词语，传递到下一个Activity
                    int index = allData.indexOf(item);

                    List<YuWenErrorWordEntity.WordsListBean> wordsListBeans = new ArrayList<>();
                    // Copies the sublist into a new list, so the practice screen does not receive
                    // a view backed by allData.
                    wordsListBeans.addAll(allData.subList(index, allData.size()));
                    PracticeErrorWordsActivity.launch(mContext, wordsListBeans,postState);
                }
            }
        });
    }

    /**
     * 全选或者取消全选
     */
    public void setAllSelect(int b) {
        // Rebinds every row so that the forced mode takes effect on all bound units at once.
        this.isAll = b;
        notifyDataSetChanged();
    }

    /**
     * 编辑和取消编辑状态
     */
    public void setItemEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener {
        void selectItem(boolean iscanAble, YuWenErrorWordEntity.WordsListBean bean);
    }
}
