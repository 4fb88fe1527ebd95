/*
 * Binds the training activity's views and click handling, and undoes that binding on request. The
 * constructor looks up each view in the activity's layout, stores it in the matching activity
 * field and gives seven clickable views a debounced listener that forwards to the activity's
 * single onViewClicked(View). The view7f0a… fields hold the clickable views so unbind can reach
 * them later. unbind clears the activity fields and detaches every listener, and may run only once
 * per binding.
 */
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

public class OralLevel1TrainingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind; unbind uses a null value to detect a second
	 * call.
	 */
	private OralLevel1TrainingActivity target;

	/**
	 * Kept only so unbind can remove the click listeners. Four of these views (tb_stop, replay,
	 * exit, oral_continue) get a listener but no activity field.
	 */
	private View view7f0a0222;
	private View view7f0a0d23;
	private View view7f0a0bbf;
	private View view7f0a0c5b;
	private View view7f0a0a71;
	private View view7f0a030b;
	private View view7f0a0876;

	/**
	 * Uses the window's decor view as the search root, so every id is looked up across the whole
	 * window content.
	 */
	public OralLevel1TrainingActivity_ViewBinding(OralLevel1TrainingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public OralLevel1TrainingActivity_ViewBinding(final OralLevel1TrainingActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent from source. The description string only
		// feeds that error message.
		view = Utils.findRequiredView(source, R.id.controller, "field 'mController' and method 'onViewClicked'");
		// castView throws if the found view is not an AppCompatImageView, so a layout change of
		// widget type fails here rather than later.
		target.mController = Utils.castView(view, R.id.controller, "field 'mController'", AppCompatImageView.class);
		view7f0a0222 = view;
		// The debouncing listener suppresses rapid repeat taps, so onViewClicked is not re-entered
		// by a double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every listener calls the same method, so onViewClicked must branch on the view's
				// id.
				target.onViewClicked(p0);
			}
		});
		target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'mProgressBar2'", ProgressBar.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.show_translate, "field 'mShowTranslate' and method 'onViewClicked'");
		target.mShowTranslate = Utils.castView(view, R.id.show_translate, "field 'mShowTranslate'", TextView.class);
		view7f0a0bbf = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
		target.mSineWave = Utils.findRequiredViewAsType(source, R.id.sine_wave, "field 'mSineWave'", SineWave.class);
		target.mVolumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, "field 'mVolumeProgress'", RoundProgressBar.class);
		target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onViewClicked'");
		target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
		view7f0a0d23 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mIvModeSwitch = Utils.findRequiredViewAsType(source, R.id.iv_mode_switch, "field 'mIvModeSwitch'", ImageView.class);
		target.mTvModeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_mode_switch, "field 'mTvModeSwitch'", TextView.class);
		target.mModeSwitch = Utils.findRequiredViewAsType(source, R.id.mode_switch, "field 'mModeSwitch'", RelativeLayout.class);
		// Bound as a plain View with no cast, so any widget type is accepted for this id.
		target.zhezhao = Utils.findRequiredView(source, R.id.zhezhao, "field 'zhezhao'");
		// Click-only bindings: the activity gets no field for these four views, only the callback.
		view = Utils.findRequiredView(source, R.id.tb_stop, "method 'onViewClicked'");
		view7f0a0c5b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.replay, "method 'onViewClicked'");
		view7f0a0a71 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
		view7f0a030b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.oral_continue, "method 'onViewClicked'");
		view7f0a0876 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// The field is read into a local and then nulled, so a second unbind hits the exception
		// below.
		OralLevel1TrainingActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields drops the activity's references to views of a layout that is going
		// away.
		target.mController = null;
		target.mProgressBar2 = null;
		target.mTitle = null;
		target.mShowTranslate = null;
		target.listView = null;
		target.mDesc = null;
		target.mSineWave = null;
		target.mVolumeProgress = null;
		target.mBottomLayout = null;
		target.mTranslucentLayout = null;
		target.mIvModeSwitch = null;
		target.mTvModeSwitch = null;
		target.mModeSwitch = null;
		target.zhezhao = null;

		// The anonymous listeners capture the final target, so clearing them stops the views from
		// holding the activity after unbind.
		view7f0a0222.setOnClickListener(null);
		view7f0a0222 = null;
		view7f0a0bbf.setOnClickListener(null);
		view7f0a0bbf = null;
		view7f0a0d23.setOnClickListener(null);
		view7f0a0d23 = null;
		view7f0a0c5b.setOnClickListener(null);
		view7f0a0c5b = null;
		view7f0a0a71.setOnClickListener(null);
		view7f0a0a71 = null;
		view7f0a030b.setOnClickListener(null);
		view7f0a030b = null;
		view7f0a0876.setOnClickListener(null);
		view7f0a0876 = null;
	}
}
