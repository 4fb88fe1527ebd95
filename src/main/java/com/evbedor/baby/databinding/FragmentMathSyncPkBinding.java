/*
 * Resolves a ScrollView root and five descendants (two RecyclerViews, two TextViews and a
 * LinearLayout) into non-null final fields, failing at the first one that is absent. Both inflate
 * overloads inflate the layout and then delegate to bind, so every instance comes from bind
 * through the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * A view binding object for the fragment_math_sync_pk.xml layout file.
 */
public final class FragmentMathSyncPkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linWord;

  @NonNull
  public final RecyclerView rcvOptions;

  @NonNull
  public final RecyclerView rcvPic;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionDesc;

  private FragmentMathSyncPkBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linWord,
      @NonNull RecyclerView rcvOptions, @NonNull RecyclerView rcvPic, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionDesc) {
    this.rootView = rootView;
    this.linWord = linWord;
    this.rcvOptions = rcvOptions;
    this.rcvPic = rcvPic;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDesc = tvQuestionDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMathSyncPkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout parameters are not generated from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMathSyncPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below, not by the inflater, so inflation is the
    // same in both cases; a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_math_sync_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMathSyncPkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before searching, so on a break id names the view that could not be
    // found. With linWord and rcvOptions present but rcvPic absent, the message reports rcvPic and
    // tvQuestion is never searched.
    missingId: {
      id = R.id.linWord;
      LinearLayout linWord = ViewBindings.findChildViewById(rootView, id);
      if (linWord == null) {
        break missingId;
      }

      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.rcvPic;
      RecyclerView rcvPic = ViewBindings.findChildViewById(rootView, id);
      if (rcvPic == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionDesc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and runs only after all five lookups, so a wrong root
      // type fails with ClassCastException rather than the missing-view message.
      return new FragmentMathSyncPkBinding((ScrollView) rootView, linWord, rcvOptions, rcvPic,
          tvQuestion, tvQuestionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
