// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.listening.fragment;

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

/**
 * Binds the fill-in page's views, click handler and pixel sizes onto the fragment's fields. The
 * super constructor binds the base fragment's fields first, and super.unbind releases them last,
 * after this class has cleared its own.
 */
public class FillVacancyFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private FillVacancyFragment target;

  /**
   * Keeps the auto_enter view so that unbind can remove the click listener attached to it below.
   */
  private View view7f0a0097;

  @UiThread
  public FillVacancyFragment_ViewBinding(final FillVacancyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is of another class; the
    // quoted field name is only used in that error message.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mRlParent'", FrameLayout.class);
    target.mArticleContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mArticleContent'", TextView.class);
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswer'", TextView.class);
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'mTopImage'", ImageView.class);
    target.mRootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRightDivider = Utils.findRequiredViewAsType(source, R.id.right_divider, "field 'mRightDivider'", LinearLayout.class);
    target.mErrorDivider = Utils.findRequiredViewAsType(source, R.id.error_divider, "field 'mErrorDivider'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_enter, "method 'onViewClicked'");
    view7f0a0097 = view;
    // The debouncing listener passes only the first of several rapid taps to onViewClicked, so one
    // quick double tap on auto_enter triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, so these sizes are ints in
    // pixels rather than dp values.
    target.dp5 = res.getDimensionPixelSize(R.dimen.dp5);
    target.dp2 = res.getDimensionPixelSize(R.dimen.dp4);
    target.editTextSize = res.getDimensionPixelSize(R.dimen.page_exam_size);
  }

  @Override
  public void unbind() {
    FillVacancyFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mRlParent = null;
    target.mArticleContent = null;
    target.mTypeDesc = null;
    target.mAnswer = null;
    target.mTopImage = null;
    target.mRootLayout = null;
    target.mRightDivider = null;
    target.mErrorDivider = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, since it captures
    // target.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;

    super.unbind();
  }
}
