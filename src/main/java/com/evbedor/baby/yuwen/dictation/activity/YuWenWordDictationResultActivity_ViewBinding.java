/*
 * Binds the dictation result activity's views from a root view into its fields and sends clicks on
 * the next, retry and back views to its onViewClick. The constructor fills twelve fields. The back
 * view gets a listener but no field. unbind nulls all twelve fields, detaches the three listeners,
 * and throws if called a second time.
 */
package com.evbedor.baby.yuwen.dictation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class YuWenWordDictationResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses a null value to detect a repeated call.
   */
  private YuWenWordDictationResultActivity target;

  /**
   * Kept so unbind can detach the listener; the two view fields below serve the same purpose.
   */
  private View tvConfirmNextView;

  private View tvAgainConfirmView;

  private View backBtnView;

  public YuWenWordDictationResultActivity_ViewBinding(YuWenWordDictationResultActivity target) {
    // Searches the window's decor view, so it depends on the activity setting its content view
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public YuWenWordDictationResultActivity_ViewBinding(final YuWenWordDictationResultActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, naming
    // the quoted field in the message.
    target.ivConfirmStateTop = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_top, "field 'ivConfirmStateTop'", ImageView.class);
    target.ivConfirmStateEnd = Utils.findRequiredViewAsType(source, R.id.iv_confirm_state_end, "field 'ivConfirmStateEnd'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUsedTime'", TextView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.rvError = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'rvError'", RecyclerView.class);
    target.rlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    View view;
    // The view is found once, cast for the field, stored for unbind, then given the shared click
    // handler, so all three references are one instance.
    view = Utils.findRequiredView(source, R.id.tv_confirm_next, "field 'tvConfirmNext' and method 'onViewClick'");
    target.tvConfirmNext = Utils.castView(view, R.id.tv_confirm_next, "field 'tvConfirmNext'", TextView.class);
    tvConfirmNextView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched; the activity tells the three clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again_confirm, "field 'tvAgainConfirm' and method 'onViewClick'");
    target.tvAgainConfirm = Utils.castView(view, R.id.tv_again_confirm, "field 'tvAgainConfirm'", AppCompatTextView.class);
    tvAgainConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvErrorText = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tvErrorText'", TextView.class);
    // Bound only for its click, with no activity field, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuWenWordDictationResultActivity target = this.target;
    // Calling unbind twice fails here rather than dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivConfirmStateTop = null;
    target.ivConfirmStateEnd = null;
    target.tvScore = null;
    target.tvUsedTime = null;
    target.rvRight = null;
    target.rvError = null;
    target.rlError = null;
    target.rlRight = null;
    target.tvConfirmNext = null;
    target.tvAgainConfirm = null;
    target.tvText = null;
    target.tvErrorText = null;

    // Detaching each listener drops the anonymous class's reference to the activity before the
    // stored view is cleared.
    tvConfirmNextView.setOnClickListener(null);
    tvConfirmNextView = null;
    tvAgainConfirmView.setOnClickListener(null);
    tvAgainConfirmView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
