/*
 * Binds the item_weibo_comments layout, a LinearLayout root, to seven child views: two
 * TextViewFixTouchConsume views, two AudioView views, two FlowLayout containers and a plain
 * TextView. Creation flows from inflate, which inflates detached and optionally adds the root to
 * the parent, into bind. bind resolves the seven ids in declaration order and, through a labeled
 * block, either builds the binding with all of them or throws for the first missing id. The fields
 * are final, so a binding never changes which views it refers to.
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
import com.evbedor.baby.widget.TextViewFixTouchConsume;
import com.evbedor.baby.widget.audio.AudioView;
import com.evbedor.baby.widget.flowlayout.FlowLayout;

public final class ItemWeiboCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewFixTouchConsume commentContentA1;

    @NonNull
    public final AudioView commentContentA2;

    @NonNull
    public final TextViewFixTouchConsume commentContentB1;

    @NonNull
    public final AudioView commentContentB2;

    @NonNull
    public final FlowLayout commentTypeA;

    @NonNull
    public final FlowLayout commentTypeAb;

    @NonNull
    public final TextView commentTypeMore;

    private ItemWeiboCommentsBinding(@NonNull LinearLayout rootView,
                                     @NonNull TextViewFixTouchConsume commentContentA1,
                                     @NonNull AudioView commentContentA2,
                                     @NonNull TextViewFixTouchConsume commentContentB1,
                                     @NonNull AudioView commentContentB2, @NonNull FlowLayout commentTypeA,
                                     @NonNull FlowLayout commentTypeAb, @NonNull TextView commentTypeMore) {
        this.rootView = rootView;
        this.commentContentA1 = commentContentA1;
        this.commentContentA2 = commentContentA2;
        this.commentContentB1 = commentContentB1;
        this.commentContentB2 = commentContentB2;
        this.commentTypeA = commentTypeA;
        this.commentTypeAb = commentTypeAb;
        this.commentTypeMore = commentTypeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeiboCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container applies layout params
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeiboCommentsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the returned view is the item itself; the parent, if
        // any, only supplies layout params.
        View root = inflater.inflate(R.layout.item_weibo_comments, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeiboCommentsBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this fixed order; each one that fails skips all later ones.
            id = R.id.comment_content_a_1;
            TextViewFixTouchConsume commentContentA1 = ViewBindings.findChildViewById(rootView, id);
            if (commentContentA1 == null) {
                break missingId;
            }

            id = R.id.comment_content_a_2;
            AudioView commentContentA2 = ViewBindings.findChildViewById(rootView, id);
            if (commentContentA2 == null) {
                break missingId;
            }

            id = R.id.comment_content_b_1;
            TextViewFixTouchConsume commentContentB1 = ViewBindings.findChildViewById(rootView, id);
            if (commentContentB1 == null) {
                break missingId;
            }

            id = R.id.comment_content_b_2;
            AudioView commentContentB2 = ViewBindings.findChildViewById(rootView, id);
            if (commentContentB2 == null) {
                break missingId;
            }

            id = R.id.comment_type_a;
            // The generic lookup returns the view cast to the declared type, so a view of another
            // class under this id throws ClassCastException here.
            FlowLayout commentTypeA = ViewBindings.findChildViewById(rootView, id);
            if (commentTypeA == null) {
                break missingId;
            }

            id = R.id.comment_type_ab;
            FlowLayout commentTypeAb = ViewBindings.findChildViewById(rootView, id);
            if (commentTypeAb == null) {
                break missingId;
            }

            id = R.id.comment_type_more;
            TextView commentTypeMore = ViewBindings.findChildViewById(rootView, id);
            if (commentTypeMore == null) {
                break missingId;
            }

            // All seven children exist; the root must be a LinearLayout or the cast throws.
            return new ItemWeiboCommentsBinding((LinearLayout) rootView, commentContentA1,
                    commentContentA2, commentContentB1, commentContentB2, commentTypeA, commentTypeAb,
                    commentTypeMore);
        }
        // For example, if comment_type_ab is missing, the five earlier lookups succeeded,
        // comment_type_more was never checked, and the message names comment_type_ab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
