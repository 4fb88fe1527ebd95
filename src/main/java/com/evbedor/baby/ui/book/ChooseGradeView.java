/*
 * Custom view that shows a plain list of grades loaded from the server and reports a tapped grade
 * to an optional listener. init inflates the layout and wires the adapter and the click handler.
 * The list stays empty until initData is called and a non-empty reply arrives.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.entity.Grade;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课本的年级
 */

public class ChooseGradeView extends LinearLayout{



    /**
     * The adapter reads this list directly, so each change to it needs notifyDataSetChanged.
     */
    private List<Grade> data = new ArrayList<>();
    private Context context;
    private Adapter adapter;
    private ListView listView;

    public ChooseGradeView(Context context) {
        super(context);
        init(context);
    }

    public ChooseGradeView(Context context, AttributeSet att) {
        super(context, att);
        init(context);
    }

    /**
     * Called from both constructors, so the view is fully wired no matter how it is created.
     */
    public void init(Context context){
        this.context = context;
        inflate(context, R.layout.view_choose_grade, this);
        listView = findViewById(R.id.choose_grade_lv);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while no listener is set; null grades in the list are
                // skipped.
                if(onGradeClickListener!=null && view!=null){
                    Grade grade = data.get(position);
                    if(grade!=null) onGradeClickListener.onGradeClick(grade);
                }
            }
        });
    }

    /**
     * Requests the grade list with argument 1 and swaps the contents in only when the reply is
     * non-empty, so a null or empty reply keeps the old rows.
     */
    public void initData(){
        RetrofitMethods.getInstance().getReadClassList(new ProgressSubscriber<List<Grade>>() {
            @Override
            public void onNext(List<Grade> gradeList) {
                if (gradeList != null && gradeList.size() > 0) {
                    data.clear();
                    data.addAll(gradeList);
                    adapter.notifyDataSetChanged();
                }
            }
        },1);
    }

    private OnGradeClickListener onGradeClickListener;

    public void setOnGradeClickListener(OnGradeClickListener onGradeClickListener) {
        this.onGradeClickListener = onGradeClickListener;
    }

    public interface OnGradeClickListener{
        void onGradeClick(Grade grade);
    }

    class Adapter extends BaseAdapter{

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
            // Inflates a new row only when there is none to recycle, and refills the row's text
            // every time.
            convertView = convertView==null ? LayoutInflater.from(context).inflate(R.layout.view_item_choose_book_list, parent, false) : convertView;
            TextView textView = convertView.findViewById(R.id.choose_book_item_line);
            textView.setText(data.get(position).class_name);
            return convertView;
        }

    }
}
