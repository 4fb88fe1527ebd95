/*
 * Gives typed access to the views of the activity_select_area layout. inflate creates the tree
 * from the layout and passes its root to bind. bind finds thirteen child views by id in a fixed
 * order and hands them, with the root, to the private constructor. bind throws on the first id it
 * cannot find, so a returned instance has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.LetterBarView;

public final class ActivitySelectAreaBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivHelp;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final LetterBarView letterBar;

    /**
     * Must be an androidx RecyclerView, or a subclass, at rcv_area for the typed lookup in bind to
     * pass.
     */
    @NonNull
    public final RecyclerView rcvArea;

    @NonNull
    public final AppCompatImageView titleBack;

    @NonNull
    public final View topStatusBar;

    /**
     * tvCity, tvProvince, tvRegion and tvSchool are typed RadioButton rather than TextView. The
     * layout must place RadioButtons, or subclasses, at those ids, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final RadioButton tvCity;

    @NonNull
    public final TextView tvLetter;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final RadioButton tvProvince;

    @NonNull
    public final RadioButton tvRegion;

    @NonNull
    public final RadioButton tvSchool;

    /**
     * Private, so the only way to build an instance is through bind, after every lookup has
     * returned a view.
     */
    private ActivitySelectAreaBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivHelp, @NonNull ImageView ivNoData,
            @NonNull LinearLayout layoutNoData, @NonNull LetterBarView letterBar,
            @NonNull RecyclerView rcvArea, @NonNull AppCompatImageView titleBack,
            @NonNull View topStatusBar, @NonNull RadioButton tvCity, @NonNull TextView tvLetter,
            @NonNull TextView tvNoData, @NonNull RadioButton tvProvince,
            @NonNull RadioButton tvRegion, @NonNull RadioButton tvSchool) {
        this.rootView = rootView;
        this.ivHelp = ivHelp;
        this.ivNoData = ivNoData;
        this.layoutNoData = layoutNoData;
        this.letterBar = letterBar;
        this.rcvArea = rcvArea;
        this.titleBack = titleBack;
        this.topStatusBar = topStatusBar;
        this.tvCity = tvCity;
        this.tvLetter = tvLetter;
        this.tvNoData = tvNoData;
        this.tvProvince = tvProvince;
        this.tvRegion = tvRegion;
        this.tvSchool = tvSchool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams for the root. Attaching is left to the
        // step below.
        View root = inflater.inflate(R.layout.activity_select_area, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the view that was missing. For
        // example, a layout lacking rcv_area stops here with id equal to R.id.rcv_area, and
        // title_back onward is never searched.
        missingId: {
            id = R.id.iv_help;
            AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.letterBar;
            LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
            if (letterBar == null) {
                break missingId;
            }

            id = R.id.rcv_area;
            RecyclerView rcvArea = ViewBindings.findChildViewById(rootView, id);
            if (rcvArea == null) {
                break missingId;
            }

            id = R.id.title_back;
            AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.top_status_bar;
            View topStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (topStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_city;
            // The generic result is cast to RadioButton on assignment, so a view of the wrong
            // class throws ClassCastException before the null check.
            RadioButton tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvLetter == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_province;
            RadioButton tvProvince = ViewBindings.findChildViewById(rootView, id);
            if (tvProvince == null) {
                break missingId;
            }

            id = R.id.tv_region;
            RadioButton tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_school;
            RadioButton tvSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvSchool == null) {
                break missingId;
            }

            // The cast to LinearLayout runs last, so a wrongly typed root surfaces only once all
            // thirteen children were found.
            return new ActivitySelectAreaBinding((LinearLayout) rootView, ivHelp, ivNoData,
                    layoutNoData, letterBar, rcvArea, titleBack, topStatusBar, tvCity, tvLetter,
                    tvNoData, tvProvince, tvRegion, tvSchool);
        }
        // Runs only on the failure path. getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
