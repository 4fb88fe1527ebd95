/*
 * Builds the play-mode sheet and the sleep-timer list for the article player. It also sets the
 * icons that show each one's state. The chosen mode reaches the shared player only on confirm. The
 * timer is scheduled with AlarmManager and mirrored in SPUtil under "close_status" and
 * "closeTime".
 */
package com.evbedor.baby.manager;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.receiver.CloseReceiver;
import com.evbedor.baby.utils.SPUtil;

/**
 * 文章播放页的两个设置弹窗：播放模式(1顺序，2随机，3单篇循环)和定时关闭。
 */
public class DialogManager {

    /**
     * This array runs in parallel with TIMING_MINUTES, index for index. Example: choosing "20分钟后"
     * gives index 2 and so 20 minutes.
     */
    private static final String[] TIMING_ITEMS = {"不开启", "10分钟后", "20分钟后", "30分钟后", "60分钟后"};
    private static final int[] TIMING_MINUTES = {0, 10, 20, 30, 60};

    /**
     * 选择播放模式，确定后交给共用播放器，并更新按钮图标(ivPlayerMode可以为null)
     */
    public static void articlePlayMode_New(Activity activity, final ImageView ivPlayerMode, int playMode) {
        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.ad_article_play_mode_view_new);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A one-element array holds the choice, so the click lambdas can change it.
        final int[] selected = {playMode};
        disposeArticlePlayMode_New(window, playMode);
        View.OnClickListener choose = v -> {
            int id = v.getId();
            if (id == R.id.rel_cSequence) {
                selected[0] = 1;
            } else if (id == R.id.rel_cRandom) {
                selected[0] = 2;
            } else if (id == R.id.rel_cSingle) {
                selected[0] = 3;
            }
            // Only the ticks change here. The player keeps its old mode until confirm.
            disposeArticlePlayMode_New(window, selected[0]);
        };
        dialog.findViewById(R.id.rel_cSequence).setOnClickListener(choose);
        dialog.findViewById(R.id.rel_cRandom).setOnClickListener(choose);
        dialog.findViewById(R.id.rel_cSingle).setOnClickListener(choose);
        // PENDING(core-utils: widget.PlusMinusNum): the "each article N times" option (rel_articlePC_cycle
        // with the count in pmn_articlePC) hands setPlayMode(1, count) to the player.
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            // The play mode is applied only here, so cancelling or dismissing the sheet leaves it
            // unchanged.
            BaseApplication.getInstance().player.setPlayMode(selected[0]);
            if (ivPlayerMode != null) {
                disposeArticlePlayMode_New(selected[0], ivPlayerMode);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 弹窗里勾选当前模式
     */
    public static void disposeArticlePlayMode_New(Window window, int playMode) {
        // With no window there are no checkboxes to update, so nothing happens.
        if (window == null) {
            return;
        }
        ((CheckBox) window.findViewById(R.id.cb_cSequence)).setChecked(playMode == 1);
        ((CheckBox) window.findViewById(R.id.cb_cRandom)).setChecked(playMode == 2);
        ((CheckBox) window.findViewById(R.id.cb_cSingle)).setChecked(playMode == 3 || playMode == 31 || playMode == 32);
    }

    /**
     * 按钮显示模式对应的图标，返回该模式
     */
    public static int disposeArticlePlayMode_New(int playMode, ImageView ivPlayerMode) {
        // Modes 31 and 32 share the single-loop icon. Any other value leaves the icon unchanged
        // and is still returned.
        if (playMode == 1) {
            ivPlayerMode.setImageResource(R.drawable.ic_play_mode_list);
        } else if (playMode == 2) {
            ivPlayerMode.setImageResource(R.drawable.ic_box_random);
        } else if (playMode == 3 || playMode == 31 || playMode == 32) {
            ivPlayerMode.setImageResource(R.drawable.ic_play_mode_single);
        }
        return playMode;
    }

    /**
     * 定时关闭按钮：还有剩余时间(毫秒)时显示开启的图标
     */
    public static void disposeTimingView(long remainingMillis, ImageView timingView, Activity activity) {
        if (timingView == null || activity == null || activity.isFinishing()) {
            return;
        }
        timingView.setImageResource(remainingMillis > 0 ? R.drawable.player_timing_p : R.drawable.player_timing);
    }

    /**
     * 选择定时关闭的时间：到时由CloseReceiver暂停播放并关闭页面；"不开启"取消已有的定时
     */
    public static void showListDialog(final Activity activity, final ImageView timingView) {
        new AlertDialog.Builder(activity).setItems(TIMING_ITEMS, (dialog, which) -> {
            int minutes = TIMING_MINUTES[which];
            Intent closeIntent = new Intent(activity, CloseReceiver.class);
            closeIntent.putExtra("music", true);
            // Every call uses the same request code and intent target, so a later choice matches
            // the earlier PendingIntent. Cancelling or setting it then affects that same alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 10, closeIntent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // Index 0 ("不开启") has 0 minutes, so it clears the alarm and the stored end time.
            if (minutes <= 0) {
                alarmManager.cancel(pendingIntent);
                SPUtil.put("close_status", false);
                SPUtil.put("closeTime", 0L);
                Toast.makeText(activity, "定时关闭已取消", Toast.LENGTH_SHORT).show();
            } else {
                // Example: 20 × 60 × 1000 gives 1,200,000 ms. The L suffix makes the
                // multiplication happen in long.
                long millis = minutes * 60 * 1000L;
                // RTC_WAKEUP fires at a wall-clock time and wakes the device to do so.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis, pendingIntent);
                SPUtil.put("close_status", true);
                SPUtil.put("closeTime", System.currentTimeMillis() + millis);
                Toast.makeText(activity, minutes + "分钟后关闭", Toast.LENGTH_SHORT).show();
            }
            // The remaining time is recomputed from the stored end time. After a cancel it is 0
            // minus now, which is negative, so the off icon is shown.
            disposeTimingView(SPUtil.get("closeTime", 0L) - System.currentTimeMillis(), timingView, activity);
        }).show();
    }
}
