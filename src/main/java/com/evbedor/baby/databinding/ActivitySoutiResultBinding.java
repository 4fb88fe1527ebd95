/*
 * Binds the activity_souti_result layout, whose root is a LinearLayout, to seven required child
 * views. These include a PagerSlidingTabStrip and a BookViewPager. inflate builds the tree from
 * the layout and passes its root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first missing id; otherwise it constructs the binding with every
 * field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivitySoutiResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView history;

  /**
   * A PagerSlidingTabStrip from the com.evbedor.lib.widget package, looked up under that exact
   * type.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvCapture;

  /**
   * A BookViewPager from the app's ui.book package, looked up under that exact type.
   */
  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so bind is the only caller; arguments match by position, and several share a type, so
   * a swapped pair would still compile.
   */
  private ActivitySoutiResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView history,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ImageView ivResult,
      @NonNull TextView titleContent, @NonNull TextView tvCapture,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.history = history;
    this.indicator = indicator;
    this.ivResult = ivResult;
    this.titleContent = titleContent;
    this.tvCapture = tvCapture;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoutiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoutiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a non-null parent only
    // supplies layout params. When attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.activity_souti_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoutiResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked in this fixed order: if back_btn and history are found but indicator is absent, id
      // holds R.id.indicator at the break, and the message names that id.
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.history;
      AppCompatImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after all
      // child lookups have succeeded.
      return new ActivitySoutiResultBinding((LinearLayout) rootView, backBtn, history, indicator,
          ivResult, titleContent, tvCapture, viewPager);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
