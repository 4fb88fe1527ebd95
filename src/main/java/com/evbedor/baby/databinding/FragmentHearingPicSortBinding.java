/*
 * Holds typed references to the views of the fragment_hearing_pic_sort layout: a FlowLayout, a
 * play image, two RecyclerViews and the result card with its text views, all under a ScrollView
 * root. inflate builds the view tree from the layout and delegates to bind, which finds each child
 * by id. bind either returns a fully populated binding or throws on the first missing id. No field
 * can be null, because the constructor is reachable only after every lookup has succeeded.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentHearingPicSortBinding implements ViewBinding {
    /**
     * This field is private, so callers reach the root only through getRoot, which returns it
     * typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final RecyclerView questionRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resultDesc;

    @NonNull
    public final CardView resultLayout;

    @NonNull
    public final TextView resultText1;

    @NonNull
    public final TextView resultText2;

    /**
     * The constructor is private so that instances come only from bind, after all eight views have
     * been found.
     */
    private FragmentHearingPicSortBinding(@NonNull ScrollView rootView, @NonNull FlowLayout flowLayout,
            @NonNull AppCompatImageView ivPlay, @NonNull RecyclerView questionRecyclerView,
            @NonNull RecyclerView recyclerView, @NonNull TextView resultDesc, @NonNull CardView resultLayout,
            @NonNull TextView resultText1, @NonNull TextView resultText2) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.ivPlay = ivPlay;
        this.questionRecyclerView = questionRecyclerView;
        this.recyclerView = recyclerView;
        this.resultDesc = resultDesc;
        this.resultLayout = resultLayout;
        this.resultText1 = resultText1;
        this.resultText2 = resultText2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent, so the root gets no layout params from a container
     * and is left detached.
     */
    @NonNull
    public static FragmentHearingPicSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHearingPicSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent while passing false lets the inflater derive the root's layout params
        // from that parent without attaching it. attachToParent then decides whether the root is
        // added, and parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.fragment_hearing_pic_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHearingPicSortBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order. A null result breaks to the throw below with id
        // still set to that view's id, so only the first missing view is reported.
        missingId: {
            id = R.id.flowLayout;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.question_recycler_view;
            RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (questionRecyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.result_desc;
            TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
            if (resultDesc == null) {
                break missingId;
            }

            id = R.id.result_layout;
            CardView resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.result_text1;
            TextView resultText1 = ViewBindings.findChildViewById(rootView, id);
            if (resultText1 == null) {
                break missingId;
            }

            id = R.id.result_text2;
            TextView resultText2 = ViewBindings.findChildViewById(rootView, id);
            if (resultText2 == null) {
                break missingId;
            }

            // The root passed to bind must be a ScrollView, or this cast throws
            // ClassCastException.
            return new FragmentHearingPicSortBinding((ScrollView) rootView, flowLayout, ivPlay, questionRecyclerView,
                    recyclerView, resultDesc, resultLayout, resultText1, resultText2);
        }
        // If, say, flowLayout is missing, the break happens at the first check and the message
        // names flowLayout. The later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
