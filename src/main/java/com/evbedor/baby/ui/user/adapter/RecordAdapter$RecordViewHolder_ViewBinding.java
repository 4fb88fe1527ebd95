/*
 * Wires a record row's nine text views into the holder's fields by view id, and clears them again
 * on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is
 * missing from the row or the view has another type. Any layout used for these rows must therefore
 * keep every id listed here.
 */
package com.evbedor.baby.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class RecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordAdapter.RecordViewHolder target;

  public RecordAdapter$RecordViewHolder_ViewBinding(RecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when a lookup fails.
    target.mBookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'mBookTitle'", TextView.class);
    target.mUnitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'mUnitTitle'", AppCompatTextView.class);
    target.mUnitPage = Utils.findRequiredViewAsType(source, R.id.unit_page, "field 'mUnitPage'", AppCompatTextView.class);
    target.mUnitDesc = Utils.findRequiredViewAsType(source, R.id.unit_desc, "field 'mUnitDesc'", TextView.class);
    target.mUseTime = Utils.findRequiredViewAsType(source, R.id.use_time, "field 'mUseTime'", TextView.class);
    target.mFinishCount = Utils.findRequiredViewAsType(source, R.id.finish_count, "field 'mFinishCount'", TextView.class);
    target.mUserFraction = Utils.findRequiredViewAsType(source, R.id.user_fraction, "field 'mUserFraction'", TextView.class);
    target.mPressTitle = Utils.findRequiredViewAsType(source, R.id.press_title, "field 'mPressTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.RecordViewHolder target = this.target;
    // Nulling target on the first call makes a second unbind throw. The download subclass runs its
    // own check and clears its field before calling this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBookTitle = null;
    target.mUnitTitle = null;
    target.mUnitPage = null;
    target.mUnitDesc = null;
    target.mUseTime = null;
    target.mFinishCount = null;
    target.mUserFraction = null;
    target.mPressTitle = null;
    target.mTime = null;
  }
}
