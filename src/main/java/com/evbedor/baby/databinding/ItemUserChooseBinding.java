/*
 * Wraps the item_user_choose layout, giving typed access to its position and user_choose text
 * views under a LinearLayout root. Both inflate methods build the view tree and hand it to bind.
 * bind can also be used on its own for a tree inflated elsewhere, and it fails at once when either
 * child is absent.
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

public final class ItemUserChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView userChoose;

    private ItemUserChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView position,
        @NonNull TextView userChoose) {
      this.rootView = rootView;
      this.position = position;
      this.userChoose = userChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserChooseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done by addView below rather than by the inflater, so attachToParent true
      // needs a non-null parent.
      View root = inflater.inflate(R.layout.item_user_choose, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemUserChooseBinding bind(@NonNull View rootView) {
      // On a missing view, breaks out with id set to that view's id.
      int id;
      missingId: {
        id = R.id.position;
        // The position view is looked up first, so if both children are missing the exception
        // reports position.
        TextView position = ViewBindings.findChildViewById(rootView, id);
        if (position == null) {
          break missingId;
        }

        id = R.id.user_choose;
        TextView userChoose = ViewBindings.findChildViewById(rootView, id);
        if (userChoose == null) {
          break missingId;
        }

        return new ItemUserChooseBinding((LinearLayout) rootView, position, userChoose);
      }
      // The message carries the full resource name of the missing id rather than the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
