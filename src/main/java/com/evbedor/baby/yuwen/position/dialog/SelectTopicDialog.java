/*
 * Shows a two-column grid of topic types and reports the topic the user taps. It uses the same
 * layout and item view as the grade picker. builder must run before show, dismiss or the setters,
 * because it creates the Dialog. builder keeps the caller's list itself and hands it to the
 * adapter, so tap handling rewrites check flags in that shared list and then repaints.
 */
package com.evbedor.baby.yuwen.position.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.yuwen.position.entity.TopicTypeEntities;

import java.util.List;

public class SelectTopicDialog implements BaseRecyclerAdapter.OnItemClickListener {

    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    private RecyclerView recyclerView;
    /**
     * This is the caller's own list, not a copy, so check flags changed here are visible outside.
     */
    public List<TopicTypeEntities.Topic> topics;
    private OnTopicSelectListener onTopicSelectListener;

    public SelectTopicDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Needs a non-empty list: get(0) throws on an empty list and fails on a null one. Only the
     * first entry's flag is set, so the other entries keep whatever check values they already
     * hold.
     */
    public SelectTopicDialog builder(List<TopicTypeEntities.Topic> topics) {
        this.topics = topics;

        // 默认选中第一个题材
        topics.get(0).check = true;

        // Reuses the grade dialog layout and its view ids; only the title text differs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_grade, null, false);

        LinearLayout linearLayout = view.findViewById(R.id.lLayout_bg);
        recyclerView = view.findViewById(R.id.rv_grade);
        ((TextView) view.findViewById(R.id.txt_title)).setText("选择题材");

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        GradeAdapter gradeAdapter = new GradeAdapter(context);
        recyclerView.setAdapter(gradeAdapter);
        // The adapter reads the same list that onItemClick updates.
        gradeAdapter.bindData(true, this.topics);
        gradeAdapter.setOnItemClickListener(this);

        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Width is 77% of the screen width, truncated: a 720 px wide screen gives 554 px.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (0.77 * (float) displayMetrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Needs builder first, because dialog stays null until then. setCancelable and show have the
     * same requirement.
     */
    public SelectTopicDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public SelectTopicDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Matches on id, so entries that share an id would all be checked. The dialog closes before
     * the flags change, and the repaint keeps the new mark for a later show. The listener gets the
     * list element itself.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        dismiss();
        TopicTypeEntities.Topic select = topics.get(position);
        for (TopicTypeEntities.Topic b : topics) {
            b.check = select.id == b.id;
        }
        adapter.notifyDataSetChanged();

        if (onTopicSelectListener != null) {
            onTopicSelectListener.topicSelect(select);
        }

    }


    /**
     * Paints each topic name. Checked topics are white on the rounded green drawable; the others
     * use the skin text color with no background.
     */
    public static class GradeAdapter extends BaseArrayRecyclerAdapter<TopicTypeEntities.Topic> {

        private Context context;
        private final int unCheckColor;
        private final int checkColor;

        public GradeAdapter(Context context) {
            this.context = context;
            unCheckColor = ContextCompat.getColor(context,R.color.skin_text_color_1);
            checkColor = ContextCompat.getColor(context,R.color.white);
        }

        @Override
        public int bindView(int viewType) {
            return R.layout.item_grade;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, TopicTypeEntities.Topic grade, int position) {
            TextView textView = holder.obtainView(R.id.tv_item_grade);
            textView.setText(grade.name);
            if (grade.check) {
                textView.setTextColor(checkColor);
                textView.setBackgroundResource(R.drawable.round_r24_light_green);
            } else {
                textView.setTextColor(unCheckColor);
                // The background is cleared because recycled rows may still hold the checked
                // drawable.
                textView.setBackground(null);
            }
        }
    }

    public interface OnTopicSelectListener {
        void topicSelect(TopicTypeEntities.Topic topic);
    }

    public void setOnTopicSelectListener(OnTopicSelectListener onTopicSelectListener) {
        this.onTopicSelectListener = onTopicSelectListener;
    }
}
