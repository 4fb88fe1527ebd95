/*
 * Binds the class-search layout. inflate creates it from R.layout.activity_search_class_by_number
 * and hands the root to bind, which looks up seven views by ID, from the keyword EditText to the
 * no-data text. bind builds the binding only when all seven are present and otherwise throws an
 * exception naming the first absent ID, so a returned binding never has a null field. The root
 * must be a LinearLayout for the final cast to succeed.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ActivitySearchClassByNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeywords;

  @NonNull
  public final ImageView ivNoData;

  /**
   * A LinearLayout like the root, but a separate view, because findChildViewById skips rootView
   * itself and searches only below it.
   */
  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RecyclerView rcvClass;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final TextView tvNoData;

  /**
   * rootView and layoutNoData are both LinearLayout, so bind must pass them in this order;
   * swapping them compiles but makes getRoot return the no-data container.
   */
  private ActivitySearchClassByNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeywords, @NonNull ImageView ivNoData, @NonNull LinearLayout layoutNoData,
      @NonNull RecyclerView rcvClass, @NonNull AppCompatImageView titleBack,
      @NonNull View topStatusBar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.etKeywords = etKeywords;
    this.ivNoData = ivNoData;
    this.layoutNoData = layoutNoData;
    this.rcvClass = rcvClass;
    this.titleBack = titleBack;
    this.topStatusBar = topStatusBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchClassByNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchClassByNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search_class_by_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchClassByNumberBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The view with ID et_keywords must be an EditText or a subclass; any other type throws
      // ClassCastException at this assignment instead of breaking out.
      id = R.id.et_keywords;
      EditText etKeywords = ViewBindings.findChildViewById(rootView, id);
      if (etKeywords == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.rcv_class;
      RecyclerView rcvClass = ViewBindings.findChildViewById(rootView, id);
      if (rcvClass == null) {
        break missingId;
      }

      id = R.id.title_back;
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all seven
      // lookups succeed.
      return new ActivitySearchClassByNumberBinding((LinearLayout) rootView, etKeywords, ivNoData,
          layoutNoData, rcvClass, titleBack, topStatusBar, tvNoData);
    }
    // id holds the failing ID here, giving a name such as "com.evbedor.baby:id/et_keywords".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
