/*
 * Shows a seek bar that picks a playback speed and pushes it to a PlaybackSpeedCallBack, falling
 * back to the application's shared player when none is given. Progress p maps to speed 0.30 + 0.02
 * × p and back as p = speed × 50 − 15, so 1.0x sits at 35. The speed is applied only when the user
 * releases the bar, after the progress is snapped to the middle of a step of ten, and the optional
 * outside listener is told afterwards.
 */
package com.evbedor.baby.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.media.LocalPlayerBinding;

public class RateDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

	private final SeekBar volume_seekbar;
	private SeekBar.OnSeekBarChangeListener seekBarChangeListener;
	private final PlaybackSpeedCallBack playbackSpeedCallBack;

	public RateDialog(Activity activity) {
		this(activity, null);
	}

	public RateDialog(Activity activity, PlaybackSpeedCallBack playbackSpeedCallBack) {
		super(activity, R.style.DialogTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setCanceledOnTouchOutside(true);
		View contentView = getLayoutInflater().inflate(R.layout.dialog_rate, null);
		volume_seekbar = contentView.findViewById(R.id.volume_seekbar);
		// Range 0..80 spans speeds 0.30 to 1.90 before snapping; after snapping only 0.40 to 1.80,
		// in steps of 0.20, are sent.
		volume_seekbar.setMax(80);
		volume_seekbar.setOnSeekBarChangeListener(this);
		setContentView(contentView);
		if (playbackSpeedCallBack == null) {
			// The player is read once here, so the fallback keeps this instance even if the
			// application's field changes later; with no player it reports 1.0x and ignores
			// writes.
			final LocalPlayerBinding player = BaseApplication.getInstance().player;
			this.playbackSpeedCallBack = new PlaybackSpeedCallBack() {
				@Override
				public void setPlaybackSpeed(float speed) {
					if (player != null) {
						player.setPlaybackSpeed(speed, true);
					}
				}

				@Override
				public float getPlaybackSpeed() {
					if (player != null) {
						return player.getPlaybackSpeed();
					}
					return 1f;
				}
			};
		} else {
			this.playbackSpeedCallBack = playbackSpeedCallBack;
		}
		try {
			// The cast truncates toward zero and the value is not snapped, so a speed set
			// elsewhere can place the thumb between steps.
			volume_seekbar.setProgress((int) (this.playbackSpeedCallBack.getPlaybackSpeed() * 50 - 15));
		} catch (Exception ignored) {
		}
	}

	public void setEnabled(boolean enabled) {
		if (volume_seekbar != null && enabled != volume_seekbar.isEnabled()) {
			volume_seekbar.setEnabled(enabled);
		}
	}

	public void refreshRate() {
		if (volume_seekbar != null) {
			try {
				volume_seekbar.setProgress((int) (playbackSpeedCallBack.getPlaybackSpeed() * 50 - 15));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setOnSeekListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBarChangeListener = listener;
	}

	// Snaps the progress to the middle of its step of ten
	private int getLastProgress(int progress) {
		// Integer division truncates toward zero: 37 gives 36/10 = 3, +1 = 4, then 35; 40 also
		// gives 35; 41 gives 45; 0 gives -1/10 = 0, then 5; 80 gives 75.
		progress = (progress - 1) / 10 + 1;
		progress = progress * 10 - 5;
		return progress;
	}

	/**
	 * Left empty so dragging changes nothing until the thumb is released.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int progress = getLastProgress(seekBar.getProgress());
		seekBar.setProgress(progress);
		try {
			// With the snapped value 35 this sends 0.30 + 0.70 = 1.00.
			playbackSpeedCallBack.setPlaybackSpeed(0.30f + progress * 0.02f);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (seekBarChangeListener != null) {
			seekBarChangeListener.onStopTrackingTouch(seekBar);
		}
	}

	public interface PlaybackSpeedCallBack {

		float getPlaybackSpeed();

		void setPlaybackSpeed(float speed);
	}
}
