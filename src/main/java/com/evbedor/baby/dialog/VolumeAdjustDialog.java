/*
 * Dialog with a 0–100 slider that edits a volume held by the caller as a float from 0 to 1. It
 * reads the starting value from the callback when it is built and writes every slider change back
 * through the same callback.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;

import com.evbedor.baby.R;

public class VolumeAdjustDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    View view;
    Context context;
    private final VolumeCallBack volumeCallBack;


    public VolumeAdjustDialog(Activity context, VolumeCallBack volumeCallBack) {
        super(context, R.style.DialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.volumeCallBack = volumeCallBack;
        LayoutInflater layout = getLayoutInflater();
        view = layout.inflate(R.layout.dialog_volume_adjust, null);
        SeekBar seekbar = view.findViewById(R.id.volume_seekbar);
        seekbar.setMax(100);
        // The float volume is scaled to slider steps and truncated; for example, 0.357 becomes 35.
        // This runs before the listener is attached, so the initial value is not written back.
        seekbar.setProgress((int) (volumeCallBack.getVolume() * 100));
        seekbar.setOnSeekBarChangeListener(this);
        setContentView(view);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Maps a step back to a float; for example, 35 becomes 0.35. It runs for both user and
            // programmatic changes, and any exception from the callback is ignored.
            volumeCallBack.setVolume(progress * 1.0f / 100);
        }catch (Exception e){}
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    public interface VolumeCallBack {
        float getVolume();

        void setVolume(float volume);
    }
}
