/*
 * Keeps RecyclerView rows in one ArrayList and pairs each change with the matching notify call,
 * leaving item views to subclasses through onBindHolder. BEHAVIOR_MODE decides the extra rows:
 * getItemCount, onBindViewHolder and onViewAttachedToWindow treat mode 1 as a header at row 0,
 * mode 2 as a footer after the data, mode 3 as both, and other values as none. Most methods take
 * indexes into dataList, while RecyclerView rows count the header, so removeItem adds one and
 * onBindViewHolder subtracts one in modes 1 and 3. The footer text follows mState, which setState
 * writes.
 */
package com.evbedor.baby.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ArrayList实现的
 *
 * @param <T>
 */
public abstract class BaseArrayRecyclerAdapter<T> extends BaseRecyclerAdapter {
    /**
     * The list is public, and a caller that changes it directly must send the notify call itself.
     */
    public final ArrayList<T> dataList = new ArrayList<>();


    public BaseArrayRecyclerAdapter() {
        super();
    }

    /**
     * 构造Item特殊行为的适配器，
     *
     * @param BEHAVIOR_MODE
     */
    public BaseArrayRecyclerAdapter(int BEHAVIOR_MODE) {
        super(BEHAVIOR_MODE);

    }

    /**
     * 获取数据源
     *
     * @return
     */
    public ArrayList<T> getData() {
        return dataList;
    }


    /**
     * An index out of range gives null instead of throwing, so onBindHolder can receive null data.
     */
    public T getData(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 绑定数据集合
     *
     * @param isRefresh
     * @param datas
     * @return
     */
    public boolean bindData(boolean isRefresh, @Nullable List<? extends T> datas) {
        // A null list changes nothing and returns false. An empty list with isRefresh still clears
        // and refreshes, and addAll then returns false.
        if (datas == null) {
            return false;
        }
        if (isRefresh) {
            dataList.clear();
        }
        // The start is taken after any clear and before adding, so three items plus two new ones
        // notify an insert of 2 at position 3.
        int addStartInsert = dataList.size();
        boolean result = dataList.addAll(datas);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(addStartInsert, datas.size());
        }
        return result;
    }

    /**
     * 绑定单个数据实体
     *
     * @param isRefresh
     * @param data
     * @return
     */
    public boolean bindData(boolean isRefresh, @Nullable T data) {
        if (data == null) {
            return false;
        }
        if (isRefresh) {
            dataList.clear();
        }
        int addStartInsert = dataList.size();
        boolean result = dataList.add(data);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(addStartInsert, 1);
        }
        return result;
    }

    /**
     * 绑定数据集合
     *
     * @param isRefresh
     * @param isAddFirst
     * @param list
     * @return
     */
    public boolean addList(boolean isRefresh, boolean isAddFirst, @Nullable List<? extends T> list) {
        if (list == null) {
            return false;
        }
        // When adding at the front, the start stays 0, so the notify covers positions 0 to
        // list.size() - 1.
        int addStartInsert = 0;
        if (isRefresh) {
            dataList.clear();
        }
        boolean result;
        if (isAddFirst) {
            result = dataList.addAll(0, list);
        } else {
            addStartInsert = dataList.size();

            result = dataList.addAll(list);

        }

        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(addStartInsert, list.size());
        }
        return result;
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置Footer显示的样式
     *
     * @param state
     */
    public void setState(int state, boolean isAutoNoTifyUpdate) {
        // getItemCount() - 1 is the footer row in modes 2 and 3, so passing true redraws the
        // footer with the new state.
        this.mState = state;
        if (isAutoNoTifyUpdate) {
            updateItem(getItemCount() - 1);
        }
    }


    @Override
    public T getItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            return dataList.get(position);
        } else {
            return null;
        }
    }

    /**
     * 向某个位置添加一个Item
     *
     * @param position
     * @param item
     * @return
     */
    public boolean addItem(int position, @Nullable T item) {
        if (item == null) {
            return false;
        }
        // position may equal the size, which appends. An item already in the list, compared with
        // equals, is refused and gives false.
        if (position >= 0 && position <= dataList.size()) {
            if (dataList.contains(item)) {
                return false;
            }
            dataList.add(position, item);
            notifyItemInserted(position);

            return true;
        }
        return false;
    }

    /**
     * 向某个位置添加一组数据
     *
     * @param position
     * @param items
     * @return
     */
    public boolean addItems(int position, @Nullable List<? extends T> items) {
        if (items == null) {
            return false;
        }
        // There is no range or duplicate check here, and ArrayList throws
        // IndexOutOfBoundsException for a position below 0 or above the size.
        dataList.addAll(position, items);
        notifyItemRangeInserted(position, items.size());

        return true;
    }

    /**
     * 添加一组数据到尾部
     *
     * @param items
     * @return
     */
    public boolean addItems(@Nullable List<? extends T> items) {
        if (items == null) {
            return false;
        }
        dataList.addAll(items);
        // The range start excludes the footer row and is clamped at 0. For example, 4 rows after adding 2 gives a start of 2.
        int insertStart = getItemCount() - items.size() - (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3 ? 1 : 0);
        notifyItemRangeInserted(insertStart >= 0 ? insertStart : 0, items.size());

        return true;
    }

    /**
     * 添加一个元素到尾部
     *
     * @param item
     * @return
     */
    public boolean addItem(@Nullable T item) {
        if (item == null) {
            return false;
        }
        if (dataList.contains(item)) {
            return false;
        }
        boolean result = dataList.add(item);
        // The inserted index is the data index, with no header offset.
        notifyItemInserted(dataList.size() - 1);
        return result;
    }


    /**
     * 刷新某个位置的Item
     *
     * @param position
     * @return
     */
    public boolean updateItem(int position) {
        // The range check uses getItemCount, so header and footer rows pass here, unlike in the
        // item-based overloads.
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
            return true;
        }
        return false;
    }

    /**
     * 更新某个元素
     *
     * @param item
     * @return
     */
    public boolean updateItem(@Nullable T item) {
        if (item == null) {
            return false;
        }

        // The lookup uses equals, so the stored element is replaced by the given object, which may
        // be a different but equal instance.
        int pos = dataList.indexOf(item);
        if (pos >= 0) {
            dataList.set(pos, item);
            notifyItemChanged(pos);
            return true;
        }
        return false;
    }

    /**
     * 更新某个位置的元素
     *
     * @param position
     * @param item
     * @return
     */
    public boolean updateItem(int position, T item) {
        if (position >= 0 && position < dataList.size()) {
            if (item == null) {
                return false;
            }

            dataList.set(position, item);
            notifyItemChanged(position);

            return true;
        }
        return false;
    }


    /**
     * 移除某个位置的元素
     *
     * @param position
     * @return
     */
    public boolean removeItem(int position) {
        if (position >= 0 && position < dataList.size()) {
            dataList.remove(position);
            // In modes 1 and 3 the header takes row 0, so removing data index 2 notifies row 3.
            notifyItemRemoved(BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3 ? position + 1 : position);
            return true;
        }
        return false;
    }

    /**
     * 移除某个元素
     *
     * @param item
     * @return
     */
    public boolean removeItem(@Nullable T item) {
        if (item == null) {
            return false;
        }
        int index = dataList.indexOf(item);
        if (index >= 0) {
            dataList.remove(index);
            notifyItemRemoved(BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3 ? index + 1 : index);
            return true;
        }

        return false;
    }

    /**
     * 移除一组元素
     *
     * @param list
     * @return
     */
    public boolean removeList(@Nullable List<T> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        // Each entry removes only its first equal match, and entries not found are skipped. The
        // full refresh and the true result follow even when nothing was removed.
        for (T item : list) {
            int index = dataList.indexOf(item);
            if (index >= 0) {
                dataList.remove(index);
            }
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // View type -2 is the footer and -1 is the header, and every other type is a data row.
        int type = holder.getItemViewType();
        switch (type) {
            case -2://绑定底部foot提示的Item对应的viewholder
                FooterViewHolder footViewHolder = (FooterViewHolder) holder;
                // The row is made visible before the switch, so a recycled footer hidden by state
                // 5 reappears for other states. States not listed keep the holder's previous text.
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                switch (mState) {
                    case 5:
                        footViewHolder.itemView.setVisibility(View.GONE);
                        break;
                    case 1:
                        footViewHolder.tv_footer.setText("没有更多数据");
                        footViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 2:
                    case 8:
                        footViewHolder.tv_footer.setText("正在加载");
                        footViewHolder.pb_footer.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        footViewHolder.tv_footer.setText("网络错误");
                        footViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 7:
                        footViewHolder.tv_footer.setText("加载失败");
                        footViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    case 6:
                        footViewHolder.tv_footer.setText("正在刷新");
                        footViewHolder.pb_footer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;
            case -1://绑定头部的Item对应的viewholder
                // Without a header callback, the header row is left unbound.
                if (onLoadingHeaderCallBack != null) {
                    onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                }
                break;
            default://绑定正常的Item对应的viewholder
                // In modes 1 and 3, row 0 is the header, so the data index is shifted back by one.
                if ((BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3) && position > 0) {
                    position = position - 1;
                }
                onBindHolder(holder, getData(position), position);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Only header and footer rows span every column, and a row's layout position tells
            // which row it is. In mode 2 the footer sits at dataList.size(), and in mode 3 the
            // header is at 0 and the footer at size + 1.
            if (BEHAVIOR_MODE == 1) {//头部独占一行
                p.setFullSpan(holder.getLayoutPosition() == 0);
            } else if (BEHAVIOR_MODE == 2) {//底部独占一行
                p.setFullSpan(holder.getLayoutPosition() == dataList.size());
            } else if (BEHAVIOR_MODE == 3) {//头部和底部独占一行
                if (holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == dataList.size() + 1) {
                    p.setFullSpan(true);
                }
            }
        }
    }

    /**
     * 绑定Item
     *
     * @param holder
     * @param data
     * @param position
     */
    public abstract void onBindHolder(ViewHolder holder, T data, int position);

    /**
     * 获取Item个数，包含Header和Footer所占的位置
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // With five items, modes 1 and 2 report 6 rows and mode 3 reports 7.
        if (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 1) {
            return dataList.size() + 1;
        } else if (BEHAVIOR_MODE == 3) {
            return dataList.size() + 2;
        } else {
            return dataList.size();
        }
    }

    /**
     * Unlike getItemCount, this counts only data items.
     */
    public int getCount() {
        return dataList.size();
    }
}
