/*
 * Wires ProgramOralActivity's view fields and handlers to its layout. The constructor looks up
 * each required view by id and casts it into the activity's field. It attaches click and
 * page-change listeners that forward to target.onClick and target.onPageSelected. The views that
 * got listeners are kept here so unbind can detach those listeners and null every bound field.
 * unbind works once; a second call throws.
 */
package com.evbedor.baby.exam.oral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public class ProgramOralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private ProgramOralActivity target;

  /**
   * Held only so unbind can remove the page-change listener from this same view.
   */
  private View view7f0a1057;

  /**
   * The exact listener instance is kept because removeOnPageChangeListener needs the same object
   * that was added.
   */
  private ViewPager.OnPageChangeListener view7f0a1057OnPageChangeListener;

  private View view7f0a00a2;

  private View view7f0a0817;

  public ProgramOralActivity_ViewBinding(ProgramOralActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ProgramOralActivity_ViewBinding(final ProgramOralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mLeftBtn' and method 'onClick'");
              target.mLeftBtn = Utils.castView(view, R.id.back_btn, "field 'mLeftBtn'", ImageView.class);
              view7f0a00a2 = view;
              // Both back_btn and next share target.onClick, so the activity tells them apart by
              // the clicked view's id.
              view.setOnClickListener(new DebouncingOnClickListener() {
                      @Override
                      public void doClick(
 View p0) {
                          target.onClick(p0);
                        }
                    });
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'mVpPager' and method 'onPageSelected'");
              target.mVpPager = Utils.castView(view, R.id.view_pager, "field 'mVpPager'", BookViewPager.class);
              view7f0a1057 = view;
              // Only page selection is forwarded; scroll callbacks are left empty.
              view7f0a1057OnPageChangeListener = new ViewPager.OnPageChangeListener() {
                      @Override
                      public void onPageScrolled(int p0, float p1, int p2) {
                          
                        }

                      @Override
                      public void onPageSelected(int p0) {
                          target.onPageSelected(p0);
                        }

                      @Override
                      public void onPageScrollStateChanged(int p0) {
                          
                        }
                    };
              ((ViewPager) view).addOnPageChangeListener(view7f0a1057OnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onClick'");
              target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
              view7f0a0817 = view;
              view.setOnClickListener(new DebouncingOnClickListener() {
                      @Override
                      public void doClick(
 View p0) {
                          target.onClick(p0);
                        }
                    });
    // These three views get no listener, so no reference to them is stored for unbind.
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
                target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
                target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);
      }

  @Override
  public void unbind() {
    ProgramOralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call hits the exception above.
    this.target = null;

    target.mLeftBtn = null;
    target.mVpPager = null;
    target.mTitleContent = null;
    target.mAnimRightBackground = null;
    target.mAnimRightIcon = null;
    target.mNext = null;

    // Detaching the listeners drops the views' references to the listener objects, which call back
    // into target.
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    ((ViewPager) view7f0a1057).removeOnPageChangeListener(view7f0a1057OnPageChangeListener);
    view7f0a1057OnPageChangeListener = null;
    view7f0a1057 = null;
    view7f0a0817.setOnClickListener(null);
    view7f0a0817 = null;
  }
}
