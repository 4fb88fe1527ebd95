/*
 * Stores WordInfoFragment's ExpandableListView and content LinearLayout in mExpandableListView and
 * mContent, found under the given root view, and clears them again in unbind, which may run only
 * once.
 */
package com.evbedor.baby.ui.word;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

/**
 * ButterKnife binding for WordInfoFragment, created by ButterKnife.bind(this, root) in
 * onCreateView.
 */
public class WordInfoFragment_ViewBinding implements Unbinder {
  private WordInfoFragment target;

  public WordInfoFragment_ViewBinding(WordInfoFragment target, View source) {
    this.target = target;

    // Binding fails with IllegalStateException if either view is missing or of another type.
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mContent = null;
  }
}
