/*
 * Builds ListView rows through a small holder. When no view is recycled, getView makes a
 * ViewHolder from the layout bindView returns, otherwise it reads the holder back from the
 * recycled view's tag, and then it calls onBindHoder. The holder caches child views by id, so
 * findViewById runs once per id per row. showToast shows a short toast through the application
 * instance and does nothing for empty text or while no instance exists.
 */
package com.evbedor.baby.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import com.evbedor.baby.BaseApplication;

/**
 * 快速构建Adapter,主要适用于，listview adapter
 */
public abstract class QuickBaseAdapter extends BaseAdapter {

    /**
     * 返回Item布局的Resource
     *
     * @param viewtype
     * @return
     */
    @LayoutRes
    public abstract int bindView(int viewtype);

    //创建ViewHolder并填充布局
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        // Passing false inflates with the parent's layout params without attaching the row, since
        // the list adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(bindView(viewtype), parent, false), parent);
    }

    /**
     * 绑定数据到Holder
     *
     * @param holder
     * @param position
     */
    public abstract void onBindHoder(ViewHolder holder, int position);


    /**
     * item的ViewHolder
     */
    public class ViewHolder {
        //缓存item中的子view
        public SparseArray<View> viewArr;
        //根布局
        public View itemView;
        public ViewGroup parent;//父布局

        public ViewHolder(View itemView, ViewGroup parent) {
            viewArr = new SparseArray<>();
            this.itemView = itemView;
            this.parent = parent;
            // getView depends on this tag to recover the holder from a recycled view, so nothing
            // else may replace it.
            itemView.setTag(this);//contentView的setTag()为Holder
        }

        /**
         * 如果SparseArray中保存有对应的View，直接返回,否则findViewById()
         *
         * @param id
         * @param <T>
         * @return
         */
        public <T extends View> T getView(int id) {
            View view = viewArr.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                viewArr.put(id, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the result is used.
            return (T) view;
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            // The holder is built for this position's view type, and the list passes convertView
            // of the matching type on reuse.
            holder = onCreateViewHolder(parent, getItemViewType(position));
            view = holder.itemView;
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        onBindHoder(holder, position);
        return view;
    }


    protected void showToast(CharSequence msg) {
        // Empty or null text and a missing application instance both skip the toast.
        if (TextUtils.isEmpty(msg) || BaseApplication.getInstance() == null) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

}
