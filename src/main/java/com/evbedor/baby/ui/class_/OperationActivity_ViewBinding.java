/*
 * Binds OperationActivity's ten display views (texts, a rating bar and a recycler view) and routes
 * clicks on the back button and the operation menu to onViewClicked with the clicked view. The two
 * clickable views are kept in this class's own fields because the activity has no field for them,
 * and unbind needs them to remove the listeners. A binding can be unbound only once.
 */
package com.evbedor.baby.ui.class_;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * Binds OperationActivity's views and clicks (written as ButterKnife's processor would).
 */
public class OperationActivity_ViewBinding implements Unbinder {
  private OperationActivity target;

  /**
   * Held only for unbind, since the activity has no field for the back button.
   */
  private View view_back_btn;

  private View view_operation_menu;

  public OperationActivity_ViewBinding(final OperationActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup fails with IllegalStateException if its id is absent or the view has another
    // type, so the layout needs all ten ids.
    target.mWorkTypeTitle = Utils.findRequiredViewAsType(source, R.id.work_type_title, "field 'mWorkTypeTitle'", android.widget.TextView.class);
    target.mTechEvaluate = Utils.findRequiredViewAsType(source, R.id.tech_evaluate, "field 'mTechEvaluate'", android.widget.TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", android.widget.TextView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mScore'", android.widget.TextView.class);
    target.mUrgedTitle = Utils.findRequiredViewAsType(source, R.id.urged_title, "field 'mUrgedTitle'", android.widget.TextView.class);
    target.mNoComment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'mNoComment'", android.widget.TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", android.widget.TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", android.widget.RatingBar.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", android.widget.TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    // Both clickable views call the same onViewClicked, which has to tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_menu, "method 'onViewClicked'");
    view_operation_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperationActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkTypeTitle = null;
    target.mTechEvaluate = null;
    target.mTime = null;
    target.mScore = null;
    target.mUrgedTitle = null;
    target.mNoComment = null;
    target.mTitle = null;
    target.mRatingBar = null;
    target.mTitleContent = null;
    target.mRecyclerView = null;

    // Removes the listeners, which still reach the activity through the target captured when they
    // were created.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_operation_menu.setOnClickListener(null);
    view_operation_menu = null;
  }
}
