/*
 * Binds fragment_yuwen_pk, a ScrollView root holding the tvQuestion TextView and the rcvOptions
 * RecyclerView, into one object whose fields are all found and non-null. inflate creates the view
 * tree and hands it to bind, which does the lookups and the cast of the root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentYuwenPkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView rcvOptions;

  @NonNull
  public final TextView tvQuestion;

  private FragmentYuwenPkBinding(@NonNull ScrollView rootView, @NonNull RecyclerView rcvOptions,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rcvOptions = rcvOptions;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYuwenPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYuwenPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. root comes back unattached and is added by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yuwen_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYuwenPkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rcvOptions, then tvQuestion. The first null breaks out with id still naming that
    // view, so views after it are not searched.
    missingId: {
      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ScrollView.
      return new FragmentYuwenPkBinding((ScrollView) rootView, rcvOptions, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
