/*
 * Connects the read-aloud detail screen's layout to ReadAloudDetailActivity. The constructor looks
 * up each view under a root view, stores it in the activity's fields, wires the back button to the
 * activity's click handler and reads the dp4 dimension; unbind undoes this. The one-argument
 * constructor uses the activity window's decor view as the root, so it must run after the content
 * view is set. ButterKnife's required lookups throw when an id is absent or the view has another
 * type.
 */
package com.evbedor.baby.ui.readaloud;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public class ReadAloudDetailActivity_ViewBinding implements Unbinder {
  private ReadAloudDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View backBtnView;

  public ReadAloudDetailActivity_ViewBinding(ReadAloudDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadAloudDetailActivity_ViewBinding(final ReadAloudDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'mRecordBtn'", AppCompatImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", RoundProgressBar.class);
    target.mCountdownLayout = Utils.findRequiredViewAsType(source, R.id.countdown_layout, "field 'mCountdownLayout'", RelativeLayout.class);
    target.mImageNum = Utils.findRequiredViewAsType(source, R.id.image_num, "field 'mImageNum'", AppCompatImageView.class);
    // Bound as a plain View, with no type cast.
    target.mRecordStatus = Utils.findRequiredView(source, R.id.record_status, "field 'mRecordStatus'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    // DebouncingOnClickListener drops taps that follow another click too closely, so a fast double
    // tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into whole pixels for the current screen density.
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    ReadAloudDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mRecordBtn = null;
    target.mProgressBar = null;
    target.mCountdownLayout = null;
    target.mImageNum = null;
    target.mRecordStatus = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
