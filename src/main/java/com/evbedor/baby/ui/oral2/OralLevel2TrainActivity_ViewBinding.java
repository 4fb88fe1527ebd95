// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.oral2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the level-two training screen: a pager whose page selections go to the activity's
 * onPageSelected, image, layout and progress fields, and five clickable views that all call the
 * activity's onClick.
 */
public class OralLevel2TrainActivity_ViewBinding implements Unbinder {
  private OralLevel2TrainActivity target;

  private View view7f0a107b;

  /**
   * Kept so unbind can remove exactly this listener; a pager can hold several page-change
   * listeners, so removal needs the same instance that was added.
   */
  private ViewPager.OnPageChangeListener view7f0a107bOnPageChangeListener;

  private View view7f0a0d23;

  private View view7f0a069d;

  private View view7f0a0a71;

  private View view7f0a030b;

  private View view7f0a0876;

  @UiThread
  public OralLevel2TrainActivity_ViewBinding(OralLevel2TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OralLevel2TrainActivity_ViewBinding(final OralLevel2TrainActivity target, View source) {
    this.target = target;

    View view;
    // The pager is cast to BookViewPager for the field but handled as a plain ViewPager when its
    // listener is added and removed.
    view = Utils.findRequiredView(source, R.id.vp_pager2, "field 'mVpPager' and method 'onPageSelected'");
    target.mVpPager = Utils.castView(view, R.id.vp_pager2, "field 'mVpPager'", BookViewPager.class);
    view7f0a107b = view;
    // Only onPageSelected is forwarded; scroll progress and scroll-state changes are ignored.
    view7f0a107bOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(view7f0a107bOnPageChangeListener);
    target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
    target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
    // The translucent layout is both a field and a click source, so a tap on it reaches onClick
    // just as the buttons do.
    view = Utils.findRequiredView(source, R.id.translucent_layout, "field 'mTranslucentLayout' and method 'onClick'");
    target.mTranslucentLayout = Utils.castView(view, R.id.translucent_layout, "field 'mTranslucentLayout'", RelativeLayout.class);
    view7f0a0d23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn' and method 'onClick'");
    target.mLeftBtn = Utils.castView(view, R.id.left_btn, "field 'mLeftBtn'", ImageView.class);
    view7f0a069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up by a raw numeric id rather than a named R.id constant; if the layout
    // has no view with that id, binding fails here. The same holds for the next two lookups.
    view = Utils.findRequiredView(source, 2131364465, "method 'onClick'");
    view7f0a0a71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362571, "method 'onClick'");
    view7f0a030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131363958, "method 'onClick'");
    view7f0a0876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OralLevel2TrainActivity target = this.target;
    // unbind is single-use: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first; the pager's listener is then removed through view7f0a107b,
    // which must still hold the pager at that point.
    target.mVpPager = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mTranslucentLayout = null;
    target.mProgressBar = null;
    target.mLeftBtn = null;

    ((ViewPager) view7f0a107b).removeOnPageChangeListener(view7f0a107bOnPageChangeListener);
    view7f0a107bOnPageChangeListener = null;
    view7f0a107b = null;
    // Removing the click listeners drops their references to the activity, which the views would
    // otherwise keep.
    view7f0a0d23.setOnClickListener(null);
    view7f0a0d23 = null;
    view7f0a069d.setOnClickListener(null);
    view7f0a069d = null;
    view7f0a0a71.setOnClickListener(null);
    view7f0a0a71 = null;
    view7f0a030b.setOnClickListener(null);
    view7f0a030b = null;
    view7f0a0876.setOnClickListener(null);
    view7f0a0876 = null;
  }
}
