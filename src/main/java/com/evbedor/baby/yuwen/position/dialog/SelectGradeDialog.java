/*
 * Shows a two-column grid of grade levels in a dialog, marks the current grade, and reports the
 * one the user taps. builder must run first, since it prepares the list, inflates the layout,
 * wires the adapter and creates the Dialog that show, dismiss and the setters then use. The dialog
 * and its adapter share one list. A tap rewrites each entry's check flag in that list, and the
 * adapter repaints from those flags before the listener hears of the choice.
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
import com.evbedor.baby.main.entity.GradleLevelEntity;

import java.util.List;

public class SelectGradeDialog implements BaseRecyclerAdapter.OnItemClickListener {

    private Context context;
    private Dialog dialog;
    private final DisplayMetrics displayMetrics;
    private RecyclerView recyclerView;
    /**
     * Public and shared with the caller. builder keeps the passed list itself rather than a copy,
     * so its removal of the first entry and every later change to check flags are seen by whoever
     * passed it.
     */
    public List<GradleLevelEntity.LevelListBean> grades;
    private OnGradeSelectListener onGradeSelectListener;

    public SelectGradeDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * grade is the level to mark as checked. Entries are matched on level, so several entries with
     * the same level would all be checked. A null or empty list skips the marking and reaches the
     * adapter unchanged.
     */
    public SelectGradeDialog builder(int grade, List<GradleLevelEntity.LevelListBean> grades) {
        this.grades = grades;

        // 设置所有年级选择状态
        if (grades != null && !grades.isEmpty()) {
            // Drops the first entry from the caller's list before marking, and calling builder
            // again with the same list drops another. Example: a list with levels 0, 1, 2, 3 and
            // grade 2 leaves 1, 2, 3 with only level 2 checked.
            this.grades.remove(0);
            for (GradleLevelEntity.LevelListBean b : this.grades) {
                b.check = grade == b.level;
            }
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_grade, null, false);

        LinearLayout linearLayout = view.findViewById(R.id.lLayout_bg);
        recyclerView = view.findViewById(R.id.rv_grade);
        ((TextView) view.findViewById(R.id.txt_title)).setText("选择年级");

        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        GradeAdapter gradeAdapter = new GradeAdapter(context);
        recyclerView.setAdapter(gradeAdapter);
        // The adapter gets this same list, so flag changes made in onItemClick show up after
        // notifyDataSetChanged.
        gradeAdapter.bindData(true, this.grades);
        // Taps come back to onItemClick with the adapter position, which indexes this same list.
        gradeAdapter.setOnItemClickListener(this);

        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Card width is 77% of the screen width, truncated to int: a 1080 px wide screen gives 831
        // px. Height follows the content.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (0.77 * (float) displayMetrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * dialog is only created in builder, so this method, setCancelable and show fail on a null
     * dialog if builder has not run.
     */
    public SelectGradeDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public SelectGradeDialog setCancelable(boolean b) {
        dialog.setCancelable(b);
        return this;
    }

    /**
     * A second call while the dialog is visible does nothing.
     */
    public void show() {
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Safe to call before builder or when already closed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog first, then moves the check mark to the tapped entry by level and
     * repaints, so showing the same dialog again displays the new choice. The listener receives
     * the list element itself.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        dismiss();
        GradleLevelEntity.LevelListBean select = grades.get(position);
        for (GradleLevelEntity.LevelListBean b : grades) {
            b.check = select.level == b.level;
        }
        adapter.notifyDataSetChanged();

        if (onGradeSelectListener != null) {
            onGradeSelectListener.GradeSelect(select);
        }

    }


    /**
     * Binds each entry's name into item_grade. Checked entries are painted white on the rounded
     * green drawable; the others use the skin text color with no background. Both colors are
     * resolved once, in the constructor.
     */
    public static class GradeAdapter extends BaseArrayRecyclerAdapter<GradleLevelEntity.LevelListBean> {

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
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, GradleLevelEntity.LevelListBean grade, int position) {
            TextView textView = holder.obtainView(R.id.tv_item_grade);
            textView.setText(grade.name);
            if (grade.check) {
                textView.setTextColor(checkColor);
                textView.setBackgroundResource(R.drawable.round_r24_light_green);
            } else {
                textView.setTextColor(unCheckColor);
                // The background is cleared explicitly because a recycled row may still carry the
                // checked drawable.
                textView.setBackground(null);
            }
        }
    }

    /**
     * Called once per tap, after the dialog has closed and the flags are updated.
     */
    public interface OnGradeSelectListener {
        void GradeSelect(GradleLevelEntity.LevelListBean grade);
    }

    public void setOnGradeSelectListener(OnGradeSelectListener onGradeSelectListener) {
        this.onGradeSelectListener = onGradeSelectListener;
    }
}
