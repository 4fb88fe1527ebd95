/*
 * Turns the activity_cn_model_composition layout into an object with typed view fields. inflate
 * reads the layout and hands its root to bind. bind resolves twelve plain views plus a status-bar
 * view in a fixed order and builds the binding only when all are present. The status-bar view is
 * wrapped in a nested TopStatusBarBinding. On the first null lookup, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ReMeasuredViewPager;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityCnModelCompositionBinding implements ViewBinding {
  /**
   * Root exposed by getRoot. bind casts its argument to ConstraintLayout, so the layout's root
   * element must be that class.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView backBtn;

  public final PagerSlidingTabStrip indicator;

  public final RelativeLayout layoutBottom;

  public final RecyclerView rcvDetail;

  public final RelativeLayout title;

  /**
   * Nested binding built from the view found under top_status_bar, rather than that view itself.
   */
  public final TopStatusBarBinding topStatusBar;

  public final TextView tvFamous;

  public final TextView tvFamousSentence;

  public final TextView tvGuide;

  public final TextView tvGuideContent;

  public final TextView tvSubmit;

  public final AppCompatTextView tvTitle;

  public final ReMeasuredViewPager viewPager;

  private ActivityCnModelCompositionBinding(ConstraintLayout rootView,
      AppCompatImageView backBtn, PagerSlidingTabStrip indicator, RelativeLayout layoutBottom,
      RecyclerView rcvDetail, RelativeLayout title, TopStatusBarBinding topStatusBar,
      TextView tvFamous, TextView tvFamousSentence, TextView tvGuide, TextView tvGuideContent,
      TextView tvSubmit, AppCompatTextView tvTitle, ReMeasuredViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.layoutBottom = layoutBottom;
    this.rcvDetail = rcvDetail;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.tvFamous = tvFamous;
    this.tvFamousSentence = tvFamousSentence;
    this.tvGuide = tvGuide;
    this.tvGuideContent = tvGuideContent;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCnModelCompositionBinding inflate(LayoutInflater inflater) {
    // A null parent with a false flag inflates the root without parent layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityCnModelCompositionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the manual addView below means bind runs on the
    // same kind of root either way.
    View root = inflater.inflate(R.layout.activity_cn_model_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCnModelCompositionBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.back_btn;
      // The lookup returns its generic type by an unchecked cast. A view of another class under
      // this id therefore throws ClassCastException at this assignment instead of taking the
      // break.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Fetched as a plain View first, so the null check runs before the nested binding is created
      // from it.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.tv_famous;
      TextView tvFamous = ViewBindings.findChildViewById(rootView, id);
      if (tvFamous == null) {
        break missingId;
      }

      id = R.id.tv_famous_sentence;
      TextView tvFamousSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvFamousSentence == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ReMeasuredViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The argument order must follow the
      // constructor, since several TextView parameters would accept each other silently.
      return new ActivityCnModelCompositionBinding((ConstraintLayout) rootView, backBtn, indicator,
          layoutBottom, rcvDetail, title, binding_topStatusBar, tvFamous, tvFamousSentence,
          tvGuide, tvGuideContent, tvSubmit, tvTitle, viewPager);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the readable id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
