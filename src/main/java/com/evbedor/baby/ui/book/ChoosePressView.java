/*
 * Custom view that lists the publishers for a grade and reports the id and name of a tapped
 * publisher. It reuses the grade picker's layout and list id. initData(classID, flag) fetches the
 * list, and the adapter renders it by name. The list is empty until the first non-empty reply
 * arrives.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.entity.Press;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择出版社
 */

public class ChoosePressView extends LinearLayout{

    /**
     * The adapter reads this list directly, so each replacement must be followed by
     * notifyDataSetChanged.
     */
    private List<Press> data = new ArrayList<>();
    private Context context;
    private Adapter adapter;
    private ListView listView;

    public ChoosePressView(Context context) {
        super(context);
        init(context);
    }

    public ChoosePressView(Context context, AttributeSet att) {
        super(context, att);
        init(context);
    }

    public void init(Context context){
        this.context = context;
        inflate(context, R.layout.view_choose_grade, this);
        listView = findViewById(R.id.choose_grade_lv);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        // Does nothing while no listener is set; otherwise it passes the row's press_id and name.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if(onPressClickListener!=null && view!=null){
                onPressClickListener.onPressClick(data.get(position).press_id,data.get(position).name);
            }
        });
    }

    /**
     * Passes both arguments straight to the request. A null or empty reply leaves the previous
     * grade's publishers on screen.
     */
    public void initData(int classID, int flag){
        RetrofitMethods.getInstance().getReadPressList(new ProgressSubscriber<List<Press>>() {
            @Override
            public void onNext(List<Press> presses) {
                if (presses != null && presses.size() > 0) {
                    data.clear();
                    data.addAll(presses);
                    adapter.notifyDataSetChanged();
                }
            }
        }, classID, flag);
    }

    private OnPressClickListener onPressClickListener;

    public void setOnPressClickListener(OnPressClickListener onPressClickListener) {
        this.onPressClickListener = onPressClickListener;
    }

    public interface OnPressClickListener{
         void onPressClick(int pressId,String name);
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = convertView==null ? LayoutInflater.from(context).inflate(R.layout.view_item_choose_book_list, parent, false) : convertView;
            TextView textView = convertView.findViewById(R.id.choose_book_item_line);
            textView.setText(data.get(position).name);
            return convertView;
        }

    }
}
