/*
 * Bottom sheet that lists the player queue and has buttons for sort order and play mode. builder()
 * must run first because it creates the dialog, the adapter and the views that the other methods
 * use. setPlayList fills the adapter and sets the sort label; sort() reorders the list from
 * getData(), pushes it into the shared player's media queue and resets the current index. Tapping
 * a row skips the queue to that position, and the play-mode button cycles through sequential,
 * random and single play, updating the label and icon to match.
 */
package com.evbedor.baby.ui.articles.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.ui.articles.adapter.PlaylistAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.media.LocalPlayerBinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <p>Description: 播放列表对话框</p>
 */
public class PlaylistDialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    private Dialog dialog;
    private Context context;
    private RecyclerView recycler_view;
    private TextView softTV;
    /**
     * Cached at construction and used to size both the content view and the window.
     */
    private final DisplayMetrics displayMetrics;
    private PlaylistAdapter playlistAdapter;
    // 升/降序 默认值：0升序，1降序（默认降序）
    private int softTypeDefault = 1;
    private TextView playModeTV;
    private LocalPlayerBinding player;

    /**
     * Fetches the application player lazily and caches it; while that player is null it is fetched
     * again on each call.
     */
    public LocalPlayerBinding getPlayer() {
        if (this.player != null) {
            return this.player;
        }
        return this.player = BaseApplication.getInstance().player;
    }

    public PlaylistDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();

    }

    public PlaylistDialog builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_playlist, null);
        // Minimum size is full width and half the height, while the window below is given
        // two-thirds of the height, e.g. 1920px high gives a 960px minimum and a 1280px window.
        view.setMinimumWidth(displayMetrics.widthPixels);
        view.setMinimumHeight(displayMetrics.heightPixels / 2);

        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setAdapter(playlistAdapter = new PlaylistAdapter());
        recycler_view.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        playlistAdapter.setOnItemClickListener(this);

        // 升/降序
        softTV = view.findViewById(R.id.sort);
        softTV.setOnClickListener(this);

        // 播放模式
        playModeTV = view.findViewById(R.id.play_mode);
        playModeTV.setOnClickListener(this);

        // 取消
        view.findViewById(R.id.cancel).setOnClickListener(this);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Anchored to the bottom-start corner with no offset, so it slides up over the bottom
            // of the screen.
            dialogWindow.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = displayMetrics.widthPixels;
            lp.height = (int) (displayMetrics.heightPixels / 1.5);
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }

        return this;
    }

    public void setPlayList(List<? extends IMediaItem> playList, boolean isReverse) {
        playlistAdapter.bindData(true, playList);

        // isReverse true selects the descending label and false the ascending one.
        disposeSortView(isReverse ? 1 : 0);
    }

    public PlaylistDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public PlaylistDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
        // Refreshes the list and the mode label on every show, so they match the player's current
        // state.
        playlistAdapter.notifyDataSetChanged();
        if (getPlayer() != null) {
            // Reads the field directly because the getPlayer() call in the condition has just
            // filled it.
            updatePlayMode(player.getPlayMode());
        }

    }

    public void cancel() {
        if (null != dialog) {
            dialog.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        //升/降
        if (id == R.id.sort) {
            // Toggles the order: descending (1) goes to ascending (0), and any other value goes to
            // descending.
            sort((softTypeDefault == 1) ? 0 : 1);
            return;
        }
        //播放模式
        if (id == R.id.play_mode) {
            playMode();
            return;
        }
        if (id == R.id.cancel) {
            cancel();
        }
    }

    //播放模式
    private void playMode() {
        if (getPlayer() != null) {
            // Cycles 1 to 2, 2 to 31, and 3, 31 or 32 to 1; any other mode leaves both player and
            // label unchanged.
            int tag = player.getPlayMode();
            if (tag == 1)// 顺序播放--》随机
            {
                player.setPlayMode(2);
                playModeTV.setText("随机播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_box_random, 0, 0, 0);
            } else if (tag == 2)// 随机--》单曲循环
            {
                player.setPlayMode(31);
                playModeTV.setText("单篇播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode_single, 0, 0, 0);
            } else if (tag == 3 || tag == 31 || tag == 32)// 单曲--》顺序播放
            {
                player.setPlayMode(1);
                playModeTV.setText("顺序播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode_list, 0, 0, 0);
            }
        }
    }

    /**
     * 切换播放模式
     *
     * @param mode 播放模式
     */
    public void updatePlayMode(int mode) {
        // Only modes 1, 2 and 3 have labels; any other value keeps the previous text and icon.
        switch (mode) {
            case 1:
                playModeTV.setText("顺序播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode_list, 0, 0, 0);
                break;
            case 2:
                playModeTV.setText("随机播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_box_random, 0, 0, 0);
                break;
            case 3:
                playModeTV.setText("单篇播放");
                playModeTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_mode_single, 0, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Reads the application player directly instead of the cached field, and does nothing when
        // it is null.
        LocalPlayerBinding playerBinding = BaseApplication.getInstance().player;
        if (null == playerBinding) return;
        playerBinding.getMediaQueue().skipToIndex(position);
        cancel();
    }

    private void sort(final int type) {
        List channels = playlistAdapter.getData();
        // With fewer than two items there is nothing to order, so neither the stored order nor the
        // label changes.
        if (null == channels || channels.size() < 2) {
            return;
        }
        this.softTypeDefault = type;
        if (type == 0) {
            Collections.sort(channels, new Comparator<IMediaItem>() {
                @Override
                public int compare(IMediaItem lhs, IMediaItem rhs) {

                    if (lhs instanceof Channel && rhs instanceof Channel) {
                        // Channels sort by updatetime and break ties by news_id; if either item is
                        // not a Channel, both are compared by title text.
                        int i = ((Channel) lhs).updatetime.compareTo(((Channel) rhs).updatetime);
                        if (i == 0) {// 发表时间相等，比较唯一ID
                            return ((Channel) lhs).news_id.compareTo(((Channel) rhs).news_id);
                        }
                        return i;
                    }

                    return lhs.getTitle().toString().compareTo(rhs.getTitle().toString());
                }
            });
            disposeSortView(0);
        } else {

            Collections.sort(channels, new Comparator<IMediaItem>() {
                @Override
                public int compare(IMediaItem lhs, IMediaItem rhs) {

                    if (lhs instanceof Channel && rhs instanceof Channel) {
                        // Same keys as the ascending comparator, with the operands swapped to
                        // reverse the order.
                        int i = ((Channel) rhs).updatetime.compareTo(((Channel) lhs).updatetime);
                        if (i == 0) {// 发表时间相等，比较唯一ID
                            return ((Channel) rhs).news_id.compareTo(((Channel) lhs).news_id);
                        }
                        return i;
                    }

                    return rhs.getTitle().toString().compareTo(lhs.getTitle().toString());
                }
            });
            disposeSortView(1);
        }

        LocalPlayerBinding playerBinding = BaseApplication.getInstance().player;
        if (null != playerBinding) {

            playerBinding.getMediaQueue().update(channels);
            // After reordering, the queue's current index is set again from the player's
            // getCurMusicId() value, and the list is redrawn only when a player exists.
            playerBinding.getMediaQueue().setCurrentIndex(playerBinding.getCurMusicId());
            playlistAdapter.notifyDataSetChanged();
        }


    }

    private void disposeSortView(int type) {
        // 0 shows the ascending label and icon; any other value shows descending.
        if (type == 0) {
            softTV.setText("升序");
            softTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_asc, 0);
        } else {
            softTV.setText("降序");
            softTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.program_list_desc, 0);
        }
    }

}
