/*
 * A FrameLayout that inflates the cover layout into itself and exposes its two image views, so
 * callers load the cover picture and the icon directly. It keeps no state of its own, and showing
 * or hiding it is left to the view that contains it.
 */
package com.media.video.jplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evbedor.baby.R;

/**
 * 视频开始前盖在播放画面上的封面
 */
public class JSplashView extends FrameLayout {

    private ImageView splashImg;
    private ImageView iconImg;

    public JSplashView(Context context) {
        this(context, null);
    }

    public JSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.jv_splash_view, this, true);
        splashImg = findViewById(R.id.splash_iv);
        iconImg = findViewById(R.id.icon_iv);
    }

    public ImageView getSplashImg() {
        return splashImg;
    }

    public ImageView getIconImg() {
        return iconImg;
    }
}
