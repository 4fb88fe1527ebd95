/*
 * Binds PhoneticExam1Fragment's views to its fields and sends clicks on the top image, phonetic
 * text and play icon to the fragment's onViewClicked, after the base exam binding has bound its
 * own views. The constructor looks up each view by id, and ButterKnife fails if a view is missing
 * or has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind works once: it clears the target, nulls the fields, removes the listeners,
 * then unbinds the base.
 */
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhoneticExam1Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private PhoneticExam1Fragment target;

    private View viewTopImage;

    private View viewIcPlay;

    private View viewPhonetic;

    public PhoneticExam1Fragment_ViewBinding(final PhoneticExam1Fragment target, View source) {
        // The base binding runs first, so its fields are bound before this class's.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_image, "field 'mTopImage' and method 'onViewClicked'");
        target.mTopImage = Utils.castView(view, R.id.top_image, "field 'mTopImage'", RoundedImageView.class);
        viewTopImage = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two text views are bound without click handlers.
        target.mWordEn = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'mWordEn'", TextView.class);
        target.mWordCn = Utils.findRequiredViewAsType(source, R.id.word_cn, "field 'mWordCn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phonetic, "field 'mPhonetic' and method 'onViewClicked'");
        target.mPhonetic = Utils.castView(view, R.id.phonetic, "field 'mPhonetic'", TextView.class);
        viewPhonetic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_play, "field 'mIcPlay' and method 'onViewClicked'");
        target.mIcPlay = Utils.castView(view, R.id.ic_play, "field 'mIcPlay'", AnimationImageView.class);
        viewIcPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneticExam1Fragment target = this.target;
        // A second unbind throws here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopImage = null;
        target.mWordEn = null;
        target.mWordCn = null;
        target.mPhonetic = null;
        target.mIcPlay = null;

        // Listeners are removed through the kept references, because the fragment's fields were
        // nulled above.
        viewTopImage.setOnClickListener(null);
        viewTopImage = null;
        viewPhonetic.setOnClickListener(null);
        viewPhonetic = null;
        viewIcPlay.setOnClickListener(null);
        viewIcPlay = null;

        // The base binding is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
