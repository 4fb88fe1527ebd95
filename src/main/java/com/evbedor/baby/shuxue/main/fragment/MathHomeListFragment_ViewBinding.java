// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.shuxue.main.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MathHomeListFragment's recycler_view and rl_nothing views from a source view into
 * mRecyclerView and mRlNothing, with no listeners; the source view must hold both ids. unbind
 * nulls both fields and forgets the fragment, so the fragment must not touch them afterwards. A
 * second unbind throws IllegalStateException.
 */
public class MathHomeListFragment_ViewBinding implements Unbinder {
  private MathHomeListFragment target;

  @UiThread
  public MathHomeListFragment_ViewBinding(MathHomeListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlNothing = Utils.findRequiredView(source, R.id.rl_nothing, "field 'mRlNothing'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MathHomeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRlNothing = null;
  }
}
