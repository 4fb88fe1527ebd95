/*
 * Binds a mixed list of tasks and task-section headings into a RecyclerView, choosing each row's
 * layout from the item's show type. getItemViewType maps adapter positions to show types, and
 * bindView turns a type into a layout. onBindHolder casts the item according to the same show type
 * and fills the row. Task rows show a reward count and either an action button or a finished icon.
 * Taps on the button go through the holder's child-click handling, and the owning activity
 * supplies the context for colors and image loading.
 */
package com.evbedor.baby.ui.task.adapter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.ui.task.TaskListActivity;
import com.evbedor.baby.ui.task.entity.ITask;
import com.evbedor.baby.ui.task.entity.TaskEntity;
import com.evbedor.baby.ui.task.entity.TaskType;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Locale;

public class TaskListAdapter extends BaseArrayRecyclerAdapter<ITask> {
    /**
     * Button tints are resolved once from the activity's resources, so binding does not look them
     * up for each row.
     */
    private final ColorStateList colorGreen, colorOrange;
    /**
     * Context for Glide, so image loads are tied to the activity's lifecycle.
     */
    private TaskListActivity taskListActivity;

    public TaskListAdapter(TaskListActivity activity, BaseRecyclerAdapter.OnLoadingHeaderCallBack onLoadingHeaderCallBack) {
        super(1);
        this.taskListActivity = activity;
        this.onLoadingHeaderCallBack = onLoadingHeaderCallBack;
        colorGreen = ContextCompat.getColorStateList(activity, R.color.green_neutral);
        colorOrange = ContextCompat.getColorStateList(activity, R.color.orange_neutral);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ITask data, int position) {
        // The show type decides the cast: 0 must be a TaskEntity and 1 a TaskType, matching their
        // getShowType values; any other type binds nothing.
        if (data.getShowType() == 0) {
            TaskEntity task = (TaskEntity) data;
            TextView tvTitle = holder.obtainView(R.id.title);
            TextView tvSubTiltle = holder.obtainView(R.id.subtitle);
            TextView tvGoldCount = holder.obtainView(R.id.gold_count);
            ImageView ivFinished = holder.obtainView(R.id.finished);
            RoundedImageView ivIcon = holder.obtainView(R.id.icon);
            ImageView ivGold = holder.obtainView(R.id.icon_gold);
            ImageView ivVip = holder.obtainView(R.id.icon_vip);
            AppCompatTextView btnGet = holder.obtainView(R.id.btn_get);
            Glide.with(taskListActivity).load(task.ico).apply(BaseApplication.getGlideDefault()).into(ivIcon);
            // Registers the button with the holder so its taps reach the adapter's child-click
            // handling.
            holder.bindChildClick(btnGet);
            // Type 19 tasks show progress and a reward in days with the VIP icon; with count 2 and
            // maxCount 3 the subtitle reads 最多2/3 and the button stays, while count 3 hides the
            // button and shows the finished icon.
            if (task.type == 19) {
                tvSubTiltle.setText(String.format(Locale.CHINA, "最多%d/%d", task.count, task.maxCount));
                if (task.count < task.maxCount) {
                    // Each branch sets both the button and the finished icon, because a recycled
                    // holder keeps the previous row's visibility.
                    btnGet.setVisibility(View.VISIBLE);
                    btnGet.setText("去完成");
                    ivFinished.setVisibility(View.GONE);

                } else {
                    btnGet.setVisibility(View.GONE);
                    ivFinished.setVisibility(View.VISIBLE);
                }
                tvGoldCount.setText("+" + task.getNum + "天");
                ivGold.setVisibility(View.GONE);
                ivVip.setVisibility(View.VISIBLE);
            } else {
                // With getNum 5 the count reads +5 next to the gold icon, where a type 19 task
                // would read +5天.
                tvGoldCount.setText("+" + task.getNum);
                ivGold.setVisibility(View.VISIBLE);
                ivVip.setVisibility(View.GONE);
                tvSubTiltle.setText(task.summary);
                // res picks the button state: -1 shows a green 去完成 button, 0 an orange 领取 button,
                // and 1 hides the button and shows the finished icon.
                switch (task.res) {
                    case -1:
                        btnGet.setVisibility(View.VISIBLE);
                        ivFinished.setVisibility(View.GONE);
                        btnGet.setText("去完成");
                        ViewCompat.setBackgroundTintList(btnGet, colorGreen);
                        break;
                    case 0:
                        btnGet.setVisibility(View.VISIBLE);
                        ivFinished.setVisibility(View.GONE);
                        btnGet.setText("领取");
                        ViewCompat.setBackgroundTintList(btnGet, colorOrange);
                        break;
                    case 1:
                        btnGet.setVisibility(View.GONE);
                        ivFinished.setVisibility(View.VISIBLE);
                        break;
                }
            }
            tvTitle.setText(task.title);
        } else if (data.getShowType() == 1) {
            TaskType taskType = (TaskType) data;
            // If finding or casting the heading views fails, the exception is printed and the row
            // is left as it was.
            try {
                AppCompatTextView tvTop = holder.obtainView(R.id.top_title_1);
                TextView tvSubTitle = holder.obtainView(R.id.subtitle);
                tvTop.setText(taskType.title);
                tvSubTitle.setText(taskType.tips);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 0 is remapped to the item's show type, and the item is read at position -
        // 1, so adapter positions run one ahead of item indices; other base types pass through
        // unchanged.
        int viewType = super.getItemViewType(position);
        if (viewType == 0) {
            return getItem(position - 1).getShowType();
        }
        return viewType;
    }

    @Override
    public int bindView(int viewType) {
        // Show type 0 gets the task row layout; every other view type reaching here, including
        // heading type 1, gets the heading layout.
        if (viewType == 0) {
            return R.layout.item_task_list;
        } else {
            return R.layout.item_task_title;
        }
    }
}
