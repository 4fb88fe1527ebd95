// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.class_.word;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ClassReciteWordListActivity's title text, menu view, recycler view and recite-word text.
 * It routes clicks on three views to onClick with the clicked view: the recite_word view, the back
 * button, and a third view found by a literal id.
 */
public class ClassReciteWordListActivity_ViewBinding implements Unbinder {
  private ClassReciteWordListActivity target;

  private View view7f0a0a3e;

  private View view7f0a0ca7;

  private View view7f0a078b;

  @UiThread
  public ClassReciteWordListActivity_ViewBinding(ClassReciteWordListActivity target) {
    // Searches the decor view, so it is valid only once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassReciteWordListActivity_ViewBinding(final ClassReciteWordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    // mMenuMore is only stored; unlike the views below, it gets no click listener.
    target.mMenuMore = Utils.findRequiredView(source, R.id.menu_more, "field 'mMenuMore'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mReciteWord field (cast to TextView) and its click listener.
    view = Utils.findRequiredView(source, R.id.recite_word, "field 'mReciteWord' and method 'onClick'");
    target.mReciteWord = Utils.castView(view, R.id.recite_word, "field 'mReciteWord'", TextView.class);
    view7f0a0a3e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
    view7f0a0ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup uses a literal id instead of an R.id constant. If the layout lacks that id,
    // binding throws IllegalStateException.
    view = Utils.findRequiredView(source, 2131363723, "method 'onClick'");
    view7f0a078b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReciteWordListActivity target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleContent = null;
    target.mMenuMore = null;
    target.mRecyclerView = null;
    target.mReciteWord = null;

    view7f0a0a3e.setOnClickListener(null);
    view7f0a0a3e = null;
    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
    // The view found by the literal id is released here like the others.
    view7f0a078b.setOnClickListener(null);
    view7f0a078b = null;
  }
}
