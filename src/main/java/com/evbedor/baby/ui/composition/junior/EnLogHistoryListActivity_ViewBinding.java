/*
 * Butter Knife binding for EnLogHistoryListActivity. It assigns the required views under the given
 * root to the activity's fields and sends clicks on right, back_btn and delete to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners, and may be called only
 * once.
 */
package com.evbedor.baby.ui.composition.junior;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class EnLogHistoryListActivity_ViewBinding implements Unbinder {
  private EnLogHistoryListActivity target;

  private View view5db6;

  private View view901a;

  private View view2b3c0ff9;

  public EnLogHistoryListActivity_ViewBinding(EnLogHistoryListActivity target) {
    // The decor view is the search root, so every id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnLogHistoryListActivity_ViewBinding(final EnLogHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    // right is both a bound field and a click target. The view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.right, "field 'mRight'", TextView.class);
    view5db6 = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, which limits
    // repeated delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitle'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    // Bound as a plain View, so no cast is needed.
    target.mBottomLayout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view901a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    view2b3c0ff9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnLogHistoryListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mRight = null;
    target.mDateTitle = null;
    target.mCheckBox = null;
    target.mBottomLayout = null;

    // Clearing each listener releases the listener's reference to the activity, so the activity
    // can be collected after unbind.
    view5db6.setOnClickListener(null);
    view5db6 = null;
    view901a.setOnClickListener(null);
    view901a = null;
    view2b3c0ff9.setOnClickListener(null);
    view2b3c0ff9 = null;
  }
}
