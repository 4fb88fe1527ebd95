/*
 * Binds the practice screen's layout views into the fields of a PracticeErrorWordsActivity and
 * sends five clickable views to its onViewClick method. The constructor looks up each view by
 * resource id, casts it to the field's type, assigns it, and attaches a debouncing click listener
 * where needed. The clickable views are also kept in this object's own fields. unbind must be
 * called at most once: it clears every target field and removes the listeners using those kept
 * references.
 */
package com.evbedor.baby.yuwen.dictation.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.TouchView;

public class PracticeErrorWordsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind, so a null here means the bindings were
     * already cleared.
     */
    private PracticeErrorWordsActivity target;

    /**
     * Kept only so unbind can detach the click listeners without looking the views up again.
     */
    private View view7f0a053d;
    private View view7f0a055c;
    private View view7f0a05ae;
    private View view7f0a0ae9;
    private View view7f0a0e8a;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's inflated content.
     */
    public PracticeErrorWordsActivity_ViewBinding(PracticeErrorWordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an IllegalStateException naming the field if the id is absent or the view
     * has the wrong type. A layout that drops or changes one of these views fails at bind time
     * instead of leaving a null field.
     */
    public PracticeErrorWordsActivity_ViewBinding(final PracticeErrorWordsActivity target,
            View source) {
        this.target = target;

        target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
        View view;
        // The description string names both the field and the method so a failed lookup reports
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        view7f0a053d = view;
        // ButterKnife's debouncing listener ignores a click that arrives before its re-enable
        // task, posted to the main thread, has run. A fast double tap therefore reaches
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
        target.tvContentText = Utils.findRequiredViewAsType(source, R.id.tv_content_text, "field 'tvContentText'", TextView.class);
        target.rlDisplayContent = Utils.findRequiredViewAsType(source, R.id.rl_display_content, "field 'rlDisplayContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        view7f0a055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view7f0a05ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // showView and touchView are both typed as TouchView but come from different ids, so they
        // are separate drawing surfaces.
        target.showView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'showView'", TouchView.class);
        view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClick'");
        target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        view7f0a0ae9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rl_draw = Utils.findRequiredViewAsType(source, R.id.rl_draw, "field 'rl_draw'", RelativeLayout.class);
        target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
        target.ivResultState = Utils.findRequiredViewAsType(source, R.id.iv_result_state, "field 'ivResultState'", ImageView.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClick'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        view7f0a0e8a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.rlTextShow = Utils.findRequiredViewAsType(source, R.id.rl_text_show, "field 'rlTextShow'", RelativeLayout.class);
        // Bound as a plain View with no cast, since the field only needs View methods.
        target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.touchView = Utils.findRequiredViewAsType(source, R.id.touch_view, "field 'touchView'", TouchView.class);
    }

    /**
     * The target is read, checked and nulled before anything else, so a second call throws instead
     * of clearing fields twice.
     */
    @Override
    public void unbind() {
        PracticeErrorWordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views that belong to a layout that
        // is going away.
        target.topStatusBar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvProgress = null;
        target.tvPinyin = null;
        target.tvContentText = null;
        target.rlDisplayContent = null;
        target.ivClear = null;
        target.ivPlay = null;
        target.showView = null;
        target.rlNext = null;
        target.rl_draw = null;
        target.ll_button = null;
        target.ivResultState = null;
        target.rl_top = null;
        target.tv_commit = null;
        target.tvNext = null;
        target.rlTextShow = null;
        target.vBg = null;
        target.touchView = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, and nulling the field ends this object's hold on the view.
        view7f0a053d.setOnClickListener(null);
        view7f0a053d = null;
        view7f0a055c.setOnClickListener(null);
        view7f0a055c = null;
        view7f0a05ae.setOnClickListener(null);
        view7f0a05ae = null;
        view7f0a0ae9.setOnClickListener(null);
        view7f0a0ae9 = null;
        view7f0a0e8a.setOnClickListener(null);
        view7f0a0e8a = null;
    }
}
