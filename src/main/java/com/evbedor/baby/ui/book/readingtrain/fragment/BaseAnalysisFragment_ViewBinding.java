/*
 * Connects each view field of the analysis fragment to the view with the matching id inside the
 * fragment's root view, and clears those fields again on unbind. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction, and the field name is part of
 * the error message. A binding can be unbound only once. Subclass bindings call this constructor
 * first and this unbind last.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public class BaseAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards marks the binding as cleared.
   */
  private BaseAnalysisFragment target;

  @UiThread
  public BaseAnalysisFragment_ViewBinding(BaseAnalysisFragment target, View source) {
    this.target = target;

    target.tvSourceContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_source_content_title, "field 'tvSourceContentTitle'", TextView.class);
    target.translate_title = Utils.findRequiredViewAsType(source, R.id.translate_title, "field 'translate_title'", TextView.class);
    target.mSourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'mSourceContent'", ExtractWordEditText.class);
    target.mTranslateContent = Utils.findRequiredViewAsType(source, R.id.translate_content, "field 'mTranslateContent'", TextView.class);
    target.mAnalysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'mAnalysisContent'", TextView.class);
    target.analysisTitle = Utils.findRequiredViewAsType(source, R.id.analysis_title, "field 'analysisTitle'", TextView.class);
    target.mCorrectRate = Utils.findRequiredViewAsType(source, R.id.correct_rate, "field 'mCorrectRate'", TextView.class);
    target.mAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'mAnalysisLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before clearing the fields makes a second unbind hit the check above instead of
    // touching the fragment again.
    this.target = null;

    // Dropping the view references leaves the fragment holding nothing from the destroyed layout.
    target.tvSourceContentTitle = null;
    target.translate_title = null;
    target.mSourceContent = null;
    target.mTranslateContent = null;
    target.mAnalysisContent = null;
    target.analysisTitle = null;
    target.mCorrectRate = null;
    target.mAnalysisLayout = null;
  }
}
