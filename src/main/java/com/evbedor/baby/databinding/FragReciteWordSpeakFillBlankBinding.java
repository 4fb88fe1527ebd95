/*
 * Holds typed references to the views of the frag_recite_word_speak_fill_blank layout. inflate
 * creates the hierarchy and calls bind, or bind is given an existing view. bind uses the root
 * itself as bg and searches eight children in order. The first one absent aborts with an exception
 * naming its ID, so a constructed binding always has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.flowlayout.FlowLayout;
import com.evbedor.lib.widget.SineWave;

public final class FragReciteWordSpeakFillBlankBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root into it rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final AppCompatImageView btnRecord;

    @NonNull
    public final AppCompatImageView ivSpellRight;

    @NonNull
    public final FlowLayout layoutSpellWord;

    /**
     * Typed as plain View, so any view class under the maskView ID satisfies the lookup.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final SineWave sineWave;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitleDesc;

    private FragReciteWordSpeakFillBlankBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
            @NonNull AppCompatImageView btnRecord, @NonNull AppCompatImageView ivSpellRight,
            @NonNull FlowLayout layoutSpellWord, @NonNull View maskView, @NonNull SineWave sineWave,
            @NonNull TextView tvCn, @NonNull TextView tvTips, @NonNull TextView tvTitleDesc) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnRecord = btnRecord;
        this.ivSpellRight = ivSpellRight;
        this.layoutSpellWord = layoutSpellWord;
        this.maskView = maskView;
        this.sineWave = sineWave;
        this.tvCn = tvCn;
        this.tvTips = tvTips;
        this.tvTitleDesc = tvTitleDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragReciteWordSpeakFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragReciteWordSpeakFillBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is attached by hand below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_recite_word_speak_fill_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragReciteWordSpeakFillBlankBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            // Never searched for and never reported missing. A root that isn't a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            id = R.id.btnRecord;
            AppCompatImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.ivSpellRight;
            AppCompatImageView ivSpellRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSpellRight == null) {
                break missingId;
            }

            id = R.id.layoutSpellWord;
            FlowLayout layoutSpellWord = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpellWord == null) {
                break missingId;
            }

            id = R.id.maskView;
            View maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            // The layout ID is sine_wave while the field is sineWave, so this line must follow any
            // rename of the ID.
            id = R.id.sine_wave;
            SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
            if (sineWave == null) {
                break missingId;
            }

            id = R.id.tvCn;
            TextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitleDesc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned non-null; rootView and bg are the same
            // object.
            return new FragReciteWordSpeakFillBlankBinding((ConstraintLayout) rootView, bg, btnRecord, ivSpellRight,
                    layoutSpellWord, maskView, sineWave, tvCn, tvTips, tvTitleDesc);
        }
        // The failing ID is turned into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
