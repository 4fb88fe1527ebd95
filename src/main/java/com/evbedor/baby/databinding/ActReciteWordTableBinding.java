/*
 * Gives typed access to the views in the act_recite_word_table layout, which has a
 * ConstraintLayout root. Callers use one of the inflate overloads, or call bind on a view tree
 * they already have. bind looks up 22 child IDs one after another, and the private constructor
 * only stores the references it finds. As a result, every public field of an instance points to a
 * view that was present when the instance was built. If any ID is absent, bind throws instead of
 * returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

/**
 * Instances come only from bind, because the constructor is private, so a caller cannot build one
 * with null fields.
 */
public final class ActReciteWordTableBinding implements ViewBinding {
    /**
     * Holds the view that bind received, already cast to ConstraintLayout, and is exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is a direct child-view reference captured once in bind. It is not
     * re-queried, so it keeps pointing at the same view object for the life of the binding.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final AppCompatImageView ivSort;

    @NonNull
    public final AppCompatImageView ivSwitch;

    @NonNull
    public final ConstraintLayout layoutNoData;

    @NonNull
    public final LinearLayout linTitle;

    @NonNull
    public final RecyclerView rcvWord;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final AppCompatTextView tvBookName;

    @NonNull
    public final AppCompatTextView tvBuyVip;

    @NonNull
    public final TextView tvBuyVip2;

    @NonNull
    public final AppCompatTextView tvChapterName;

    @NonNull
    public final TextView tvKnown;

    @NonNull
    public final AppCompatTextView tvMaster;

    @NonNull
    public final AppCompatTextView tvMasterCount;

    /**
     * The declared type is the project widget DrawableBackgroundText. If the view with ID tvNext
     * is some other class, the generic lookup in bind fails with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final DrawableBackgroundText tvNext;

    @NonNull
    public final TextView tvRecited;

    @NonNull
    public final TextView tvStudyProgress;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnRecite;

    /**
     * Stores the 23 references in the order bind passes them; no lookups or checks happen here.
     */
    private ActReciteWordTableBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivNoData, @NonNull AppCompatImageView ivSort,
            @NonNull AppCompatImageView ivSwitch, @NonNull ConstraintLayout layoutNoData,
            @NonNull LinearLayout linTitle, @NonNull RecyclerView rcvWord, @NonNull TextView tv1,
            @NonNull TextView tvAll, @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvBuyVip,
            @NonNull TextView tvBuyVip2, @NonNull AppCompatTextView tvChapterName, @NonNull TextView tvKnown,
            @NonNull AppCompatTextView tvMaster, @NonNull AppCompatTextView tvMasterCount,
            @NonNull DrawableBackgroundText tvNext, @NonNull TextView tvRecited, @NonNull TextView tvStudyProgress,
            @NonNull TextView tvTitle, @NonNull TextView tvUnRecite) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.ivSort = ivSort;
        this.ivSwitch = ivSwitch;
        this.layoutNoData = layoutNoData;
        this.linTitle = linTitle;
        this.rcvWord = rcvWord;
        this.tv1 = tv1;
        this.tvAll = tvAll;
        this.tvBookName = tvBookName;
        this.tvBuyVip = tvBuyVip;
        this.tvBuyVip2 = tvBuyVip2;
        this.tvChapterName = tvChapterName;
        this.tvKnown = tvKnown;
        this.tvMaster = tvMaster;
        this.tvMasterCount = tvMasterCount;
        this.tvNext = tvNext;
        this.tvRecited = tvRecited;
        this.tvStudyProgress = tvStudyProgress;
        this.tvTitle = tvTitle;
        this.tvUnRecite = tvUnRecite;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
     * plain View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form for when there is no parent: with a null parent and false, the layout is
     * inflated standalone and never attached.
     */
    @NonNull
    public static ActReciteWordTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * parameters. Attaching is then done by hand, and bind always receives the inflated layout
     * root itself, never the parent.
     */
    @NonNull
    public static ActReciteWordTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_recite_word_table, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because calling addView on null throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view below rootView by ID, in the fixed order of the fields. It
     * returns a complete binding or throws on the first ID that is not found.
     */
    @NonNull
    public static ActReciteWordTableBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the ID that
        // failed. Only that first missing view is reported. For example, if tvBuyVip and tvNext
        // are both absent, the message names only tvBuyVip, because it is checked earlier.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivNoData;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.ivSort;
            AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            id = R.id.ivSwitch;
            AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.layoutNoData;
            ConstraintLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.linTitle;
            LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
            if (linTitle == null) {
                break missingId;
            }

            id = R.id.rcvWord;
            RecyclerView rcvWord = ViewBindings.findChildViewById(rootView, id);
            if (rcvWord == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            AppCompatTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tvBuyVip;
            AppCompatTextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyVip == null) {
                break missingId;
            }

            id = R.id.tvBuyVip2;
            TextView tvBuyVip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyVip2 == null) {
                break missingId;
            }

            id = R.id.tvChapterName;
            AppCompatTextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChapterName == null) {
                break missingId;
            }

            id = R.id.tvKnown;
            TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
            if (tvKnown == null) {
                break missingId;
            }

            id = R.id.tvMaster;
            AppCompatTextView tvMaster = ViewBindings.findChildViewById(rootView, id);
            if (tvMaster == null) {
                break missingId;
            }

            id = R.id.tvMasterCount;
            AppCompatTextView tvMasterCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMasterCount == null) {
                break missingId;
            }

            id = R.id.tvNext;
            DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvRecited;
            TextView tvRecited = ViewBindings.findChildViewById(rootView, id);
            if (tvRecited == null) {
                break missingId;
            }

            id = R.id.tvStudyProgress;
            TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyProgress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnRecite;
            TextView tvUnRecite = ViewBindings.findChildViewById(rootView, id);
            if (tvUnRecite == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ActReciteWordTableBinding((ConstraintLayout) rootView, cardView, ivBack, ivNoData, ivSort,
                    ivSwitch, layoutNoData, linTitle, rcvWord, tv1, tvAll, tvBookName, tvBuyVip, tvBuyVip2,
                    tvChapterName, tvKnown, tvMaster, tvMasterCount, tvNext, tvRecited, tvStudyProgress, tvTitle,
                    tvUnRecite);
        }
        // This point is reached only through a break, so id is the missing view's ID.
        // getResourceName turns it into a readable name of the form package:id/tvBuyVip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
