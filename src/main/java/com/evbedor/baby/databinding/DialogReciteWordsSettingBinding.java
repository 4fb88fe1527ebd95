/*
 * Binds the dialog_recite_words_setting layout, which has twenty required children: five line
 * views, five library ToggleButtons and ten text views. inflate builds the tree and passes its
 * root to bind. bind fetches the children in declaration order and passes them with the
 * ConstraintLayout root to the private constructor. The first absent id stops the search and is
 * named in a NullPointerException. A child of the wrong class fails earlier, with
 * ClassCastException at its own lookup.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.lib.widget.ToggleButton;

public final class DialogReciteWordsSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so any widget class under line1 to line5 passes bind; only absence
     * fails.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    /**
     * All five toggle fields use com.evbedor.lib.widget.ToggleButton, as imported, not
     * android.widget.ToggleButton. A platform ToggleButton under these ids throws
     * ClassCastException in bind.
     */
    @NonNull
    public final ToggleButton toggle1;

    @NonNull
    public final ToggleButton toggleAutoSpeak;

    @NonNull
    public final ToggleButton toggleNightMode;

    @NonNull
    public final ToggleButton toggleSoundEffect;

    @NonNull
    public final ToggleButton toggleThinking;

    /**
     * tv1 to tv5 must each be an AppCompatTextView or a subclass.
     */
    @NonNull
    public final AppCompatTextView tv1;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tv3;

    @NonNull
    public final AppCompatTextView tv4;

    @NonNull
    public final AppCompatTextView tv5;

    @NonNull
    public final AppCompatTextView tvClose;

    @NonNull
    public final AppCompatTextView tvSetting;

    /**
     * tvVoiceEn and tvVoiceUs are DrawableBackgroundText, while tvVoiceType, listed between them,
     * is an AppCompatTextView; each lookup checks its own type.
     */
    @NonNull
    public final DrawableBackgroundText tvVoiceEn;

    @NonNull
    public final AppCompatTextView tvVoiceType;

    @NonNull
    public final DrawableBackgroundText tvVoiceUs;

    /**
     * Parameters follow the order in which bind collects the views. Many adjacent parameters share
     * a type, so swapping two in the call would still compile and put views in the wrong fields.
     */
    private DialogReciteWordsSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
            @NonNull View line5, @NonNull ToggleButton toggle1, @NonNull ToggleButton toggleAutoSpeak,
            @NonNull ToggleButton toggleNightMode, @NonNull ToggleButton toggleSoundEffect,
            @NonNull ToggleButton toggleThinking, @NonNull AppCompatTextView tv1,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
            @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
            @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvSetting,
            @NonNull DrawableBackgroundText tvVoiceEn, @NonNull AppCompatTextView tvVoiceType,
            @NonNull DrawableBackgroundText tvVoiceUs) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.toggle1 = toggle1;
        this.toggleAutoSpeak = toggleAutoSpeak;
        this.toggleNightMode = toggleNightMode;
        this.toggleSoundEffect = toggleSoundEffect;
        this.toggleThinking = toggleThinking;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvClose = tvClose;
        this.tvSetting = tvSetting;
        this.tvVoiceEn = tvVoiceEn;
        this.tvVoiceType = tvVoiceType;
        this.tvVoiceUs = tvVoiceUs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReciteWordsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReciteWordsSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the root, not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.dialog_recite_words_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReciteWordsSettingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.line1;
            // findChildViewById returns null when no view has this id, which is the only case
            // handled by the break; a wrong class is not handled here.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.line5;
            View line5 = ViewBindings.findChildViewById(rootView, id);
            if (line5 == null) {
                break missingId;
            }

            id = R.id.toggle1;
            // The inferred type is the library ToggleButton, so the class check described on the
            // field happens at this assignment.
            ToggleButton toggle1 = ViewBindings.findChildViewById(rootView, id);
            if (toggle1 == null) {
                break missingId;
            }

            id = R.id.toggleAutoSpeak;
            ToggleButton toggleAutoSpeak = ViewBindings.findChildViewById(rootView, id);
            if (toggleAutoSpeak == null) {
                break missingId;
            }

            id = R.id.toggleNightMode;
            ToggleButton toggleNightMode = ViewBindings.findChildViewById(rootView, id);
            if (toggleNightMode == null) {
                break missingId;
            }

            id = R.id.toggleSoundEffect;
            ToggleButton toggleSoundEffect = ViewBindings.findChildViewById(rootView, id);
            if (toggleSoundEffect == null) {
                break missingId;
            }

            id = R.id.toggleThinking;
            ToggleButton toggleThinking = ViewBindings.findChildViewById(rootView, id);
            if (toggleThinking == null) {
                break missingId;
            }

            id = R.id.tv1;
            // Example: if tv1 and tvClose are both missing, the block is left here and tvClose is
            // never looked up.
            AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvClose;
            AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tvVoiceEn;
            DrawableBackgroundText tvVoiceEn = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceEn == null) {
                break missingId;
            }

            id = R.id.tvVoiceType;
            AppCompatTextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceType == null) {
                break missingId;
            }

            id = R.id.tvVoiceUs;
            DrawableBackgroundText tvVoiceUs = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceUs == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view; the root must be a
            // ConstraintLayout for the cast to succeed.
            return new DialogReciteWordsSettingBinding((ConstraintLayout) rootView, line1, line2,
                    line3, line4, line5, toggle1, toggleAutoSpeak, toggleNightMode, toggleSoundEffect,
                    toggleThinking, tv1, tv2, tv3, tv4, tv5, tvClose, tvSetting, tvVoiceEn, tvVoiceType,
                    tvVoiceUs);
        }
        // id holds the last value assigned before the break, which is the first missing view in
        // the lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
