/*
 * Abstract RecyclerView adapter. Subclasses give the item layouts through bindView and the data
 * through getItem and onBindViewHolder, and BEHAVIOR_MODE decides whether the first row is a
 * header (-1) and the last row a loading footer (-2). onCreateViewHolder picks the holder by view
 * type and wires item clicks and long clicks to the listeners set on the adapter. Listener
 * positions come from ViewHolder.getDataPosition, which skips the header row so they match data
 * indexes; bindChildClick routes child-view clicks to OnItemChildClickListener.
 */
package com.evbedor.baby.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;

import java.util.List;

/**
 * 快速构建RecyclerView的Adapter，Item布局由bindView给出。
 * BEHAVIOR_MODE: 0 只有数据行，1 带头部(-1)，2 带底部加载提示(-2)，3 头部和底部都有。
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {

    protected int BEHAVIOR_MODE;
    /**
     * 底部加载提示的状态，见BaseArrayRecyclerAdapter.setState
     */
    protected int mState;

    protected OnItemClickListener onItemClickListener;
    protected OnItemChildClickListener onItemChildClickListener;
    protected OnLoadingHeaderCallBack onLoadingHeaderCallBack;
    protected OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter() {
        this(0);
    }

    public BaseRecyclerAdapter(int BEHAVIOR_MODE) {
        this.BEHAVIOR_MODE = BEHAVIOR_MODE;
    }

    /**
     * 返回Item布局的Resource
     */
    @LayoutRes
    public abstract int bindView(int viewType);

    public abstract Object getItem(int position);

    @Override
    public int getItemViewType(int position) {
        // Example, mode 3 with 5 rows: position 0 is -1, position 4 is -2 and 1 to 3 are 0. With a
        // single row in mode 3, that row is the header, because this check runs first.
        if (position == 0 && (BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3)) {
            return -1;
        }
        // getItemCount comes from the subclass and must include the header and footer rows.
        if (position + 1 == getItemCount() && (BEHAVIOR_MODE == 2 || BEHAVIOR_MODE == 3)) {
            return -2;
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == -2) {
            // Footer holders get no click listeners.
            return new FooterViewHolder(inflater.inflate(R.layout.recycler_footer_view, parent, false));
        }
        // Without a header callback, type -1 falls through and inflates bindView(-1), so the
        // subclass must then handle -1 in bindView.
        if (viewType == -1 && onLoadingHeaderCallBack != null) {
            return onLoadingHeaderCallBack.onCreateHeaderHolder(parent);
        }
        final ViewHolder holder = new ViewHolder(inflater.inflate(bindView(viewType), parent, false));
        // The item click listener is looked up when the click happens, so one set after the holder
        // exists still works. The long-click listener is checked only here, so it must be set
        // before the holders are created.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(BaseRecyclerAdapter.this, holder, v, holder.getDataPosition());
            }
        });
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(BaseRecyclerAdapter.this, holder, v, holder.getDataPosition());
                // Returning true consumes the long press, so a normal click does not also fire.
                return true;
            });
        }
        return holder;
    }

    @Override
    public abstract void onBindViewHolder(@NonNull ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack onLoadingHeaderCallBack) {
        this.onLoadingHeaderCallBack = onLoadingHeaderCallBack;
    }

    /**
     * item的ViewHolder，缓存子view并把子view的点击交给OnItemChildClickListener
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SparseArray<View> viewArr = new SparseArray<>();
        /**
         * One listener per holder; it reads the adapter's child listener at click time.
         */
        private final View.OnClickListener childClick = v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(BaseRecyclerAdapter.this, ViewHolder.this, v, getDataPosition());
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 如果SparseArray中保存有对应的View，直接返回,否则findViewById()
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V obtainView(int id) {
            View view = viewArr.get(id);
            // A null result is stored but reads back as null, so an id that is not in the layout
            // is searched again on each call.
            if (view == null) {
                view = itemView.findViewById(id);
                viewArr.put(id, view);
            }
            return (V) view;
        }

        /**
         * 作为点击监听：item本身的点击交给OnItemClickListener，子view的点击交给OnItemChildClickListener
         */
        @Override
        public void onClick(View v) {
            if (v == itemView) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, this, v, getDataPosition());
                }
            } else {
                childClick.onClick(v);
            }
        }

        public void bindChildClick(int id) {
            bindChildClick(obtainView(id));
        }

        public void bindChildClick(View view) {
            if (view != null) {
                view.setOnClickListener(childClick);
            }
        }

        public void removebindChildClick(int id) {
            View view = obtainView(id);
            if (view != null) {
                view.setOnClickListener(null);
            }
        }

        public void setText(int id, CharSequence text) {
            TextView textView = obtainView(id);
            // The id must name a TextView in this item; otherwise the cast or setText fails.
            textView.setText(text);
        }

        /**
         * 数据的位置：带头部(模式1、3)时去掉头部所占的一行，与onBindViewHolder一致
         */
        int getDataPosition() {
            int position = getLayoutPosition();
            // Example, mode 1: layout position 3 gives data index 2. The header at position 0
            // stays 0, the same index as the first data row.
            if ((BEHAVIOR_MODE == 1 || BEHAVIOR_MODE == 3) && position > 0) {
                position = position - 1;
            }
            return position;
        }
    }

    /**
     * 底部加载提示的ViewHolder
     */
    public class FooterViewHolder extends ViewHolder {
        public TextView tv_footer;
        public ProgressBar pb_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer layout must contain tv_footer and pb_footer; a missing one leaves its
            // field null.
            tv_footer = obtainView(R.id.tv_footer);
            pb_footer = obtainView(R.id.pb_footer);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position);
    }

    /**
     * 头部(-1)的创建与绑定
     */
    public interface OnLoadingHeaderCallBack {
        /**
         * Called only for view type -1, and only when this callback is set.
         */
        ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(ViewHolder holder, int position);
    }
}
