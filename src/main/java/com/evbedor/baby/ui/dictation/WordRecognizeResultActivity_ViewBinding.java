// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recognition result screen's back icon, edit label, result list, capture icon, submit
 * label and guide mask to the activity. Taps on six views, the five clickable ones among these
 * plus btn_i_see, all go to one onViewClicked(View), which receives the tapped view.
 */
public class WordRecognizeResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private WordRecognizeResultActivity target;

  /**
   * The six view fields exist only so unbind can detach the listeners, each of which captures the
   * activity.
   */
  private View view7f0a04a9;

  private View view7f0a0d33;

  private View view7f0a04bb;

  private View view7f0a0f95;

  private View view7f0a037d;

  private View view7f0a0129;

  @UiThread
  public WordRecognizeResultActivity_ViewBinding(WordRecognizeResultActivity target) {
    // Uses the decor view as the search root, so call it after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordRecognizeResultActivity_ViewBinding(final WordRecognizeResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing,
    // and castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a04a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view7f0a0d33 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list takes no taps, so it is looked up and cast in one step and no listener is kept for
    // it.
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onViewClicked'");
    target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
    view7f0a04bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0f95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View, so no cast is made and any view class in the layout fits.
    view = Utils.findRequiredView(source, R.id.guide_mask, "field 'guideView' and method 'onViewClicked'");
    target.guideView = view;
    view7f0a037d = view;
    // The mask has its own listener, so taps on it reach onViewClicked as well as taps on
    // btn_i_see.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Handler only: no activity field refers to this button.
    view = Utils.findRequiredView(source, R.id.btn_i_see, "method 'onViewClicked'");
    view7f0a0129 = view;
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
    WordRecognizeResultActivity target = this.target;
    // Clearing is allowed once; a second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views after unbind.
    target.ivBack = null;
    target.tvEdit = null;
    target.rcvResult = null;
    target.ivCapture = null;
    target.tvSubmit = null;
    target.guideView = null;

    // All six stored views are set here, since the constructor throws rather than finishing with
    // one missing.
    view7f0a04a9.setOnClickListener(null);
    view7f0a04a9 = null;
    view7f0a0d33.setOnClickListener(null);
    view7f0a0d33 = null;
    view7f0a04bb.setOnClickListener(null);
    view7f0a04bb = null;
    view7f0a0f95.setOnClickListener(null);
    view7f0a0f95 = null;
    view7f0a037d.setOnClickListener(null);
    view7f0a037d = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
  }
}
