/*
 * Fills the activity's annotated view fields by id from a root view and sends clicks on four views
 * to onClickView through debouncing listeners. The clickable views are kept in fields so that
 * unbind can detach their listeners and null every bound field. unbind may run only once.
 */
package com.evbedor.baby.main.homework;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public class MyEnglishAllHomeworkActivity_ViewBinding implements Unbinder {
  private MyEnglishAllHomeworkActivity target;

  /**
   * These four fields hold the clickable views rl_choose_gradle, rl_choose_type, back_btn and
   * tv_join_clz, in declaration order, so their listeners can be removed later.
   */
  private View view2131364562;

  private View view2131364563;

  private View view2131361954;

  private View view2131365631;

  public MyEnglishAllHomeworkActivity_ViewBinding(MyEnglishAllHomeworkActivity target) {
    // The window's decor view is the root that every id is looked up in.
    this(target, target.getWindow().getDecorView());
  }

  public MyEnglishAllHomeworkActivity_ViewBinding(final MyEnglishAllHomeworkActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the error raised when a required view is
    // absent.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'mTitleContent'", TextView.class);
    target.mTvTitleGradle = Utils.findRequiredViewAsType(source, R.id.tv_title_gradle, "field 'mTvTitleGradle'", AppCompatTextView.class);
    // One lookup serves both the field and the click listener for this row.
    view = Utils.findRequiredView(source, R.id.rl_choose_gradle, "field 'mRlChooseGradle' and method 'onClickView'");
    target.mRlChooseGradle = Utils.castView(view, R.id.rl_choose_gradle, "field 'mRlChooseGradle'", RelativeLayout.class);
    view2131364562 = view;
    // The listener forwards each click to onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'mTvTitleType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_type, "field 'mRlChooseType' and method 'onClickView'");
    target.mRlChooseType = Utils.castView(view, R.id.rl_choose_type, "field 'mRlChooseType'", RelativeLayout.class);
    view2131364563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.layoutNoClass = Utils.findRequiredView(source, R.id.no_class, "field 'layoutNoClass'");
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClickView'");
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_clz, "method 'onClickView'");
    view2131365631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyEnglishAllHomeworkActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.mTitleContent = null;
    target.mTvTitleGradle = null;
    target.mRlChooseGradle = null;
    target.mTvTitleType = null;
    target.mRlChooseType = null;
    target.layoutNoClass = null;
    target.srlLayout = null;

    // Listeners are cleared so the views stop referring to the activity.
    view2131364562.setOnClickListener(null);
    view2131364562 = null;
    view2131364563.setOnClickListener(null);
    view2131364563 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131365631.setOnClickListener(null);
    view2131365631 = null;
  }
}
