/*
 * Builds and updates an ongoing custom media notification with pause, next and previous buttons,
 * and handles the broadcasts those buttons send. createNotification builds the RemoteViews once
 * and wires each button to a broadcast that carries a FLAG extra. onReceive receives those
 * broadcasts through the filter from getAudioControlsIntentFilter and drives the player by flag.
 * updateNotification either refreshes the title, text, icon and tap target through
 * updateNotificationData or only swaps the pause icon, then reposts under NOTIFICATION_ID. The
 * shared rv is created in createNotification and must exist before any update uses it.
 */
package com.evbedor.media.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.jcodeing.kmedia.definition.IMediaItem;
import com.jcodeing.kmedia.utils.L;
import com.jcodeing.kmedia.worker.ANotifier;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.Channel;
import com.evbedor.baby.manager.ArticleManager;
import com.evbedor.baby.utils.ImageUtil;
import com.evbedor.baby.utils.RU;
import com.evbedor.media.LocalPlayer;

import java.util.Random;

public class LocalNotifier extends ANotifier {

    private static final String PAUSE_BROADCAST_NAME = "com.quaviza.media.voice.pause.broadcast";
    private static final String NEXT_BROADCAST_NAME = "com.quaviza.media.voice.next.broadcast";
    private static final String PRE_BROADCAST_NAME = "com.quaviza.media.voice.pre.broadcast";
    private static final int PAUSE_FLAG = 1;
    private static final int NEXT_FLAG = 2;
    private static final int PRE_FLAG = 3;
    /**
     * rv is the notification's content view; it is created once and changed in place by every
     * later update.
     */
    private RemoteViews rv;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitSuccess()) {
            L.w(TAG, "InitFailure");
            return;
        }
        // A press is acted on only when RU.allowClick(350L) allows it.
        if (RU.allowClick(350L)) {
            // An intent without FLAG yields -1, which matches no case, so nothing happens.
            final int flag = intent.getIntExtra("FLAG", -1);
            switch (flag) {
                case PAUSE_FLAG:
                    if (playerService.player().isPlaying()) {
                        playerService.player().pause();
                        // Pausing also stops the notification, while resuming does not recreate it
                        // here.
                        stopNotification();
                    } else {
                        playerService.player().start();
                    }
                    break;
                case NEXT_FLAG:
                    ((LocalPlayer) playerService.player()).next();
                    break;
                case PRE_FLAG:
                    ((LocalPlayer) playerService.player()).prev();
                    break;
            }
        }

    }

    @Override
    protected IntentFilter getAudioControlsIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        // These actions must match the intents built in createNotification, or button presses
        // never reach onReceive.
        intentFilter.addAction(PAUSE_BROADCAST_NAME);
        intentFilter.addAction(NEXT_BROADCAST_NAME);
        intentFilter.addAction(PRE_BROADCAST_NAME);
        return intentFilter;
    }

    @Override
    public void updateNotification(boolean isShow) {
        if (isInitSuccess()) {
            // The full refresh runs when isShow is set, when no notification exists yet, or when
            // the playback state is not 3; otherwise only the pause icon changes.
            if (isShow || notification == null || playerService.player().getPlaybackState() != 3) {
                if (notification != null) {
                    Bitmap icon = null;
                    try {
                        // The icon is taken only from the in-memory cache; a miss or an exception
                        // leaves it null and the default image is used.
                        if (mediaItem.getIconUri() != null) {
                            icon = ImageUtil.getBitmapFromMemCache(mediaItem.getIconUri().toString());
                        }
                    } catch (Exception e) {
                    }
                    updateNotificationData(icon, mediaItem.getTitle(), mediaItem.getDescription(), mediaItem);
                } else {
                    createNotification(mediaItem);
                }
            } else {
                if (playerService.player().isPlaying()) {
                    rv.setImageViewResource(R.id.iv_pause, R.drawable.ad_player_mp3_selector);
                } else {
                    rv.setImageViewResource(R.id.iv_pause, R.drawable.ad_player_paruse_selector);
                }
            }
            // The notification is reposted even after an icon-only change, because changes to
            // RemoteViews appear only after notify.
            helper.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    protected Notification createNotification(IMediaItem mediaItem) {
        // The views and button intents are built only on the first call, and later calls only
        // refresh the data.
        if (notification == null) {
            rv = new RemoteViews(playerService.getPackageName(), R.layout.notification_media_voice);
            notification = new Notification();
            notification.icon = R.drawable.voice_pressed;
            notification.contentView = rv;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;

            Intent pauseStopIntent = new Intent(PAUSE_BROADCAST_NAME);
            pauseStopIntent.putExtra("FLAG", PAUSE_FLAG);
            // All three PendingIntents use request code 0, but their intents have different
            // actions, so the system keeps them apart.
            PendingIntent pauseStopPendingIntent = PendingIntent.getBroadcast(playerService, 0, pauseStopIntent, 0);
            rv.setOnClickPendingIntent(R.id.iv_pause, pauseStopPendingIntent);

            Intent nextIntent = new Intent(NEXT_BROADCAST_NAME);
            nextIntent.putExtra("FLAG", NEXT_FLAG);
            PendingIntent nextPendingIntent = PendingIntent.getBroadcast(playerService, 0, nextIntent, 0);
            rv.setOnClickPendingIntent(R.id.iv_next, nextPendingIntent);

            Intent preIntent = new Intent(PRE_BROADCAST_NAME);
            preIntent.putExtra("FLAG", PRE_FLAG);
            PendingIntent prePendingIntent = PendingIntent.getBroadcast(playerService, 0, preIntent, 0);
            rv.setOnClickPendingIntent(R.id.iv_previous, prePendingIntent);
        }

        Bitmap icon = null;
        try {
            if (mediaItem.getIconUri() != null) {
                icon = ImageUtil.getBitmapFromMemCache(mediaItem.getIconUri().toString());
            }
        } catch (Exception e) {
        }

        updateNotificationData(icon, mediaItem.getTitle(), mediaItem.getDescription(), mediaItem);
        return notification;
    }

    public void updateNotificationData(Bitmap icon, CharSequence title, CharSequence subTitle, IMediaItem mediaItem) {
        if (notification == null) {
            return;
        }

        notification.tickerText = title;

        // Only Channel items get a tap target, and other items keep whatever contentIntent was set
        // before.
        if (mediaItem instanceof Channel) {
            Channel channel = (Channel) mediaItem;
            Intent intent = ArticleManager.getIntentEnterAD(playerService, channel);
            // CLEAR_TOP makes a tap bring back an existing copy of the target activity and clear
            // the activities above it, not stack a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // random request code so each PendingIntent is distinct
            Random random = new Random();
            int requestCode = random.nextInt();
            PendingIntent pendingIntent = PendingIntent.getActivity(playerService, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = pendingIntent;
        }

        // When the cache has no bitmap, a bundled default background is shown so the old icon does
        // not remain.
        if (icon != null) {
            rv.setImageViewBitmap(R.id.image, icon);
        } else {
            rv.setImageViewResource(R.id.image, R.drawable.notification_default_icon_background);
        }

        rv.setTextViewText(R.id.title, title);
        rv.setTextViewText(R.id.text, subTitle);
    }

}
