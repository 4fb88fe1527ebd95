/*
 * Holds typed references to the views of the frag_ai_training_usage layout, so callers avoid
 * repeated lookups. inflate builds the hierarchy and hands it to bind; bind can also be called on
 * a view inflated elsewhere. Both paths end in the private constructor, so an instance exists only
 * when all seven child references were found. bind searches the children in a fixed order, stops
 * at the first one that is absent and throws an exception naming that ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;

public final class FragAiTrainingUsageBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the supplied view to ScrollView, so a root of any other
     * class fails with ClassCastException before any child is searched.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout lin1;

    @NonNull
    public final LinearLayout lin2;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final ExtractWordTextView tvCorrect;

    @NonNull
    public final ExtractWordTextView tvEn;

    @NonNull
    public final ExtractWordTextView tvExplain;

    @NonNull
    public final TextView tvThinking;

    private FragAiTrainingUsageBinding(@NonNull ScrollView rootView, @NonNull LinearLayout lin1,
            @NonNull LinearLayout lin2, @NonNull TextView tv5, @NonNull ExtractWordTextView tvCorrect,
            @NonNull ExtractWordTextView tvEn, @NonNull ExtractWordTextView tvExplain,
            @NonNull TextView tvThinking) {
        this.rootView = rootView;
        this.lin1 = lin1;
        this.lin2 = lin2;
        this.tv5 = tv5;
        this.tvCorrect = tvCorrect;
        this.tvEn = tvEn;
        this.tvExplain = tvExplain;
        this.tvThinking = tvThinking;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAiTrainingUsageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAiTrainingUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so its layout params can apply to the root, but attachToRoot stays
        // false and adding is done by hand below. When attachToParent is true, parent must not be
        // null or addView fails.
        View root = inflater.inflate(R.layout.frag_ai_training_usage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAiTrainingUsageBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that after a break it still holds the ID that was not
        // found. For example, if tvExplain is absent, id holds the tvExplain ID, tvThinking is
        // never searched, and the message names tvExplain.
        int id;
        missingId: {
            id = R.id.lin1;
            LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
            if (lin1 == null) {
                break missingId;
            }

            id = R.id.lin2;
            LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
            if (lin2 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tvCorrect;
            ExtractWordTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tvEn;
            ExtractWordTextView tvEn = ViewBindings.findChildViewById(rootView, id);
            if (tvEn == null) {
                break missingId;
            }

            id = R.id.tvExplain;
            ExtractWordTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tvThinking;
            TextView tvThinking = ViewBindings.findChildViewById(rootView, id);
            if (tvThinking == null) {
                break missingId;
            }

            return new FragAiTrainingUsageBinding((ScrollView) rootView, lin1, lin2, tv5, tvCorrect, tvEn,
                    tvExplain, tvThinking);
        }
        // getResourceName gives the full package:type/entry name, so the message shows a readable
        // ID name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
