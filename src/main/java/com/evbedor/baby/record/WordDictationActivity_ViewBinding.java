// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.record;

import android.view.View;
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
 * Binds WordDictationActivity to views found in a root view: recycler_view goes into
 * mRecyclerView, and the view with the numeric id gets a debounced click listener that calls
 * target.onClick. The one-argument constructor uses the window's decor view as that root. unbind
 * clears the field and the listener and forgets the activity, so the activity's mRecyclerView is
 * null afterwards. Calling unbind a second time throws IllegalStateException.
 */
public class WordDictationActivity_ViewBinding implements Unbinder {
  private WordDictationActivity target;

  private View view7f0a0ca7;

  @UiThread
  public WordDictationActivity_ViewBinding(WordDictationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDictationActivity_ViewBinding(final WordDictationActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131365031, "method 'onClick'");
    view7f0a0ca7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDictationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a0ca7.setOnClickListener(null);
    view7f0a0ca7 = null;
  }
}
