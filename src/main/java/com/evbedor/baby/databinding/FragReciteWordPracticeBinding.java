/*
 * Holds typed references to 21 views of the frag_recite_word_practice layout, plus the root.
 * inflate creates the hierarchy and passes it to bind, or bind is called on an existing view. bind
 * takes bg directly from the root and searches the other 20 views one by one. It stops at the
 * first missing ID and throws, so the private constructor runs only once every view has been
 * found. Several fields use custom widget classes, and the declared type of each local in bind
 * decides which class the view under that ID must be.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.baby.widget.flowlayout.FlowLayout;
import com.evbedor.lib.widget.AnimationImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragReciteWordPracticeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind casts the root itself into this field instead of searching for
     * a child, so a change made through bg applies to the whole layout's root.
     */
    @NonNull
    public final ConstraintLayout bg;

    @NonNull
    public final ImageView ivLamp;

    @NonNull
    public final RoundedImageView ivPic;

    @NonNull
    public final AnimationImageView ivPlay;

    @NonNull
    public final AppCompatImageView ivSpellRight;

    @NonNull
    public final AppCompatImageView ivTips;

    @NonNull
    public final FlowLayout layoutSpellWord;

    @NonNull
    public final DrawableBackgroundConstraintLayout layoutThinkMode;

    @NonNull
    public final RecyclerView rcvOption;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvEn;

    @NonNull
    public final TextView tvMeaning;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvQuestionSource;

    @NonNull
    public final DrawableBackgroundText tvSee;

    @NonNull
    public final TextView tvSentence;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final LinearLayout voiceLayout;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. The first two
     * arguments receive the same view.
     */
    private FragReciteWordPracticeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
            @NonNull ImageView ivLamp, @NonNull RoundedImageView ivPic, @NonNull AnimationImageView ivPlay,
            @NonNull AppCompatImageView ivSpellRight, @NonNull AppCompatImageView ivTips,
            @NonNull FlowLayout layoutSpellWord, @NonNull DrawableBackgroundConstraintLayout layoutThinkMode,
            @NonNull RecyclerView rcvOption, @NonNull ScrollView scrollView, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull TextView tvMeaning,
            @NonNull TextView tvPlay, @NonNull TextView tvQuestionSource, @NonNull DrawableBackgroundText tvSee,
            @NonNull TextView tvSentence, @NonNull TextView tvTitleDesc, @NonNull LinearLayout voiceLayout) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivLamp = ivLamp;
        this.ivPic = ivPic;
        this.ivPlay = ivPlay;
        this.ivSpellRight = ivSpellRight;
        this.ivTips = ivTips;
        this.layoutSpellWord = layoutSpellWord;
        this.layoutThinkMode = layoutThinkMode;
        this.rcvOption = rcvOption;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
        this.tvMeaning = tvMeaning;
        this.tvPlay = tvPlay;
        this.tvQuestionSource = tvQuestionSource;
        this.tvSee = tvSee;
        this.tvSentence = tvSentence;
        this.tvTitleDesc = tvTitleDesc;
        this.voiceLayout = voiceLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that is stored in bg.
        return rootView;
    }

    @NonNull
    public static FragReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragReciteWordPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so the parent only supplies layout params. The root is added
        // by hand when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_recite_word_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragReciteWordPracticeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so a break leaves it pointing at the first
        // missing view.
        int id;
        missingId: {
            // No lookup is done here because the root is used itself, so bg can never be the
            // reported missing ID. A root that isn't a ConstraintLayout throws ClassCastException
            // on this line, before any child is checked.
            ConstraintLayout bg = (ConstraintLayout) rootView;

            // The lookups run in this fixed order and end at the first miss; with ivLamp and ivPic
            // present but ivPlay absent, the message names ivPlay and the remaining 17 are never
            // searched. findChildViewById is generic, so a view of a different class under one of
            // these IDs fails with ClassCastException at the assignment, not with the missing-view
            // error.
            id = R.id.ivLamp;
            ImageView ivLamp = ViewBindings.findChildViewById(rootView, id);
            if (ivLamp == null) {
                break missingId;
            }

            id = R.id.ivPic;
            RoundedImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ivSpellRight;
            AppCompatImageView ivSpellRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSpellRight == null) {
                break missingId;
            }

            id = R.id.ivTips;
            AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.layoutSpellWord;
            FlowLayout layoutSpellWord = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpellWord == null) {
                break missingId;
            }

            id = R.id.layoutThinkMode;
            DrawableBackgroundConstraintLayout layoutThinkMode = ViewBindings.findChildViewById(rootView, id);
            if (layoutThinkMode == null) {
                break missingId;
            }

            id = R.id.rcvOption;
            RecyclerView rcvOption = ViewBindings.findChildViewById(rootView, id);
            if (rcvOption == null) {
                break missingId;
            }

            // The resource ID is scroll_view while the field is scrollView. Renaming the ID in the
            // layout requires changing this line, because the lookup matches only the ID.
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tvCn;
            TextView tvCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCn == null) {
                break missingId;
            }

            id = R.id.tvEn;
            TextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tvMeaning;
            TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvMeaning == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tvQuestionSource;
            TextView tvQuestionSource = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionSource == null) {
                break missingId;
            }

            id = R.id.tvSee;
            DrawableBackgroundText tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tvSentence;
            TextView tvSentence = ViewBindings.findChildViewById(rootView, id);
            if (tvSentence == null) {
                break missingId;
            }

            id = R.id.tvTitleDesc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.voiceLayout;
            LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }

            // rootView is cast again for the root field; the cast acts on the same object already
            // stored in bg.
            return new FragReciteWordPracticeBinding((ConstraintLayout) rootView, bg, ivLamp, ivPic, ivPlay,
                    ivSpellRight, ivTips, layoutSpellWord, layoutThinkMode, rcvOption, scrollView, tv1, tv2, tvCn,
                    tvEn, tvMeaning, tvPlay, tvQuestionSource, tvSee, tvSentence, tvTitleDesc, voiceLayout);
        }
        // Reached only through a break, and id then holds the failing ID. getResourceName returns
        // it in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
