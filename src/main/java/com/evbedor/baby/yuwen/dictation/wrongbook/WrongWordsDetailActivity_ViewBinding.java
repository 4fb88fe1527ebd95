/*
 * Connects the activity's annotated fields to views in its layout and routes clicks. The back and
 * choose-words views call onViewClick, and the two tab views call onTabClick. ButterKnife.bind
 * creates this class with the window's decor view as root. unbind clears every field and listener,
 * using the clicked views it kept to detach their listeners.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WrongWordsDetailActivity_ViewBinding implements Unbinder {
  private WrongWordsDetailActivity target;

  /**
   * Kept so that unbind can remove the listener from this view after the target's fields have been
   * cleared.
   */
  private View ivBackClick;

  private View tvChooseWordsClick;

  private View tvICannotClick;

  private View tvICanClick;

  public WrongWordsDetailActivity_ViewBinding(WrongWordsDetailActivity target) {
    // Searches the whole window's view hierarchy, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WrongWordsDetailActivity_ViewBinding(final WrongWordsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field, when the id is not in the
    // layout. A missing view therefore fails at bind time instead of later as a null field.
    target.topStatus = Utils.findRequiredView(source, R.id.top_status, "field 'topStatus'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    // castView throws if the view is not an AppCompatImageView, again naming the field in the
    // message.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClick = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so two quick taps run onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_words, "field 'tvChooseWords' and method 'onViewClick'");
    target.tvChooseWords = Utils.castView(view, R.id.tv_choose_words, "field 'tvChooseWords'", TextView.class);
    tvChooseWordsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_i_cannot, "field 'tvICannot' and method 'onTabClick'");
    target.tvICannot = Utils.castView(view, R.id.tv_i_cannot, "field 'tvICannot'", TextView.class);
    tvICannotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_can, "field 'tvICan' and method 'onTabClick'");
    target.tvICan = Utils.castView(view, R.id.tv_i_can, "field 'tvICan'", TextView.class);
    tvICanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rlIndicator'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WrongWordsDetailActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topStatus = null;
    target.ivBack = null;
    target.tvChooseWords = null;
    target.rlTitle = null;
    target.tvICannot = null;
    target.tvICan = null;
    target.rlIndicator = null;
    target.container = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // destroyed activity reachable.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvChooseWordsClick.setOnClickListener(null);
    tvChooseWordsClick = null;
    tvICannotClick.setOnClickListener(null);
    tvICannotClick = null;
    tvICanClick.setOnClickListener(null);
    tvICanClick = null;
  }
}
