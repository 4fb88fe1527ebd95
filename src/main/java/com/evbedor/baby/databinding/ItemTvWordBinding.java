/*
 * Wraps the item_tv_word layout, whose root is a single TextView. The binding therefore does no
 * child lookups, and getRoot returns that TextView with its own type.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class ItemTvWordBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTvWordBinding(@NonNull TextView rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemTvWordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvWordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_tv_word, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemTvWordBinding bind(@NonNull View rootView) {
      // With no children to look up, the only check is on the root itself. A null root throws
      // NullPointerException with the message rootView.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root that is not a TextView throws ClassCastException here.
      return new ItemTvWordBinding((TextView) rootView);
    }
}
