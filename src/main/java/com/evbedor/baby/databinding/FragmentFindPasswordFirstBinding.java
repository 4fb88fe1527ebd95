/*
 * Binds the fragment_find_password_first layout, a LinearLayout root holding an EditText phone_num
 * and a TextView register_next, to typed fields. Either inflate overload inflates the layout and
 * calls bind, which finds both children by id and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentFindPasswordFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phoneNum;

  @NonNull
  public final TextView registerNext;

  private FragmentFindPasswordFirstBinding(@NonNull LinearLayout rootView,
      @NonNull EditText phoneNum, @NonNull TextView registerNext) {
    this.rootView = rootView;
    this.phoneNum = phoneNum;
    this.registerNext = registerNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPasswordFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so the returned binding's root is
    // always the layout root.
    View root = inflater.inflate(R.layout.fragment_find_password_first, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPasswordFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // If phone_num is found but register_next is not, the break leaves id at R.id.register_next,
    // so the message names register_next.
    missingId: {
      id = R.id.phone_num;
      EditText phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.register_next;
      TextView registerNext = ViewBindings.findChildViewById(rootView, id);
      if (registerNext == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other view type throws
      // ClassCastException.
      return new FragmentFindPasswordFirstBinding((LinearLayout) rootView, phoneNum, registerNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
