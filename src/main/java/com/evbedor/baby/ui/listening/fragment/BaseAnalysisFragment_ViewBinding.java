/*
 * Attaches the layout's views to the fields of a BaseAnalysisFragment and detaches them again. The
 * constructor looks up each view by id in the given root, and unbind clears the fields so the
 * fragment no longer holds the views.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public class BaseAnalysisFragment_ViewBinding implements Unbinder {
  private BaseAnalysisFragment target;

  public BaseAnalysisFragment_ViewBinding(BaseAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class for the typed lookups,
    // throws with the field name in the message.
    target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mSourceContent = Utils.findRequiredViewAsType(source, R.id.source_content, "field 'mSourceContent'", ExtractWordTextView.class);
    target.mTranslateContent = Utils.findRequiredViewAsType(source, R.id.translate_content, "field 'mTranslateContent'", TextView.class);
    target.mAnalysisContent = Utils.findRequiredViewAsType(source, R.id.analysis_content, "field 'mAnalysisContent'", TextView.class);
    target.analysisTitle = Utils.findRequiredViewAsType(source, R.id.analysis_title, "field 'analysisTitle'", TextView.class);
    target.mCorrectRate = Utils.findRequiredViewAsType(source, R.id.correct_rate, "field 'mCorrectRate'", TextView.class);
    target.mAnalysisLayout = Utils.findRequiredViewAsType(source, R.id.analysis_layout, "field 'mAnalysisLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseAnalysisFragment target = this.target;
    // unbind may be called only once, because target is cleared first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mSourceContent = null;
    target.mTranslateContent = null;
    target.mAnalysisContent = null;
    target.analysisTitle = null;
    target.mCorrectRate = null;
    target.mAnalysisLayout = null;
  }
}
