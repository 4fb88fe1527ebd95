/*
 * Connects StrokesUnitFragment to its inflated layout. The constructor looks up every bound view
 * by id, casts it to the field's type, stores it in the fragment, and attaches click listeners
 * that forward to onClickView. It keeps its own references to the four clickable views so that
 * unbind can detach their listeners after clearing the fragment's fields. The fragment gets it
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.evbedor.baby.yuwen.strokes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.lib.widget.AnimationImageView;

public class StrokesUnitFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws.
     */
    private StrokesUnitFragment target;

    /**
     * Held only so that unbind can remove the click listeners from these views.
     */
    private View rlUnityView;
    private View ivPlay1View;
    private View reStrokePlayView;
    private View tvVoicePauseView;

    public StrokesUnitFragment_ViewBinding(final StrokesUnitFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_unity, "field 'rlUnity' and method 'onClickView'");
        target.rlUnity = Utils.castView(view, R.id.rl_unity, "field 'rlUnity'", RelativeLayout.class);
        rlUnityView = view;
        // The debouncing listener drops a click that arrives while an earlier click through such a
        // listener is still pending, so a double tap does not run onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // Views without click handlers are looked up and cast in one call.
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
        // nsv is typed as plain View, so no cast is needed.
        target.nsv = Utils.findRequiredView(source, R.id.nsv, "field 'nsv'");
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    }

    @Override
    public void unbind() {
        StrokesUnitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means fragment code that runs later must check them for null, as its
        // player listener and delayed draw task do.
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

        // Listeners are removed so the views no longer reach the fragment through the forwarding
        // callbacks.
        rlUnityView.setOnClickListener(null);
        rlUnityView = null;
        ivPlay1View.setOnClickListener(null);
        ivPlay1View = null;
        reStrokePlayView.setOnClickListener(null);
        reStrokePlayView = null;
        tvVoicePauseView.setOnClickListener(null);
        tvVoicePauseView = null;
    }
}
