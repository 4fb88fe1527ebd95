/*
 * Binds the views of the activity_sentence_result layout. inflate builds the tree and passes its
 * root to bind. bind finds fifteen child views by id in a fixed order, then calls the private
 * constructor. The root LinearLayout fills two slots: the private rootLayout returned by getRoot,
 * and the public rootView field, so both refer to the same object. Any missing child makes bind
 * throw, so a returned instance never carries a null field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivitySentenceResultBinding implements ViewBinding {
    /**
     * Named rootLayout so that the public rootView field can keep that name. getRoot returns this
     * one.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout layoutKouCi;

    @NonNull
    public final AppCompatImageView menuMore;

    @NonNull
    public final TextView nextUnit;

    /**
     * RoundProgressBar comes from com.evbedor.lib.widget, so the layout must declare that class at
     * the progress id.
     */
    @NonNull
    public final RoundProgressBar progress;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView reUnit;

    /**
     * Public handle to the root. bind sets it from the same object as rootLayout rather than from
     * a lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView score;

    @NonNull
    public final TextView score1;

    @NonNull
    public final TextView score2;

    @NonNull
    public final TextView scoreSort;

    @NonNull
    public final TextView shear;

    @NonNull
    public final TextView startBtn;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final AppCompatImageView titleGoback;

    /**
     * Private. bind passes the same root object for both rootLayout and rootView.
     */
    private ActivitySentenceResultBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout layoutKouCi, @NonNull AppCompatImageView menuMore,
            @NonNull TextView nextUnit, @NonNull RoundProgressBar progress,
            @NonNull RatingBar ratingBar, @NonNull TextView reUnit, @NonNull LinearLayout rootView,
            @NonNull TextView score, @NonNull TextView score1, @NonNull TextView score2,
            @NonNull TextView scoreSort, @NonNull TextView shear, @NonNull TextView startBtn,
            @NonNull TextView time, @NonNull TextView titleContent,
            @NonNull AppCompatImageView titleGoback) {
        this.rootLayout = rootLayout;
        this.layoutKouCi = layoutKouCi;
        this.menuMore = menuMore;
        this.nextUnit = nextUnit;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.reUnit = reUnit;
        this.rootView = rootView;
        this.score = score;
        this.score1 = score1;
        this.score2 = score2;
        this.scoreSort = scoreSort;
        this.shear = shear;
        this.startBtn = startBtn;
        this.time = time;
        this.titleContent = titleContent;
        this.titleGoback = titleGoback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySentenceResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySentenceResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_sentence_result, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySentenceResultBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it at the missing view. For
        // example, if only score2 is absent, lookups through score1 succeed, id becomes
        // R.id.score2, and the block exits with shear onward unchecked.
        missingId: {
            id = R.id.layoutKouCi;
            LinearLayout layoutKouCi = ViewBindings.findChildViewById(rootView, id);
            if (layoutKouCi == null) {
                break missingId;
            }

            id = R.id.menu_more;
            AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
            if (menuMore == null) {
                break missingId;
            }

            id = R.id.next_unit;
            TextView nextUnit = ViewBindings.findChildViewById(rootView, id);
            if (nextUnit == null) {
                break missingId;
            }

            id = R.id.progress;
            // The generic lookup casts to RoundProgressBar on assignment, so a view of another
            // class throws ClassCastException instead of reaching the null check.
            RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.re_unit;
            TextView reUnit = ViewBindings.findChildViewById(rootView, id);
            if (reUnit == null) {
                break missingId;
            }

            // The root is cast between lookups. A root that is not a LinearLayout throws
            // ClassCastException before score and the later ids are checked, while a missing view
            // earlier in the order is still reported first.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.score1;
            TextView score1 = ViewBindings.findChildViewById(rootView, id);
            if (score1 == null) {
                break missingId;
            }

            id = R.id.score2;
            TextView score2 = ViewBindings.findChildViewById(rootView, id);
            if (score2 == null) {
                break missingId;
            }

            id = R.id.score_sort;
            TextView scoreSort = ViewBindings.findChildViewById(rootView, id);
            if (scoreSort == null) {
                break missingId;
            }

            id = R.id.shear;
            TextView shear = ViewBindings.findChildViewById(rootView, id);
            if (shear == null) {
                break missingId;
            }

            id = R.id.start_btn;
            TextView startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.title_goback;
            AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
            if (titleGoback == null) {
                break missingId;
            }

            // rootLayout is passed twice: once for getRoot and once for the public rootView field.
            return new ActivitySentenceResultBinding(rootLayout, layoutKouCi, menuMore, nextUnit,
                    progress, ratingBar, reUnit, rootLayout, score, score1, score2, scoreSort, shear,
                    startBtn, time, titleContent, titleGoback);
        }
        // Reached only by a break. id then names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
