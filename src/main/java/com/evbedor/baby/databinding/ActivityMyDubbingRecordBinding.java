/*
 * Gives typed access to the activity_my_dubbing_record layout: a LinearLayout root with an
 * AppCompatImageView, a PagerSlidingTabStrip, a TextView and a ViewPager. bind checks these four
 * children under a root produced by inflate or supplied by the caller, then stores them in final
 * fields. A missing child stops binding with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityMyDubbingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores exactly what bind found; with no setters, the references are fixed for the binding's
   * lifetime.
   */
  private ActivityMyDubbingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull PagerSlidingTabStrip indicator,
      @NonNull TextView titleContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.indicator = indicator;
    this.titleContent = titleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and its layout_ attributes are
    // not turned into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_dubbing_record, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDubbingRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // The lookup matches R.id.viewPager exactly; a layout that declares a differently named id
      // leaves this null and binding fails here.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; another root type throws ClassCastException on
      // this cast.
      return new ActivityMyDubbingRecordBinding((LinearLayout) rootView, backBtn, indicator,
          titleContent, viewPager);
    }
    // id still holds the id that came back null, for example title_content if back_btn and
    // indicator were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
