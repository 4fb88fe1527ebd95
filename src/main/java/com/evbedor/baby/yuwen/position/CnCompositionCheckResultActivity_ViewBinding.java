/*
 * Connects the composition result activity's collapsing header, tab strip, pager, title and score
 * texts and empty-state view to its fields. It sends clicks on the edit text, the back button and
 * a third view to onViewClicked. It also resolves three colors from resources into int fields
 * while binding, so the activity gets them without its own Context lookup. unbind clears the view
 * fields and the three listeners but leaves the color ints alone, and it works only once.
 */
package com.evbedor.baby.yuwen.position;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public class CnCompositionCheckResultActivity_ViewBinding implements Unbinder {
  private CnCompositionCheckResultActivity target;

  private View backBtnView;

  private View tvEditView;

  /**
   * Holds the third click view, which is found by a literal numeric id rather than an R.id
   * constant, so that unbind can detach its listener.
   */
  private View view2131363881;

  /**
   * Searches from the window's decor view, so the content view has to be in place first. A missing
   * id or a mismatched type throws and names the field.
   */
  public CnCompositionCheckResultActivity_ViewBinding(CnCompositionCheckResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CnCompositionCheckResultActivity_ViewBinding(final CnCompositionCheckResultActivity target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'tvTitleContent'", TextView.class);
    // mNoData stays a plain View, so any view type in the layout satisfies it.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The edit text, back button and third view all call the same onViewClicked with the clicked
    // view, which is what lets the handler tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'tvCharacter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363881, "method 'onViewClicked'");
    view2131363881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Colors are resolved once from the source view's context, so a later theme or configuration
    // change does not reach these fields until the activity is bound again.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.text_color_1);
    target.colorTrans = ContextCompat.getColor(context, R.color.transparent);
  }

  @Override
  public void unbind() {
    CnCompositionCheckResultActivity target = this.target;
    // this.target is nulled before the fields, so a repeated unbind fails fast at the check
    // instead of reaching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mTitleLayout = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvAuthor = null;
    target.mCollapsingToolbar = null;
    target.tvTitleContent = null;
    target.mNoData = null;
    target.tvEdit = null;
    target.tvScore = null;
    target.tvCharacter = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    view2131363881.setOnClickListener(null);
    view2131363881 = null;
  }
}
