/*
 * Holds typed references to the share icon, list and title views of the fragment_article_play_list
 * layout, whose root is a LinearLayout. inflate creates the hierarchy and hands it to bind, or
 * bind is given an existing view. bind searches the three children in order and throws on the
 * first absent one, so the private constructor runs only with all references found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentArticlePlayListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPlayListShare;

    @NonNull
    public final RecyclerView rvPlayList;

    @NonNull
    public final TextView tvPlayListTitle;

    private FragmentArticlePlayListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivPlayListShare, @NonNull RecyclerView rvPlayList,
            @NonNull TextView tvPlayListTitle) {
        this.rootView = rootView;
        this.ivPlayListShare = ivPlayListShare;
        this.rvPlayList = rvPlayList;
        this.tvPlayListTitle = tvPlayListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticlePlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticlePlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params. Attaching is done by hand, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_article_play_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticlePlayListBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so a break leaves the missing one here.
        int id;
        missingId: {
            // Searched first, so when several views are absent the error names iv_play_list_share.
            id = R.id.iv_play_list_share;
            AppCompatImageView ivPlayListShare = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayListShare == null) {
                break missingId;
            }

            id = R.id.rv_play_list;
            RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayList == null) {
                break missingId;
            }

            id = R.id.tv_play_list_title;
            TextView tvPlayListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayListTitle == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout fails this cast with ClassCastException, even
            // though all three children were found.
            return new FragmentArticlePlayListBinding((LinearLayout) rootView, ivPlayListShare, rvPlayList,
                    tvPlayListTitle);
        }
        // The failing ID is turned into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
