/*
 * Wires the view fields of a DoubleProgramAdapter.ArtistViewHolder to the child views of one row
 * layout, and releases them again. The constructor looks up each view by resource id under the
 * given root and stores it in the holder. unbind clears those same fields, and it can run only
 * once.
 */
package com.evbedor.baby.ui.boutique.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DoubleProgramAdapter$ArtistViewHolder_ViewBinding implements Unbinder {
  private DoubleProgramAdapter.ArtistViewHolder target;

  /**
   * Each Utils.findRequired… call fails with an exception naming the quoted field if the id is
   * absent or the view has the wrong type, so the row layout must contain all ten ids.
   */
  public DoubleProgramAdapter$ArtistViewHolder_ViewBinding(DoubleProgramAdapter.ArtistViewHolder target,
      View source) {
    this.target = target;

    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    // mFree is looked up without a type check because the holder declares it as a plain View.
    target.mFree = Utils.findRequiredView(source, R.id.free, "field 'mFree'");
    target.mCostTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'mCostTv'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mClickNum = Utils.findRequiredViewAsType(source, R.id.click_num, "field 'mClickNum'", TextView.class);
    target.mMp3TimeLen = Utils.findRequiredViewAsType(source, R.id.mp3_time_len, "field 'mMp3TimeLen'", TextView.class);
    target.mIsOffline = Utils.findRequiredViewAsType(source, R.id.isOffline, "field 'mIsOffline'", TextView.class);
    target.mFileLength = Utils.findRequiredViewAsType(source, R.id.file_length, "field 'mFileLength'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleProgramAdapter.ArtistViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind is single use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding and the holder both stop referencing the
    // row's views.
    this.target = null;

    target.mIvStatus = null;
    target.mImage = null;
    target.mFree = null;
    target.mCostTv = null;
    target.mTitle = null;
    target.mTime = null;
    target.mClickNum = null;
    target.mMp3TimeLen = null;
    target.mIsOffline = null;
    target.mFileLength = null;
  }
}
