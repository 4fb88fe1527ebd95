/*
 * Wraps the item_training_choose layout, exposing its child views and the root row itself through
 * typed final fields. Both inflate methods build the tree and pass it to bind. bind looks up the
 * three required children in a fixed order and throws on the first one absent, naming its
 * resource. bind also accepts a tree inflated elsewhere.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemTrainingChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView isRight;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final AppCompatTextView itemIndex;

    /**
     * Holds the same LinearLayout object as rootView, so changes made through either field affect
     * one view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private ItemTrainingChooseBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView isRight, @NonNull TextView itemDesc,
        @NonNull AppCompatTextView itemIndex, @NonNull LinearLayout rootLayout) {
      this.rootView = rootView;
      this.isRight = isRight;
      this.itemDesc = itemDesc;
      this.itemIndex = itemIndex;
      this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemTrainingChooseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrainingChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is never handed to the inflater: the root is added by hand below, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_training_choose, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemTrainingChooseBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      missingId: {
        id = R.id.isRight;
        AppCompatImageView isRight = ViewBindings.findChildViewById(rootView, id);
        if (isRight == null) {
          break missingId;
        }

        id = R.id.item_desc;
        TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
        if (itemDesc == null) {
          break missingId;
        }

        id = R.id.item_index;
        AppCompatTextView itemIndex = ViewBindings.findChildViewById(rootView, id);
        if (itemIndex == null) {
          break missingId;
        }

        // No lookup is needed for rootLayout because it is the root itself, cast once more, so it
        // cannot be missing.
        LinearLayout rootLayout = (LinearLayout) rootView;

        // Both casts throw ClassCastException if the bound root is not a LinearLayout.
        return new ItemTrainingChooseBinding((LinearLayout) rootView, isRight, itemDesc, itemIndex,
            rootLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
