/*
 * Wraps the item_time_axis layout so callers reach its day and month header text views through
 * typed fields instead of repeated lookups. Both inflate methods build the view tree and pass it
 * to bind, which finds each child by id, casts the root to LinearLayout and returns the holder.
 * bind can also be called on its own for a tree inflated elsewhere.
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

public final class ItemTimeAxisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHeaderDay;

    @NonNull
    public final TextView tvHeaderMonth;

    private ItemTimeAxisBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeaderDay,
        @NonNull TextView tvHeaderMonth) {
      this.rootView = rootView;
      this.tvHeaderDay = tvHeaderDay;
      this.tvHeaderMonth = tvHeaderMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemTimeAxisBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeAxisBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build the root's layout params for it, but
      // attaching is left to addView below. Calling with attachToParent true and a null parent
      // therefore fails there.
      View root = inflater.inflate(R.layout.item_time_axis, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemTimeAxisBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      // Children are checked day first, then month, so if both are missing the error names the day
      // header.
      missingId: {
        id = R.id.tv_header_day;
        TextView tvHeaderDay = ViewBindings.findChildViewById(rootView, id);
        if (tvHeaderDay == null) {
          break missingId;
        }

        id = R.id.tv_header_month;
        TextView tvHeaderMonth = ViewBindings.findChildViewById(rootView, id);
        if (tvHeaderMonth == null) {
          break missingId;
        }

        return new ItemTimeAxisBinding((LinearLayout) rootView, tvHeaderDay, tvHeaderMonth);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
