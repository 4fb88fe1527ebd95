// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import org.apmem.tools.layouts.FlowLayout;

public class FillVacancyFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private FillVacancyFragment target;

  /**
   * Kept in a field so unbind can detach the click listener from the commit view later.
   */
  private View view7f0a01f1;

  @UiThread
  public FillVacancyFragment_ViewBinding(final FillVacancyFragment target, View source) {
    // The base binding runs first, so the views it binds are set before this class binds its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is missing from source or the view is not
    // of the given class, so a layout that lacks one of these ids cannot be bound.
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    // The root layout is bound as a plain View, with no type check.
    target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mQuestionDesc = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'mQuestionDesc'", TextView.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'mTopImage'", ImageView.class);
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    // The commit view gets no field of its own; only its click listener matters, and taps reach
    // onViewClicked through a listener that filters out rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    // Dimensions are resolved once, at bind time, to whole pixel sizes using the source view's
    // resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.editTextSize = res.getDimensionPixelSize(R.dimen.page_exam_size);
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    FillVacancyFragment target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorDivider = null;
    target.mRightDivider = null;
    target.mAnswer = null;
    target.mRootLayout = null;
    target.mQuestionDesc = null;
    target.mArticleContent = null;
    target.mTopImage = null;
    target.mTypeDesc = null;
    target.mRlParent = null;
    target.mFlowLayout = null;

    // Removing the listener stops the commit view from keeping a reference to the fragment through
    // it.
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;

    // The base unbind runs last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
