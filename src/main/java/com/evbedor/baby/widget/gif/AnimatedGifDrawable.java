/*
 * Decodes a GIF stream with GifDecoder into an AnimationDrawable, adding each frame as a
 * BitmapDrawable whose duration is the decoder's delay for that frame. The drawable's own bounds
 * come from the first frame. Callers can also step frames by hand: nextFrame advances a private
 * index and notifies the listener, then getDrawable and getFrameDuration read the frame at that
 * index.
 */
package com.evbedor.baby.widget.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class AnimatedGifDrawable extends AnimationDrawable {

    private int mCurrentIndex = 0;
    private UpdateListener mListener;

    public AnimatedGifDrawable(InputStream stream, UpdateListener listener) {
        int duration ;
        mListener = listener;
        GifDecoder decoder = new GifDecoder();
        decoder.read(stream);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            Bitmap bitmap = decoder.getFrame(i);
            BitmapDrawable dr = new BitmapDrawable(bitmap);
            // Each frame is bounded by its own bitmap size.
            dr.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

            duration = decoder.getDelay(i);

            addFrame(dr, duration);

            if(i == 0) {
                setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
        }
    }

    public void nextFrame() {
        // The index wraps around, so with 3 frames index 2 goes back to 0.
        mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
        if(mListener != null) {
            mListener.update();
        }
    }

    public int getFrameDuration() {
        return getDuration(mCurrentIndex);
    }

    public Drawable getDrawable() {
        return getFrame(mCurrentIndex);
    }

    public interface UpdateListener {
        void update();
    }
}
