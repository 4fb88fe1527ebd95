/*
 * Collects twelve child views of R.layout.item_word_follow_reading_detail under a LinearLayout
 * root: three ImageViews, a RoundedImageView, a nested LinearLayout, a RecyclerView and six
 * TextViews. inflate produces the view tree and passes its root to bind. bind resolves the ids one
 * at a time in a fixed order and builds the binding only if none is missing. The fields are final,
 * so a binding that is kept always refers to the views found at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWordFollowReadingDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cbFavorite;

    @NonNull
    public final ImageView ivPlaying;

    @NonNull
    public final ImageView ivPlaying2;

    @NonNull
    public final RoundedImageView ivThumb;

    @NonNull
    public final LinearLayout layoutResult;

    @NonNull
    public final RecyclerView rcvPhoneme;

    @NonNull
    public final TextView tvCn;

    @NonNull
    public final TextView tvEn;

    @NonNull
    public final TextView tvPhonetic;

    @NonNull
    public final TextView tvPoint;

    @NonNull
    public final TextView tvTranslation;

    @NonNull
    public final TextView tvWord;

    /**
     * Parameter order must match the argument order in bind's return statement. Several parameters
     * share the type ImageView or TextView, so a swap would still compile but put views in the
     * wrong fields.
     */
    private ItemWordFollowReadingDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cbFavorite, @NonNull ImageView ivPlaying,
            @NonNull ImageView ivPlaying2, @NonNull RoundedImageView ivThumb,
            @NonNull LinearLayout layoutResult, @NonNull RecyclerView rcvPhoneme,
            @NonNull TextView tvCn, @NonNull TextView tvEn, @NonNull TextView tvPhonetic,
            @NonNull TextView tvPoint, @NonNull TextView tvTranslation, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.cbFavorite = cbFavorite;
        this.ivPlaying = ivPlaying;
        this.ivPlaying2 = ivPlaying2;
        this.ivThumb = ivThumb;
        this.layoutResult = layoutResult;
        this.rcvPhoneme = rcvPhoneme;
        this.tvCn = tvCn;
        this.tvEn = tvEn;
        this.tvPhonetic = tvPhonetic;
        this.tvPoint = tvPoint;
        this.tvTranslation = tvTranslation;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordFollowReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not generated and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordFollowReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the inflated LinearLayout itself; with true it
        // would return parent. Attaching is left to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_word_follow_reading_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordFollowReadingDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; its id is named in the exception.
        int id;
        // Twelve lookups run from cbFavorite to tvWord. If the first five are found but rcvPhoneme
        // is missing, id holds R.id.rcvPhoneme at the break, the six TextViews are never searched,
        // and the message names rcvPhoneme.
        missingId: {
            id = R.id.cbFavorite;
            ImageView cbFavorite = ViewBindings.findChildViewById(rootView, id);
            if (cbFavorite == null) {
                break missingId;
            }

            id = R.id.ivPlaying;
            ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaying == null) {
                break missingId;
            }

            id = R.id.ivPlaying2;
            ImageView ivPlaying2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaying2 == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            // Assignment casts the found view to RoundedImageView. A plain ImageView under ivThumb
            // throws ClassCastException instead of the missing-view exception.
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.layoutResult;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) {
                break missingId;
            }

            id = R.id.rcvPhoneme;
            // Same cast rule: the view under rcvPhoneme must be a RecyclerView or a subclass of
            // it.
            RecyclerView rcvPhoneme = ViewBindings.findChildViewById(rootView, id);
            if (rcvPhoneme == null) {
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

            id = R.id.tvPhonetic;
            TextView tvPhonetic = ViewBindings.findChildViewById(rootView, id);
            if (tvPhonetic == null) {
                break missingId;
            }

            id = R.id.tvPoint;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvTranslation;
            TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslation == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Reached only after all twelve views were found. The cast requires a LinearLayout
            // root.
            return new ItemWordFollowReadingDetailBinding((LinearLayout) rootView, cbFavorite,
                    ivPlaying, ivPlaying2, ivThumb, layoutResult, rcvPhoneme, tvCn, tvEn,
                    tvPhonetic, tvPoint, tvTranslation, tvWord);
        }
        // getResourceName gives the id's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
