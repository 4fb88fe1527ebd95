/*
 * Looks up the four views of AwardsListDetailActivity by id and assigns them to its fields, and
 * unbind clears those fields again. No click listeners are attached here, because the activity
 * sets its own back listener. A second unbind throws IllegalStateException, because the first call
 * clears target.
 */
package com.evbedor.baby.ui.reward;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class AwardsListDetailActivity_ViewBinding implements Unbinder {
	private AwardsListDetailActivity target;

	public AwardsListDetailActivity_ViewBinding(AwardsListDetailActivity target) {
		// Searches the window's decor view, so setContentView must have run first.
		this(target, target.getWindow().getDecorView());
	}

	public AwardsListDetailActivity_ViewBinding(AwardsListDetailActivity target, View source) {
		this.target = target;

		target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
		target.mTvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'mTvMainTitle'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
	}

	@Override
	public void unbind() {
		AwardsListDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvBack = null;
		target.mTvMainTitle = null;
		target.mRecyclerView = null;
		target.mSrLayout = null;
	}
}
