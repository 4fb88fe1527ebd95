/*
 * Connects CnCompositionResultActivity's annotated fields and its click handler to views found
 * under a root view, and clears them on unbind. Each required view is looked up by id and cast to
 * its field type, failing with the given description if it is missing. Seven clickable views get
 * listeners that forward to the activity's onClick, and the text color is resolved from the root's
 * context. The clickable views are kept in fields so unbind can detach their listeners later.
 */
package com.evbedor.baby.yuwen.position;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public class CnCompositionResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null.
     */
    private CnCompositionResultActivity target;

    private View tvGradeView;
    private View tvTypeView;
    private View ivNoticeView;
    private View backBtnView;
    private View linGradeView;
    private View linTopicView;
    private View tvSubmitView;

    public CnCompositionResultActivity_ViewBinding(CnCompositionResultActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CnCompositionResultActivity_ViewBinding(final CnCompositionResultActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", BookViewPager.class);
        target.etPositionTitle = Utils.findRequiredViewAsType(source, R.id.et_position_title, "field 'etPositionTitle'", EditText.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        // tv_grade is both a field and a click target, so it is first found as a plain View, then
        // cast and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
        target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        tvGradeView = view;
        // Every listener calls the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onClick'");
        target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        ivNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutIndicator = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'layoutIndicator'", LinearLayout.class);
        // back_btn, lin_grade, lin_topic and tv_submit are bound only for clicks, so no field on
        // the activity is set for them.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_grade, "method 'onClick'");
        linGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_topic, "method 'onClick'");
        linTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Context context = source.getContext();
        // Resolved once at bind time into a plain int, so colorTextColor keeps this value
        // afterwards.
        target.colorTextColor = ContextCompat.getColor(context, R.color.skin_text_color_1);
    }

    @Override
    public void unbind() {
        CnCompositionResultActivity target = this.target;
        // Binding can be cleared only once; a second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.etPositionTitle = null;
        target.rvPhoto = null;
        target.tvGrade = null;
        target.tvType = null;
        target.ivNotice = null;
        target.layoutIndicator = null;

        // Detaching each listener drops its reference to the activity before the view field is
        // cleared.
        tvGradeView.setOnClickListener(null);
        tvGradeView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        ivNoticeView.setOnClickListener(null);
        ivNoticeView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        linGradeView.setOnClickListener(null);
        linGradeView = null;
        linTopicView.setOnClickListener(null);
        linTopicView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
