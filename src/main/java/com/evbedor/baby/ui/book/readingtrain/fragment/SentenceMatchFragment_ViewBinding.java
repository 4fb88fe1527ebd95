/*
 * Binds the fragment's views and dimension fields from the inflated layout, and clears the views
 * again on unbind. The constructor first runs the base binding, then looks up each view by id as a
 * required view of its declared type. The unbind method nulls those view fields before calling the
 * base unbind.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public class SentenceMatchFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private SentenceMatchFragment target;

  @UiThread
  public SentenceMatchFragment_ViewBinding(SentenceMatchFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from source or the view has the wrong type, and the
    // string names the field in that error.
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answerLayout, "field 'mAnswerLayout'", LinearLayout.class);
    // Dimensions are read as pixel sizes from the resources of the source view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.editTextSize = res.getDimensionPixelSize(R.dimen.page_header);
    target.dp10 = res.getDimensionPixelSize(R.dimen.dp10);
    target.dp15 = res.getDimensionPixelSize(R.dimen.dp10);
  }

  @Override
  public void unbind() {
    SentenceMatchFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast. The dimension fields are plain ints
    // and are left as they are.
    this.target = null;

    target.mTypeDesc = null;
    target.mArticleContent = null;
    target.mRlParent = null;
    target.mRecyclerView = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mFlowLayout = null;
    target.mAnswerLayout = null;

    super.unbind();
  }
}
