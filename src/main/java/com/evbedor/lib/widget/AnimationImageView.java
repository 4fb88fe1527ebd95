/*
 * Finds an Animatable among the view's background or foreground drawable, caches it, and starts or
 * stops it on request. Every image or background change clears the cache, so the next start or
 * stop looks again. Every visibility change stops the animation, and a frame animation is reset to
 * its first frame.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 播放背景或前景中可动画 Drawable 的 ImageView，隐藏或显示时会停止动画并回到第一帧。
 */
public class AnimationImageView extends AppCompatImageView {

    /**
     * Cached animatable. Null means it has not been looked up yet, or a drawable change cleared
     * it.
     */
    Animatable aDrawable = null;

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // This runs for every value, including VISIBLE, so showing the view also leaves the
        // animation stopped until start is called.
        stop();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (aDrawable != null) aDrawable = null;
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        aDrawable = null;
    }

    @Override
    public void setBackgroundDrawable(android.graphics.drawable.Drawable background) {
        super.setBackgroundDrawable(background);
        aDrawable = null;
    }

    /**
     * Fills the cache lazily and prefers the background over the image drawable. For example, with
     * a plain color background and an AnimationDrawable image, it picks the image. Returns whether
     * an animatable was found.
     */
    public boolean isNonNullADrawable() {
        if (aDrawable == null) {
            if (this.getBackground() instanceof Animatable) {
                aDrawable = (Animatable) this.getBackground();
            } else if (this.getDrawable() instanceof Animatable) {
                aDrawable = (Animatable) this.getDrawable();
            }
        }
        return aDrawable != null;
    }

    public void start() {
        if (isNonNullADrawable()) {
            aDrawable.start();
        }
    }

    public void stop() {
        if (isNonNullADrawable()) {
            aDrawable.stop();
            // stop alone leaves the current frame showing; selectDrawable(0) returns the view to
            // frame one.
            if (aDrawable instanceof AnimationDrawable) {
                ((AnimationDrawable) aDrawable).selectDrawable(0);
            }
        }
    }

}
