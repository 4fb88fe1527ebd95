/*
 * Middle area of the player picture. It inflates its layout into itself and keeps a buffering
 * animation, three hint labels (volume, brightness, seek time) and a play icon. The buffering and
 * play views are toggled independently. The hint labels exclude each other: showOrHideCenterView
 * hides all three and then shows at most one.
 */
package com.media.video.jplayer.plugin.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.media.video.jplayer.widget.JDropletLoadView;

/**
 * 播放画面中部：缓冲动画，以及手势调节时的音量、亮度、进度提示
 */
public class MiddleView extends RelativeLayout {

    private JDropletLoadView buffering;
    private TextView volume;
    private TextView bright;
    private TextView time;
    private ImageView play;

    public MiddleView(Context context) {
        this(context, null);
    }

    public MiddleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true the layout's children become children of this view, so the
        // findViewById lookups below must come after this call.
        LayoutInflater.from(context).inflate(R.layout.jv_plugin_common_middle_view, this, true);
        buffering = findViewById(R.id.jv_plugin_buffering_view);
        volume = findViewById(R.id.play_controller_center_volume);
        bright = findViewById(R.id.play_controller_center_bright);
        time = findViewById(R.id.play_controller_center_time);
        play = findViewById(R.id.play_controller_center_play);
    }

    public void showBufferingView(boolean show) {
        buffering.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 暂停时中部显示播放图标
     */
    public void showPlayView(boolean show) {
        play.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * @param showOrHide 1：显示，2：全部隐藏
     * @param type       1、11：音量（11 为静音），2：亮度，3、31：进度（快进、快退）
     */
    public void showOrHideCenterView(int showOrHide, int type, String text) {
        // All three hints are hidden first, so a new hint never leaves an older one showing. Any
        // showOrHide other than 1, such as 2, leaves them all hidden.
        volume.setVisibility(View.GONE);
        bright.setVisibility(View.GONE);
        time.setVisibility(View.GONE);
        if (showOrHide != 1) {
            return;
        }
        TextView target;
        switch (type) {
            case 1:
            case 11:
                target = volume;
                break;
            case 2:
                target = bright;
                break;
            // Every type except 1, 11 and 2 lands here, so both 3 and 31 use the time label. For
            // example, type 31 with text "01:20" shows "01:20" in the time hint.
            default:
                target = time;
                break;
        }
        target.setText(text);
        target.setVisibility(View.VISIBLE);
    }
}
