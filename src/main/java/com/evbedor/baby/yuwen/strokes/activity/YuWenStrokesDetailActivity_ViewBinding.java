/*
 * Binds the views of the stroke detail screen to fields of its activity and sends clicks to the
 * activity's single handler. The constructor looks up each view by id under the given root and
 * casts it to the field's type. For eight clickable views it adds a debouncing listener that calls
 * onClickView, and it keeps its own reference to those views so unbind can remove the listeners
 * later. unbind may run only once: it clears the activity's fields and these references, and a
 * second call throws.
 */
package com.evbedor.baby.yuwen.strokes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Holds the bound activity in target until unbind; a null target means the bindings are already
 * cleared.
 */
public class YuWenStrokesDetailActivity_ViewBinding implements Unbinder {
  private YuWenStrokesDetailActivity target;

  private View rlUnityView;

  private View ivPlay1View;

  private View reStrokePlayView;

  private View tvVoicePauseView;

  private View ivSearchView;

  private View ivBackView;

  private View ivDeleteView;

  private View tvCancelView;

  public YuWenStrokesDetailActivity_ViewBinding(YuWenStrokesDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public YuWenStrokesDetailActivity_ViewBinding(final YuWenStrokesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the text names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_unity, "field 'rlUnity' and method 'onClickView'");
    // castView checks that the found view is a RelativeLayout before storing it, and rlUnityView
    // keeps the same view object for unbind.
    target.rlUnity = Utils.castView(view, R.id.rl_unity, "field 'rlUnity'", RelativeLayout.class);
    rlUnityView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onClickView once. p0 is the clicked view, so the shared handler
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step, and this class keeps no
    // reference to them.
    target.rcvStrokesWords = Utils.findRequiredViewAsType(source, R.id.rcv_strokes_words, "field 'rcvStrokesWords'", RecyclerView.class);
    target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play1, "field 'ivPlay1' and method 'onClickView'");
    target.ivPlay1 = Utils.castView(view, R.id.iv_play1, "field 'ivPlay1'", AnimationImageView.class);
    ivPlay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mChineseCharacterView = Utils.findRequiredViewAsType(source, R.id.cn_stroke_view, "field 'mChineseCharacterView'", ChineseCharacterView.class);
    view = Utils.findRequiredView(source, R.id.re_stroke_play, "field 'reStrokePlay' and method 'onClickView'");
    target.reStrokePlay = Utils.castView(view, R.id.re_stroke_play, "field 'reStrokePlay'", ImageView.class);
    reStrokePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlCharacterView = Utils.findRequiredViewAsType(source, R.id.rl_character_view, "field 'rlCharacterView'", RelativeLayout.class);
    target.tvStrokeName = Utils.findRequiredViewAsType(source, R.id.tv_stroke_name, "field 'tvStrokeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voice_pause, "field 'tvVoicePause' and method 'onClickView'");
    target.tvVoicePause = Utils.castView(view, R.id.tv_voice_pause, "field 'tvVoicePause'", TextView.class);
    tvVoicePauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvDivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'tvDivide'", TextView.class);
    target.tvTextStrokeNum = Utils.findRequiredViewAsType(source, R.id.tv_text_stroke_num, "field 'tvTextStrokeNum'", TextView.class);
    target.rcvStrokesOrder = Utils.findRequiredViewAsType(source, R.id.rcv_strokes_order, "field 'rcvStrokesOrder'", RecyclerView.class);
    // nsv is stored as a plain View without a cast, so any view type with this id is accepted.
    target.nsv = Utils.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClickView'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // iv_back, iv_delete and tv_cancel are only wired for clicks. The activity has no field for
    // them, so this class holds the only reference that unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClickView'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local, then nulls the field before clearing anything, so a repeated
    // call fails the check with an explicit error instead of touching views already set to null.
    YuWenStrokesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer points at these views.
    target.rlUnity = null;
    target.rcvStrokesWords = null;
    target.tvPinyin = null;
    target.ivPlay1 = null;
    target.rlTop = null;
    target.mChineseCharacterView = null;
    target.reStrokePlay = null;
    target.rlCharacterView = null;
    target.tvStrokeName = null;
    target.tvVoicePause = null;
    target.tvDivide = null;
    target.tvTextStrokeNum = null;
    target.rcvStrokesOrder = null;
    target.nsv = null;
    target.tvUnitName = null;
    target.rlSearch = null;
    target.ivSearch = null;
    target.etSearch = null;

    // Each listener captures the activity. Setting it to null before dropping the view reference
    // means the views can no longer reach the activity.
    rlUnityView.setOnClickListener(null);
    rlUnityView = null;
    ivPlay1View.setOnClickListener(null);
    ivPlay1View = null;
    reStrokePlayView.setOnClickListener(null);
    reStrokePlayView = null;
    tvVoicePauseView.setOnClickListener(null);
    tvVoicePauseView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
