/*
 * Binds the pop_word_dictation_switch layout, a LinearLayout root with two required TextView
 * children, tvOnline and tvPaper. Either inflate overload inflates the layout detached, optionally
 * adds it to the parent, and hands the root to bind. bind looks up tvOnline and then tvPaper and
 * throws on the first one absent, so a returned binding always holds both.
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

public final class PopWordDictationSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPaper;

  /**
   * Private; bind calls it only after both text views were found.
   */
  private PopWordDictationSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOnline,
      @NonNull TextView tvPaper) {
    this.rootView = rootView;
    this.tvOnline = tvOnline;
    this.tvPaper = tvPaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWordDictationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWordDictationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and addView does the attaching only when requested. A requested
    // attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_word_dictation_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordDictationSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tvOnline;
      // tvOnline is checked first, so when both ids are absent the exception names tvOnline.
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPaper;
      TextView tvPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvPaper == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PopWordDictationSwitchBinding((LinearLayout) rootView, tvOnline, tvPaper);
    }
    // getResourceName expands the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
