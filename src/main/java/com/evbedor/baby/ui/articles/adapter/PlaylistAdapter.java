/*
 * Binds playlist rows and marks the row whose media id matches the shared player's current id
 * while the player reports state 2. That row shows an animated indicator and every other row shows
 * a filler. The adapter position of the marked row is recorded in currentPlayPosition as rows
 * bind.
 */
package com.evbedor.baby.ui.articles.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.media.LocalPlayerBinding;

public class PlaylistAdapter extends BaseArrayRecyclerAdapter<IMediaItem> {

    /**
     * Reflects the most recent binding, not a scan of the list. Any row bound with no current id
     * or no media id resets it to -1, and only the matching row's bind sets it to a position.
     */
    public int currentPlayPosition = -1;

    private final LocalPlayerBinding player;
    public PlaylistAdapter() {
        // The player is taken from the application singleton once, when the adapter is built.
        player = BaseApplication.getInstance().player;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, IMediaItem data, int position) {
        TextView tv_title = viewHolder.obtainView(R.id.title);
        tv_title.setText(data.getTitle());
        View filler = viewHolder.obtainView(R.id.filler);
        AudioStateImageView mIvPlay = viewHolder.obtainView(R.id.iv_play);

        String curMusicId = player.getCurMusicId();
        String mediaId = data.getMediaId();
        // Without both ids no match is possible, so the row shows the filler and stops any running
        // animation.
        if (TextUtils.isEmpty(curMusicId) || TextUtils.isEmpty(mediaId)) {
            currentPlayPosition = -1;
            filler.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            mIvPlay.stop();
            return;
        }

        // Rows are recycled, so the else branch must hide and stop the indicator. Otherwise a
        // reused view would keep animating for the wrong item.
        if (mediaId.equals(curMusicId) && player.getPlayState() == 2) {
            filler.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.VISIBLE);
            mIvPlay.start();
            currentPlayPosition = position;
        } else {
            filler.setVisibility(View.VISIBLE);
            mIvPlay.setVisibility(View.GONE);
            mIvPlay.stop();
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_article_playing_list;
    }
}
