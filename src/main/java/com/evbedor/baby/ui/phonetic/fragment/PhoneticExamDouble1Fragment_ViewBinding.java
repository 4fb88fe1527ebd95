// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.jcodeing.kmedia.video.PlayerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine view fields of PhoneticExamDouble1Fragment and five click targets, and sends every
 * click to the single onViewClicked, which receives the view clicked.
 */
public class PhoneticExamDouble1Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PhoneticExamDouble1Fragment target;

  /**
   * The five clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f0a0ce9;

  private View view7f0a064a;

  private View view7f0a064b;

  private View view7f0a0577;

  private View view7f0a03af;

  @UiThread
  public PhoneticExamDouble1Fragment_ViewBinding(final PhoneticExamDouble1Fragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.mPhonetic1 = Utils.findRequiredViewAsType(source, R.id.phonetic1, "field 'mPhonetic1'", TextView.class);
    target.mPhonetic2 = Utils.findRequiredViewAsType(source, R.id.phonetic2, "field 'mPhonetic2'", TextView.class);
    target.mIvPlay1 = Utils.findRequiredViewAsType(source, R.id.iv_play1, "field 'mIvPlay1'", AnimationImageView.class);
    target.mIvPlay2 = Utils.findRequiredViewAsType(source, R.id.iv_play2, "field 'mIvPlay2'", AnimationImageView.class);
    // top_image is both a field and a click target: it is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
    target.mTopImage = Utils.castView(view, R.id.top_image, "field 'mTopImage'", AppCompatImageView.class);
    view7f0a0ce9 = view;
    // The debounced listener stops rapid repeated taps from each reaching onViewClicked. It
    // captures target, so the view holds a reference to the fragment until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mPlayerView'", PlayerView.class);
    // These two are kept as plain View, so the fragment can only use View methods on them without
    // casting.
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mRightShareBtnLand = Utils.findRequiredView(source, R.id.i_layer_land_t7_collect, "field 'mRightShareBtnLand'");
    // ll_phonetic1, ll_phonetic2, k_play and i_layer_land_t7_back get no field; they are reachable
    // only through the stored views.
    view = Utils.findRequiredView(source, R.id.ll_phonetic1, "method 'onViewClicked'");
    view7f0a064a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phonetic2, "method 'onViewClicked'");
    view7f0a064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.k_play, "method 'onViewClicked'");
    view7f0a0577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_layer_land_t7_back, "method 'onViewClicked'");
    view7f0a03af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneticExamDouble1Fragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.mPhonetic1 = null;
    target.mPhonetic2 = null;
    target.mIvPlay1 = null;
    target.mIvPlay2 = null;
    target.mTopImage = null;
    target.mPlayerView = null;
    target.mVideoLayout = null;
    target.mRightShareBtnLand = null;

    // Removing the listeners drops each view's reference to the fragment through the captured
    // target.
    view7f0a0ce9.setOnClickListener(null);
    view7f0a0ce9 = null;
    view7f0a064a.setOnClickListener(null);
    view7f0a064a = null;
    view7f0a064b.setOnClickListener(null);
    view7f0a064b = null;
    view7f0a0577.setOnClickListener(null);
    view7f0a0577 = null;
    view7f0a03af.setOnClickListener(null);
    view7f0a03af = null;

    // The base bindings are cleared last, after this class's own bindings.
    super.unbind();
  }
}
