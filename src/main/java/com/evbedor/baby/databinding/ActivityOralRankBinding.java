/*
 * Binds the activity_oral_rank layout, whose five required descendants are a tab strip from
 * com.evbedor.lib.widget, a menu icon, a title text, a back icon and a ViewPager. inflate builds
 * the tree and forwards it to bind. bind finds each id in a fixed order and either constructs the
 * binding or throws, naming the first absent id. The root LinearLayout is exposed both through
 * getRoot and through the public rootView field.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

public final class ActivityOralRankBinding implements ViewBinding {
  /**
   * The same object as rootView; this private copy is what getRoot returns.
   */
  private final LinearLayout rootLayout;

  public final PagerSlidingTabStrip indicator;

  public final AppCompatImageView menuMore;

  public final LinearLayout rootView;

  public final TextView titleContent;

  public final AppCompatImageView titleGoback;

  public final ViewPager viewPager;

  private ActivityOralRankBinding(LinearLayout rootLayout, PagerSlidingTabStrip indicator,
      AppCompatImageView menuMore, LinearLayout rootView, TextView titleContent,
      AppCompatImageView titleGoback, ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.menuMore = menuMore;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ActivityOralRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the view itself when attachToParent is
   * true, which needs parent to be non-null.
   */
  public static ActivityOralRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oral_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOralRankBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the throw, with id set to
    // the missing view's id.
    missingId: {
      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // This cast sits between the menu_more and title_content lookups, so a non-LinearLayout root
      // throws ClassCastException here rather than reporting any later missing id.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOralRankBinding((LinearLayout) rootView, indicator, menuMore, rootView2,
          titleContent, titleGoback, viewPager);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
