/*
 * Holds typed references to the views of the fragment_hearing_choose layout, whose root is a
 * ScrollView. An instance comes from inflate, which inflates the layout and passes its root to
 * bind, or from calling bind on a tree that is already inflated. bind looks up eight child views
 * by resource id in a fixed order. It either builds the binding from all of them or throws, naming
 * the first id it could not find. Every reference is final, so each field points to the same view
 * object for as long as the binding lives.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentHearingChooseBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatImageView ivPlay;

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

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundedImageView wordPic;

    private FragmentHearingChooseBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView ivPlay,
            @NonNull RecyclerView recyclerView, @NonNull TextView resultDesc, @NonNull CardView resultLayout,
            @NonNull TextView resultText1, @NonNull TextView resultText2, @NonNull TextView title,
            @NonNull RoundedImageView wordPic) {
        this.rootView = rootView;
        this.ivPlay = ivPlay;
        this.recyclerView = recyclerView;
        this.resultDesc = resultDesc;
        this.resultLayout = resultLayout;
        this.resultText1 = resultText1;
        this.resultText2 = resultText2;
        this.title = title;
        this.wordPic = wordPic;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHearingChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHearingChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params for
        // the root from it without adding the root. Attaching happens separately below, so the
        // same root view is bound whether or not it is attached.
        View root = inflater.inflate(R.layout.fragment_hearing_choose, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHearingChooseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out of this labeled block at the first null and skips the rest. Only
        // a complete set of eight views reaches the constructor call.
        missingId: {
            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.word_pic;
            RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
            if (wordPic == null) {
                break missingId;
            }

            // The root passed to bind must be a ScrollView; any other type makes this cast throw
            // ClassCastException after all lookups have succeeded.
            return new FragmentHearingChooseBinding((ScrollView) rootView, ivPlay, recyclerView, resultDesc,
                    resultLayout, resultText1, resultText2, title, wordPic);
        }
        // This line is reached only through a break, and id still holds the id that failed. For
        // example, if word_pic is absent but the seven views before it exist, the message carries
        // the resource name of R.id.word_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
