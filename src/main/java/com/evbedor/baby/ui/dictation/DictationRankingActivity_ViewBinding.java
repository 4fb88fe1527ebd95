// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the ranking activity's header views, tab strip and pager, and wires the user photo and
 * back views to onViewClicked. unbind nulls the fields, removes both listeners and throws if it is
 * called a second time.
 */
public class DictationRankingActivity_ViewBinding implements Unbinder {
  private DictationRankingActivity target;

  /**
   * Kept so unbind can remove the photo's listener; the activity also holds this same view as
   * ivPhoto.
   */
  private View view7f0a0540;

  private View view7f0a04a9;

  @UiThread
  public DictationRankingActivity_ViewBinding(DictationRankingActivity target) {
    // Searches the window's decor view, so this must run after setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DictationRankingActivity_ViewBinding(final DictationRankingActivity target, View source) {
    this.target = target;

    View view;
    // The photo view is found once and then cast to RoundedImageView for the field; castView
    // throws if the view has a different class.
    view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'ivPhoto'", RoundedImageView.class);
    view7f0a0540 = view;
    // The debouncing listener ignores further taps until the main thread runs its posted
    // re-enable, so a quick double tap on the photo calls onViewClicked once, with the photo view
    // as the argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRankStatus = Utils.findRequiredViewAsType(source, R.id.tv_rank_status, "field 'tvRankStatus'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The back view is only a click target, so only its listener and the kept reference are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can be reset after this.target is cleared; a
    // second call finds null and throws.
    DictationRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.mIndicator = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvRankStatus = null;
    target.tvScore = null;

    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
  }
}
