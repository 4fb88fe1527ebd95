/*
 * Binds ProgramTopActivity's annotated view fields by id and routes clicks on the grade chooser
 * and back button to its onViewClicked. The constructor must run after the layout is set, and
 * unbind clears the fields and listeners and may run only once.
 */
package com.evbedor.baby.ui.boutique;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class ProgramTopActivity_ViewBinding implements Unbinder {
  private ProgramTopActivity target;

  private View chooseGradleView;

  private View backBtnView;

  public ProgramTopActivity_ViewBinding(ProgramTopActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ProgramTopActivity_ViewBinding(final ProgramTopActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description when the id is missing or the view
    // has another type.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mChooseText = Utils.findRequiredViewAsType(source, R.id.choose_text, "field 'mChooseText'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_choose_gradle, "field 'mLlChooseGradle' and method 'onViewClicked'");
    target.mLlChooseGradle = Utils.castView(view, R.id.ll_choose_gradle, "field 'mLlChooseGradle'", LinearLayout.class);
    // Kept so unbind can remove the listener installed below.
    chooseGradleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // The back button has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramTopActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mChooseText = null;
    target.mLlChooseGradle = null;
    target.layoutNoData = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    chooseGradleView.setOnClickListener(null);
    chooseGradleView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
