/*
 * Displays a list of OralNewSentence rows, each showing its English and Chinese text and a play
 * icon. Every row plays a slice of the single audio source imgMp3. Tapping a row's icon sets the
 * player's A-B range to that sentence's start and end, then plays. The icon animation changes
 * through partial rebinds that carry an Integer payload, and currentPlayPosition tells both
 * callback classes which row to update. The player is registered with AppManager when the adapter
 * is built and handed back to it by shutdown.
 */
package com.evbedor.baby.ui.oral2.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;
import com.jcodeing.kmedia.exo.ExoMediaPlayer;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.ui.oral2.entity.OralNewSentence;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.List;

public class ResultSentenceAdapter extends BaseArrayRecyclerAdapter<OralNewSentence> implements BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Parsed into a Uri on every play; all rows share this one source and differ only in their
     * start and end bounds.
     */
    private final String imgMp3;
    /**
     * -1 until the first tap; after that it always holds the most recently tapped row, because
     * nothing here resets it.
     */
    private int currentPlayPosition = -1;
    private Player player;

    public ResultSentenceAdapter(Context context, String imgMp3) {
        this.imgMp3 = imgMp3;
        setOnItemChildClickListener(this);
        // Progress callbacks arrive every 100 ms, so onABProgress in LocalPlayerListener fires
        // repeatedly during playback.
        player = new Player().init(new ExoMediaPlayer(context)).setUpdatePlayProgressDelayMs(100);
        AppManager.getAppManager().addPlayer(player);

        player.addListener(new LocalPlayerListener());
    }

    /**
     * Releases the player through AppManager and drops the field, so a second call does nothing;
     * playItem needs the player, so rows must not be tapped after this.
     */
    public void shutdown() {
        if (player != null) {
            AppManager.getAppManager().shutdownPlayer(player);
            player = null;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which the base class handles; only partial
        // rebinds reach the animation code below.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // payload 1 starts the play animation, anything else stops it
        Object object = payloads.get(0);
        if (object instanceof Integer) {
            AnimationImageView imageView = holder.obtainView(R.id.play_icon);
            if (((Integer) object) == 1) {
                imageView.start();
            } else {
                imageView.stop();
            }
        }
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_oral_result_sentence;
    }

    @Override
    public void onBindHolder(ViewHolder holder, OralNewSentence oralNewSentence, int position) {
        TextView enTv = holder.obtainView(R.id.en);
        TextView cnTv = holder.obtainView(R.id.cn);
        AnimationImageView imageView = holder.obtainView(R.id.play_icon);

        enTv.setText(oralNewSentence.en);
        cnTv.setText(oralNewSentence.cn);
        // A recycled holder may still be animating from another row, so a full bind always starts
        // from the stopped state.
        imageView.stop();

        // Taps on the icon reach onItemChildClick, because the constructor registered this adapter
        // as its own child-click listener.
        holder.bindChildClick(R.id.play_icon);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        playItem(position);
    }

    /**
     * Stops the previous row's animation with payload 2 before switching rows. Example: row 1 is
     * playing and row 3 is tapped; row 1 gets payload 2, currentPlayPosition becomes 3, and
     * playback covers row 3's start to end.
     */
    private void playItem(int position) {
        if (currentPlayPosition != -1) {
            notifyItemChanged(currentPlayPosition, 2);
        }
        currentPlayPosition = position;
        OralNewSentence oralNewSentence = getItem(position);
        int start = oralNewSentence.start;
        int end = oralNewSentence.end;
        player.setAB(start, end)
                .play(Uri.parse(imgMp3));
    }

    /**
     * Turns player-state broadcasts into animation payloads for the current row. Nothing in this
     * adapter registers it.
     */
    public class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if ("com.evbedor.baby.media.voice.broadcast".equals(action)) {
                final int command = intent.getIntExtra("PLAY_STATE_NAME", -1);

                final Bundle channelBundle = intent.getBundleExtra("channel");

                // a bundle that is present must carry a channel
                if (channelBundle != null) {
                    Channel channel = channelBundle.getParcelable("channel");
                    if (channel == null) {
                        return;
                    }
                }

                // No row has been tapped yet, so there is no icon to update.
                if (currentPlayPosition == -1) {
                    return;
                }

                // Command 2 sends payload 1 to start the animation, while 3 and 6 send payload 2
                // to stop it. Any other value is ignored, including the -1 default for a missing
                // extra.
                switch (command) {
                    case 2:
                        notifyItemChanged(currentPlayPosition, 1);
                        break;
                    case 3:
                    case 6:
                        notifyItemChanged(currentPlayPosition, 2);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * State 1 starts the current row's animation and state 4 stops it; all other states leave the
     * icon as it is.
     */
    private class LocalPlayerListener extends PlayerListener {
        @Override
        public void onABProgress(long position, long duration, int state) {
            if (state == 1) {
                notifyItemChanged(currentPlayPosition, 1);
            } else if (state == 4) {
                notifyItemChanged(currentPlayPosition, 2);
            }
        }
    }
}
