/*
 * Connects WordSearchFragment's annotated view fields and its onClick method to views in the
 * inflated layout, and releases them again. The constructor finds each required view, fails if one
 * is missing, casts it to the field's type, and sends clicks on four views to target.onClick.
 * unbind clears the fields and listeners and may run only once.
 */
package com.evbedor.baby.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WordSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null marks the bindings as already cleared.
   */
  private WordSearchFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View clearEditView;
  private View tipLayoutView;
  private View dictSearchView;
  private View closeView;

  public WordSearchFragment_ViewBinding(final WordSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mFindEdit = Utils.findRequiredViewAsType(source, R.id.find_edit, "field 'mFindEdit'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.clear_edit, "field 'mClearEdit' and method 'onClick'");
    target.mClearEdit = Utils.castView(view, R.id.clear_edit, "field 'mClearEdit'", ImageView.class);
    clearEditView = view;
    // All four listeners call the same onClick, which chooses the action by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
    target.mHistoryListView = Utils.findRequiredViewAsType(source, R.id.history_listView, "field 'mHistoryListView'", ListView.class);
    target.mWordListView = Utils.findRequiredViewAsType(source, R.id.word_listView, "field 'mWordListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tipLayout, "field 'mTipLayout' and method 'onClick'");
    target.mTipLayout = Utils.castView(view, R.id.tipLayout, "field 'mTipLayout'", LinearLayout.class);
    tipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dict_ib_search and close have no field in the fragment, so only their views and listeners
    // are kept here.
    view = Utils.findRequiredView(source, R.id.dict_ib_search, "method 'onClick'");
    dictSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordSearchFragment target = this.target;
    // Reading target into a local and nulling the field first means a second call fails here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindEdit = null;
    target.mClearEdit = null;
    target.mContent = null;
    target.mHistoryListView = null;
    target.mWordListView = null;
    target.mTipLayout = null;

    clearEditView.setOnClickListener(null);
    clearEditView = null;
    tipLayoutView.setOnClickListener(null);
    tipLayoutView = null;
    dictSearchView.setOnClickListener(null);
    dictSearchView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
