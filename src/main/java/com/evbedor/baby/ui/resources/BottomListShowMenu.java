/*
 * Builds a full-screen bottom popup that lists the player's music list or its media queue in a
 * single-column RecyclerView, and marks the row whose media id equals the player's current music
 * id. builder() inflates the layout, binds views through ViewHolder, picks the adapter by type and
 * makes each close view dismiss the popup. builder() must run before show(), which otherwise
 * returns without showing anything. The adapters read msm each time a row binds, so rows rebound
 * after the track changes move the marker. dis() closes the popup, and the dismiss listener
 * restores full window alpha for the music type.
 */
package com.evbedor.baby.ui.resources;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.media.LocalPlayerBinding;

import java.util.List;

public class BottomListShowMenu {
    private Activity context;
    private PopupWindow pw;
    private int type;
    View v_bg;
    PlayListAdapter menuAdapter;
    LocalPlayerBinding msm;
    VideoListAdapter videoAdapter;
    /**
     * Holds the views of the inflated popup; stays null until builder() runs.
     */
    private ViewHolder creatHolder;

    public BottomListShowMenu(Activity context, LocalPlayerBinding msm, int type) {
        this.context = context;
        this.msm = msm;
        this.type = type;
    }

    /**
     * Must run before show(). For a type other than 3 or 7 no adapter is attached, and both
     * getters then return null.
     */
    public BottomListShowMenu builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_choose_list, null, false);
        creatHolder = new ViewHolder(view);
        // The last argument makes the popup focusable, and MATCH_PARENT in both directions makes
        // it cover the whole window.
        pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Color 0 is fully transparent, so only the inflated layout is visible.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        pw.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        pw.setOutsideTouchable(false);
        // 3: music play list, 7: video play list
        if (type == 3) {
            List<? extends IMediaItem> musicList = msm.getMusicList();
            initRecyler(creatHolder, musicList);
        } else if (type == 7) {
            List<IMediaItem> mediaItems = msm.getMediaQueue().getMediaItems();
            initVideoRecyler(creatHolder, mediaItems);
            // For videos vDis is hidden and vVideo is shown instead; either one dismisses the
            // popup when clicked.
            creatHolder.vDis.setVisibility(View.GONE);
            creatHolder.vVideo.setVisibility(View.VISIBLE);
        }
        creatHolder.tvDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        creatHolder.vDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        creatHolder.vVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        // Only the music type sets window alpha back to 1 and re-adds FLAG_DIM_BEHIND on dismiss;
        // the video type leaves the activity window as it is.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 3) {
                    WindowManager.LayoutParams lp1 = context.getWindow().getAttributes();
                    lp1.alpha = 1f;
                    context.getWindow().setAttributes(lp1);
                    context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
        });
        return this;
    }

    private void initRecyler(ViewHolder creatHolder, List<? extends IMediaItem> musicList) {
        // A span count of 1 makes the grid a single column.
        creatHolder.rcvList.setLayoutManager(new GridLayoutManager(context, 1));
        // Every call adds another divider, so this must run only once per holder; builder()
        // creates a fresh holder each time.
        creatHolder.rcvList.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));

        menuAdapter = new PlayListAdapter();
        creatHolder.rcvList.setAdapter(menuAdapter);
        menuAdapter.bindData(true, musicList);
    }

    private void initVideoRecyler(ViewHolder creatHolder, List<IMediaItem> musicList) {
        creatHolder.rcvList.setLayoutManager(new GridLayoutManager(context, 1));
        creatHolder.rcvList.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, true));

        videoAdapter = new VideoListAdapter();
        creatHolder.rcvList.setAdapter(videoAdapter);
        videoAdapter.bindData(true, musicList);
    }

    /**
     * Anchors the popup to the bottom of the parent's window with no offset.
     */
    public void show(View parent) {
        if (pw == null) {
            return;
        }
        pw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * iv_playing is shown only when the item's media id equals msm.getCurMusicId(). It is set GONE
     * otherwise, so a recycled row does not keep an old marker.
     */
    class PlayListAdapter extends BaseArrayRecyclerAdapter<IMediaItem> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_article_play_list;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IMediaItem data, int position) {
            ((TextView) holder.obtainView(R.id.tv_play_title)).setText(data.getTitle());
            ImageView imageView = holder.obtainView(R.id.iv_playing);
            if (data.getMediaId().equals(msm.getCurMusicId())) {
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Uses the same row layout and marker rule as PlayListAdapter, compared with the same current
     * music id, for the video queue.
     */
    class VideoListAdapter extends BaseArrayRecyclerAdapter<IMediaItem> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_article_play_list;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IMediaItem data, int position) {
            ((TextView) holder.obtainView(R.id.tv_play_title)).setText(data.getTitle());
            ImageView imageView = holder.obtainView(R.id.iv_playing);
            if (data.getMediaId().equals(msm.getCurMusicId())) {
                imageView.setVisibility(View.VISIBLE);
            }else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class and throws if a
     * required view is missing from the layout.
     */
    public static class ViewHolder {
        @BindView(R.id.rcv_list)
        public RecyclerView rcvList;
        @BindView(R.id.tv_dis)
        public TextView tvDis;
        @BindView(R.id.v_dis)
        public View vDis;
        @BindView(R.id.v_video)
        public View vVideo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns null until builder() has run with type 3.
     */
    public PlayListAdapter getAdapter() {
        return menuAdapter == null ? null : menuAdapter;
    }

    /**
     * Returns null until builder() has run with type 7.
     */
    public VideoListAdapter getVideoAdapter() {
        return videoAdapter == null ?null:videoAdapter;
    }

    /**
     * Returns without action before builder(). Otherwise dismissing also runs the listener set in
     * builder().
     */
    public void dis() {
        if (pw == null) {
            return;
        }
        pw.dismiss();
    }
}
