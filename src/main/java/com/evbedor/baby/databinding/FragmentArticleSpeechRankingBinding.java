/*
 * Binds the fragment_article_speech_ranking layout. It holds one refresh view and, in place of a
 * plain view, a nested binding built for the rcvContent child. inflate creates the hierarchy and
 * calls bind, or bind is used on an existing view. bind finds rcvContent and passes it to the
 * nested binding's bind before searching for refresh. A missing ID at this level aborts with an
 * exception that names it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

public final class FragmentArticleSpeechRankingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding created from the rcvContent child, not the view itself, so that child's
     * inner views are reached through this object.
     */
    @NonNull
    public final LayoutRecycleviewWithNoDataBinding rcvContent;

    @NonNull
    public final RecyclerRefreshLayout refresh;

    private FragmentArticleSpeechRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutRecycleviewWithNoDataBinding rcvContent,
            @NonNull RecyclerRefreshLayout refresh) {
        this.rootView = rootView;
        this.rcvContent = rcvContent;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleSpeechRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. When attachToParent is true the parent must be
        // non-null, since it is added by hand.
        View root = inflater.inflate(R.layout.fragment_article_speech_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleSpeechRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rcvContent;
            // Looked up as a plain View because it is only handed to the nested bind. The null
            // check covers the child itself.
            View rcvContent = ViewBindings.findChildViewById(rootView, id);
            if (rcvContent == null) {
                break missingId;
            }
            // Runs before refresh is searched, so whatever this call does happens before refresh
            // is checked.
            LayoutRecycleviewWithNoDataBinding binding_rcvContent = LayoutRecycleviewWithNoDataBinding.bind(rcvContent);

            id = R.id.refresh;
            RecyclerRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            return new FragmentArticleSpeechRankingBinding((ConstraintLayout) rootView, binding_rcvContent, refresh);
        }
        // id still holds whichever lookup failed, rcvContent or refresh, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
