/*
 * Binds the item_sentence_unit layout: a RelativeLayout root with six required descendants, a
 * LinearLayout content_view, a RatingBar ratingBar and four TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the ids in the order content_view, part_name, ratingBar,
 * unit_recite_count, unit_title, unit_word_count. The first one not found stops binding with a
 * NullPointerException naming that id; otherwise the root is cast and all seven references are
 * passed to the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemSentenceUnitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by its own id; any views nested inside it that are exposed here are found
     * separately, since the search covers all views below the root.
     */
    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final TextView partName;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView unitReciteCount;

    @NonNull
    public final TextView unitTitle;

    @NonNull
    public final TextView unitWordCount;

    /**
     * Private, so instances exist only after bind has checked all six children.
     */
    private ItemSentenceUnitBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentView, @NonNull TextView partName,
            @NonNull RatingBar ratingBar, @NonNull TextView unitReciteCount,
            @NonNull TextView unitTitle, @NonNull TextView unitWordCount) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.partName = partName;
        this.ratingBar = ratingBar;
        this.unitReciteCount = unitReciteCount;
        this.unitTitle = unitTitle;
        this.unitWordCount = unitWordCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSentenceUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSentenceUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation and only when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_sentence_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSentenceUnitBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each lookup sets id first, so if the search returns null, id still names the view
            // being searched for when control reaches the error path.
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.part_name;
            TextView partName = ViewBindings.findChildViewById(rootView, id);
            if (partName == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // Declared as RatingBar, so a view of another class under this id throws
            // ClassCastException at the assignment rather than being reported as missing.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.unit_recite_count;
            TextView unitReciteCount = ViewBindings.findChildViewById(rootView, id);
            if (unitReciteCount == null) {
                break missingId;
            }

            id = R.id.unit_title;
            TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
            if (unitTitle == null) {
                break missingId;
            }

            id = R.id.unit_word_count;
            // Last lookup; if this one is absent, the earlier five have already been found and the
            // message names unit_word_count.
            TextView unitWordCount = ViewBindings.findChildViewById(rootView, id);
            if (unitWordCount == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups, so a root that is not a
            // RelativeLayout throws ClassCastException even when every child is present.
            return new ItemSentenceUnitBinding((RelativeLayout) rootView, contentView, partName,
                    ratingBar, unitReciteCount, unitTitle, unitWordCount);
        }
        // Resolves id to its resource name, for example part_name when that view is the first one
        // absent, and throws with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
