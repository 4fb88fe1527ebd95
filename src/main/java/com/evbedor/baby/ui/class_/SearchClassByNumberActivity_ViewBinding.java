/*
 * Binds the views of SearchClassByNumberActivity to its fields and routes their events to its
 * methods, then undoes that on unbind. The constructor looks up each view by id in the source
 * tree, fills the target's fields, attaches listeners that forward to the target and resolves a
 * color. unbind may run only once, and after it the target no longer holds these views.
 */
package com.evbedor.baby.ui.class_;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SearchClassByNumberActivity_ViewBinding implements Unbinder {
  private SearchClassByNumberActivity target;

  /**
   * Kept, like the two view fields below, only so that unbind can detach the listener attached
   * here.
   */
  private View etKeywordsView;

  private View layoutNoDataView;

  private View titleBackView;

  public SearchClassByNumberActivity_ViewBinding(SearchClassByNumberActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchClassByNumberActivity_ViewBinding(final SearchClassByNumberActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_keywords, "field 'etKeywords' and method 'editAction'");
    target.etKeywords = Utils.castView(view, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    etKeywordsView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.editAction(p1);
      }
    });
    target.rcvClass = Utils.findRequiredViewAsType(source, R.id.rcv_class, "field 'rcvClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData' and method 'onViewClick'");
    target.layoutNoData = view;
    layoutNoDataView = view;
    // The debouncing listener drops a click that closely follows another, so a double tap does not
    // call onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });

    target.colorBlue = ContextCompat.getColor(source.getContext(), R.color.blue_neutral);
  }

  @Override
  public void unbind() {
    SearchClassByNumberActivity target = this.target;
    // A second call throws instead of clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeywords = null;
    target.rcvClass = null;
    target.layoutNoData = null;

    ((TextView) etKeywordsView).setOnEditorActionListener(null);
    etKeywordsView = null;
    layoutNoDataView.setOnClickListener(null);
    layoutNoDataView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
