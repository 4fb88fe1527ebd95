/*
 * Turns the item_sentence_page view tree into a typed holder. Either inflate overload inflates
 * R.layout.item_sentence_page without attaching, optionally adds the result to a parent, and
 * passes the root to bind. bind searches below the root for each required id in a fixed order and
 * assigns the result to a local of the declared type. On the first null it leaves the labeled
 * block, and the code after it turns the failing id into a NullPointerException message. Only when
 * all lookups succeed does it cast the root to LinearLayout and call the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.photo.diandu.widget.NumberBubbleTextView;
import com.evbedor.lib.widget.ToggleButton;

/**
 * Binds item_sentence_page: a LinearLayout root with twelve required children, including
 * NumberBubbleTextView and the com.evbedor.lib.widget ToggleButton. Every field is non-null once
 * bind returns.
 */
public final class ItemSentencePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fluency;

    @NonNull
    public final ImageView hideCnIcon;

    @NonNull
    public final TextView integrity;

    @NonNull
    public final TextView pagerIndex;

    @NonNull
    public final TextView pronunciation;

    @NonNull
    public final TextView score;

    @NonNull
    public final LinearLayout scoreDescLayout;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final TextView slowRecordTv;

    @NonNull
    public final TextView textCn;

    /**
     * Declared as the app's NumberBubbleTextView, so the layout must use that class for text_en,
     * not a plain TextView.
     */
    @NonNull
    public final NumberBubbleTextView textEn;

    @NonNull
    public final ToggleButton toggleSlow;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ItemSentencePageBinding(@NonNull LinearLayout rootView, @NonNull TextView fluency,
            @NonNull ImageView hideCnIcon, @NonNull TextView integrity,
            @NonNull TextView pagerIndex, @NonNull TextView pronunciation, @NonNull TextView score,
            @NonNull LinearLayout scoreDescLayout, @NonNull LinearLayout scoreLayout,
            @NonNull TextView slowRecordTv, @NonNull TextView textCn,
            @NonNull NumberBubbleTextView textEn, @NonNull ToggleButton toggleSlow) {
        this.rootView = rootView;
        this.fluency = fluency;
        this.hideCnIcon = hideCnIcon;
        this.integrity = integrity;
        this.pagerIndex = pagerIndex;
        this.pronunciation = pronunciation;
        this.score = score;
        this.scoreDescLayout = scoreDescLayout;
        this.scoreLayout = scoreLayout;
        this.slowRecordTv = slowRecordTv;
        this.textCn = textCn;
        this.textEn = textEn;
        this.toggleSlow = toggleSlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentencePageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attaching, so the root gets
        // no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentencePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; adding to it happens next, and only
        // a non-null parent works when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sentence_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentencePageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The twelve lookups below follow the field order; if several ids are absent, only the
            // first one in this sequence is reported.
            id = R.id.fluency;
            TextView fluency = ViewBindings.findChildViewById(rootView, id);
            if (fluency == null) {
                break missingId;
            }

            id = R.id.hide_cn_icon;
            ImageView hideCnIcon = ViewBindings.findChildViewById(rootView, id);
            if (hideCnIcon == null) {
                break missingId;
            }

            id = R.id.integrity;
            TextView integrity = ViewBindings.findChildViewById(rootView, id);
            if (integrity == null) {
                break missingId;
            }

            id = R.id.pager_index;
            TextView pagerIndex = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndex == null) {
                break missingId;
            }

            id = R.id.pronunciation;
            TextView pronunciation = ViewBindings.findChildViewById(rootView, id);
            if (pronunciation == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            // scoreDescLayout and scoreLayout are looked up by their own ids like any other child,
            // so whatever views they hold need their own lookups to be bound.
            id = R.id.score_desc_layout;
            LinearLayout scoreDescLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreDescLayout == null) {
                break missingId;
            }

            id = R.id.score_layout;
            LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.slow_record_tv;
            TextView slowRecordTv = ViewBindings.findChildViewById(rootView, id);
            if (slowRecordTv == null) {
                break missingId;
            }

            id = R.id.text_cn;
            TextView textCn = ViewBindings.findChildViewById(rootView, id);
            if (textCn == null) {
                break missingId;
            }

            id = R.id.text_en;
            // findChildViewById is generic, so the cast to NumberBubbleTextView happens at this
            // assignment; a view of another class under text_en throws ClassCastException rather
            // than reaching the missing-id message.
            NumberBubbleTextView textEn = ViewBindings.findChildViewById(rootView, id);
            if (textEn == null) {
                break missingId;
            }

            id = R.id.toggle_slow;
            // This is the com.evbedor.lib.widget ToggleButton imported above, not
            // android.widget.ToggleButton. The layout must use that class.
            ToggleButton toggleSlow = ViewBindings.findChildViewById(rootView, id);
            if (toggleSlow == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after every child lookup has succeeded.
            return new ItemSentencePageBinding((LinearLayout) rootView, fluency, hideCnIcon,
                    integrity, pagerIndex, pronunciation, score, scoreDescLayout, scoreLayout,
                    slowRecordTv, textCn, textEn, toggleSlow);
        }
        // id still holds the lookup that failed, for example toggle_slow when only that view is
        // absent, so the message names exactly that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
