// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.order.swap;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the grade list screen's refresh layout, list and two text views, and makes the back button
 * call the activity's onViewClicked, which takes no argument because it is the only click bound
 * here.
 */
public class BookGradeListActivity_ViewBinding implements Unbinder {
  private BookGradeListActivity target;

  private View view7f0a00a2;

  @UiThread
  public BookGradeListActivity_ViewBinding(BookGradeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookGradeListActivity_ViewBinding(final BookGradeListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the view against the field's class and throws with the quoted description
    // if the view is missing or of another class.
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mCurrentBookName = Utils.findRequiredViewAsType(source, R.id.current_book_name, "field 'mCurrentBookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since there is only one click source to tell apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGradeListActivity target = this.target;
    // unbind is single-use; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrLayout = null;
    target.mRecyclerView = null;
    target.mTitleContent = null;
    target.mCurrentBookName = null;

    // Detaching the listener drops the view's reference to the activity.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
