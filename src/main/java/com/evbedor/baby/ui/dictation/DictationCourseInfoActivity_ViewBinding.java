/*
 * Binds the dictation lesson screen's views to the activity's fields by ID. It gives six clickable
 * views debouncing listeners that all forward to onViewClicked, which switches on the view ID. The
 * click views are kept so unbind can detach their listeners; unbind also nulls every bound field
 * and must be called only once.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class DictationCourseInfoActivity_ViewBinding implements Unbinder {
  private DictationCourseInfoActivity target;

  private View backClickView;

  private View settingClickView;

  private View startClickView;

  private View switchClickView;

  private View guideMaskClickView;

  private View btnISeeClickView;

  public DictationCourseInfoActivity_ViewBinding(DictationCourseInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public DictationCourseInfoActivity_ViewBinding(final DictationCourseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvLessonName'", TextView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.tvModeDesc = Utils.findRequiredViewAsType(source, R.id.tv_mode_desc, "field 'tvModeDesc'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    switchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_mask, "field 'maskView' and method 'onViewClicked'");
    target.maskView = view;
    guideMaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_i_see has no field in the activity; it is bound only for its click, which onViewClicked
    // treats the same as tapping the mask.
    view = Utils.findRequiredView(source, R.id.btn_i_see, "method 'onViewClicked'");
    btnISeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DictationCourseInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvLessonName = null;
    target.tvUnitName = null;
    target.tvWordCount = null;
    target.tvModeDesc = null;
    target.ivGif = null;
    target.tvStart = null;
    target.tvSwitch = null;
    target.maskView = null;

    // Listeners are removed before the references are dropped, so views that outlive the binding
    // no longer call back into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    switchClickView.setOnClickListener(null);
    switchClickView = null;
    guideMaskClickView.setOnClickListener(null);
    guideMaskClickView = null;
    btnISeeClickView.setOnClickListener(null);
    btnISeeClickView = null;
  }
}
