/*
 * Binds NaturalSpellActivity's views for ButterKnife. Each required view is looked up by id in the
 * source view, cast to its field type and stored on the target. The back arrow gets a debounced
 * click listener that calls onClick. unbind reverses this once.
 */
package com.evbedor.baby.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;

public class NaturalSpellActivity_ViewBinding implements Unbinder {

  private NaturalSpellActivity target;

  private View titleGobackView;

  @UiThread
  public NaturalSpellActivity_ViewBinding(NaturalSpellActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaturalSpellActivity_ViewBinding(final NaturalSpellActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_goback, "field 'mTitleGoback' and method 'onClick'");
    target.mTitleGoback = Utils.castView(view, R.id.title_goback, "field 'mTitleGoback'", ImageView.class);
    // Kept so unbind can remove the click listener.
    titleGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", AudioStateImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaturalSpellActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleGoback = null;
    target.mTitleContent = null;
    target.mIvPlay = null;
    target.mViewPager = null;
    target.mRootView = null;

    // Removing the listener drops the listener's reference to the target.
    titleGobackView.setOnClickListener(null);
    titleGobackView = null;
  }
}
