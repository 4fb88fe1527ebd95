/*
 * Holds typed references to the views of the activity_search_school layout, so callers reach them
 * without doing their own lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree from the layout and hands its root to bind. bind finds each of fifteen child views by
 * id and passes them, with the root, to the private constructor. If any one is absent, bind throws
 * instead of returning a partly filled object, so every public field of a returned binding is set
 * once and is non-null.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.LetterBarView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing this
 * class.
 */
public final class ActivitySearchSchoolBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etKeywords;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final LinearLayout layoutNearbySchool;

    @NonNull
    public final LinearLayout layoutNoData;

    @NonNull
    public final LinearLayout layoutSelectCity;

    @NonNull
    public final RelativeLayout layoutSubtitle;

    /**
     * LetterBarView is the app's own widget from com.evbedor.baby.widget, so the layout must
     * declare that class at letterBar for bind to succeed.
     */
    @NonNull
    public final LetterBarView letterBar;

    @NonNull
    public final AppCompatImageView titleBack;

    /**
     * Typed as plain View, so any view class placed at top_status_bar satisfies bind.
     */
    @NonNull
    public final View topStatusBar;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvLetter;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNearbySchool;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvNumberSearch;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivitySearchSchoolBinding(@NonNull LinearLayout rootView, @NonNull EditText etKeywords,
            @NonNull ImageView ivNoData, @NonNull LinearLayout layoutNearbySchool,
            @NonNull LinearLayout layoutNoData, @NonNull LinearLayout layoutSelectCity,
            @NonNull RelativeLayout layoutSubtitle, @NonNull LetterBarView letterBar,
            @NonNull AppCompatImageView titleBack, @NonNull View topStatusBar, @NonNull TextView tvCity,
            @NonNull TextView tvLetter, @NonNull TextView tvLocation, @NonNull TextView tvNearbySchool,
            @NonNull TextView tvNoData, @NonNull TextView tvNumberSearch) {
        this.rootView = rootView;
        this.etKeywords = etKeywords;
        this.ivNoData = ivNoData;
        this.layoutNearbySchool = layoutNearbySchool;
        this.layoutNoData = layoutNoData;
        this.layoutSelectCity = layoutSelectCity;
        this.layoutSubtitle = layoutSubtitle;
        this.letterBar = letterBar;
        this.titleBack = titleBack;
        this.topStatusBar = topStatusBar;
        this.tvCity = tvCity;
        this.tvLetter = tvLetter;
        this.tvLocation = tvLocation;
        this.tvNearbySchool = tvNearbySchool;
        this.tvNoData = tvNoData;
        this.tvNumberSearch = tvNumberSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build the root's LayoutParams from it.
        // Attaching is false here and done by hand below, so inflate returns the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_search_school, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchSchoolBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path. id is set
        // before every lookup, so it still holds the failing id after the break. For example, if
        // et_keywords exists but iv_no_data does not, id is left equal to R.id.iv_no_data, and no
        // later lookup runs.
        missingId: {
            id = R.id.et_keywords;
            // findChildViewById is generic, so assigning its result to EditText adds a cast. A
            // view of another class at this id throws ClassCastException rather than returning
            // null.
            EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
            if (etKeywords == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.layout_nearby_school;
            LinearLayout layoutNearbySchool = ViewBindings.findChildViewById(rootView, id);
            if (layoutNearbySchool == null) {
                break missingId;
            }

            id = R.id.layout_no_data;
            LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoData == null) {
                break missingId;
            }

            id = R.id.layout_select_city;
            LinearLayout layoutSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectCity == null) {
                break missingId;
            }

            id = R.id.layout_subtitle;
            RelativeLayout layoutSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubtitle == null) {
                break missingId;
            }

            id = R.id.letterBar;
            LetterBarView letterBar = ViewBindings.findChildViewById(rootView, id);
            if (letterBar == null) {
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
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvLetter == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_nearby_school;
            TextView tvNearbySchool = ViewBindings.findChildViewById(rootView, id);
            if (tvNearbySchool == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_number_search;
            TextView tvNumberSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberSearch == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a LinearLayout fails with
            // ClassCastException after all fifteen lookups have succeeded.
            return new ActivitySearchSchoolBinding((LinearLayout) rootView, etKeywords, ivNoData,
                    layoutNearbySchool, layoutNoData, layoutSelectCity, layoutSubtitle, letterBar,
                    titleBack, topStatusBar, tvCity, tvLetter, tvLocation, tvNearbySchool, tvNoData,
                    tvNumberSearch);
        }
        // Reached only through a break. The resource name, such as com.evbedor.baby:id/tv_city,
        // points the failure at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
