/*
 * Binds the item_word_analyse layout, a LinearLayout root with a description TextView and an
 * ExtractWordEditText. Each inflate overload inflates the layout without attaching it, adds it to
 * the parent on request, and then calls bind. bind finds word_desc and word_word in that order and
 * throws, naming the id, if either is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ExtractWordEditText;

public final class ItemWordAnalyseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView wordDesc;

    @NonNull
    public final ExtractWordEditText wordWord;

    private ItemWordAnalyseBinding(@NonNull LinearLayout rootView, @NonNull TextView wordDesc,
                                   @NonNull ExtractWordEditText wordWord) {
        this.rootView = rootView;
        this.wordDesc = wordDesc;
        this.wordWord = wordWord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWordAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWordAnalyseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment happens below, so the returned view
        // stays the item root.
        View root = inflater.inflate(R.layout.item_word_analyse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWordAnalyseBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.word_desc;
            TextView wordDesc = ViewBindings.findChildViewById(rootView, id);
            if (wordDesc == null) {
                break missingId;
            }

            id = R.id.word_word;
            // word_word must be an ExtractWordEditText, since the lookup result is cast to that
            // type.
            ExtractWordEditText wordWord = ViewBindings.findChildViewById(rootView, id);
            if (wordWord == null) {
                break missingId;
            }

            // Both children were found; the root is cast to LinearLayout.
            return new ItemWordAnalyseBinding((LinearLayout) rootView, wordDesc, wordWord);
        }
        // When word_desc is missing, word_word is not checked and the message names word_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
