/*
 * Shows an audio clip's state for the shared player as the right-hand compound drawable of a
 * checked text view. It shows a preparing animation after prepareAsync and a running playing
 * animation after start. After completion, an error or an exception it shows the stopped playing
 * image. It hands over its URL through getAudioPath, and setTime formats a duration with TimeUtils
 * as its text.
 */
package com.evbedor.baby.widget.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.evbedor.baby.R;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.TimeUtils;

public class AudioView extends AppCompatCheckedTextView implements BaseAudioView {


    private String url;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Stored only to be returned by getAudioPath; nothing here loads or plays it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTime(int time) {
        final String text = TimeUtils.getFormatRecord(time);
        setText(text + "");
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioView(Context context) {
        super(context);
        initView();
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        setOnClickListener(listener);
    }

    private static final int PIC_PREPARE_ID = R.drawable.voice_prepare;
    private static final int PIC_PLAYING_ID = R.drawable.flash_voice;

    /**
     * Each call loads a new drawable from resources and starts it only if it is an
     * AnimationDrawable; any other drawable is shown as it is.
     */
    public void setBuffer() {
        Drawable drawable = getResources().getDrawable(PIC_PREPARE_ID);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.start();
        }
    }

    public void setPlaying() {
        Drawable drawable = getResources().getDrawable(PIC_PLAYING_ID);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.start();
        }
    }

    /**
     * Uses the same drawable as setPlaying but stops it, so the idle state shows that image
     * without animating.
     */
    public void setInitial() {
        Drawable drawable = getResources().getDrawable(PIC_PLAYING_ID);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable anim = (AnimationDrawable) drawable;
            anim.stop();
        }
    }

    @Override
    public String getAudioPath() {
        LogUtil.d("---->url:" + url);
        return url;
    }

    @Override
    public void onPrepareAsync(MediaPlayer mp) {
        LogUtil.d("----->onprepareAsync");
        setBuffer();
    }

    @Override
    public void onStart(MediaPlayer mp) {
        setPlaying();
    }

    @Override
    public void onException(MediaPlayer mp, Exception e) {
        LogUtil.d("----->exc:" + e);
        setInitial();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtil.d("----->buff:" + percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.d("----->complete:");
        setInitial();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to call the
     * completion listener, which resets the view again.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.d("----->error:");
        setInitial();
        return false;
    }


    /**
     * Returns true in every case, so any check of isInEditMode on this view takes the
     * layout-editor path at runtime too.
     */
    @Override
    public boolean isInEditMode() {
        return true;
    }
}
