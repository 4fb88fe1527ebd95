/*
 * Provides typed references into the activity_new_word_detail layout: a back button, a tab strip
 * with a ViewPager, an edit bar with check-all and delete, and image actions for edit, hide and
 * sort. Callers obtain an instance through inflate or bind. bind verifies all twelve children by
 * id before calling the private constructor, so a returned binding never holds a null field. A
 * missing child makes bind throw with its resource name.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class ActivityNewWordDetailBinding implements ViewBinding {
  /**
   * Holds the layout root for getRoot. It is obtained by casting the view given to bind, not by an
   * id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView hide;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView menu;

  @NonNull
  public final ImageView sort;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityNewWordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CheckBox checkAll, @NonNull TextView delete,
      @NonNull ImageView edit, @NonNull ImageView hide, @NonNull PagerSlidingTabStrip indicator,
      @NonNull LinearLayout llEdit, @NonNull TextView menu, @NonNull ImageView sort,
      @NonNull TextView title, @NonNull View topStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkAll = checkAll;
    this.delete = delete;
    this.edit = edit;
    this.hide = hide;
    this.indicator = indicator;
    this.llEdit = llEdit;
    this.menu = menu;
    this.sort = sort;
    this.title = title;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, and only when
    // requested. That branch requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to the view it was searching for. Later
    // lookups are skipped, so only the first missing id is ever reported.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkAll;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      // Typed as ImageView, so any ImageView subclass with this id, including AppCompatImageView,
      // is accepted; other classes cause ClassCastException on assignment.
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hide;
      ImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.sort;
      ImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Typed as plain View, so the class of the view with this id does not matter; only its
      // presence is checked.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed. The root cast here throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityNewWordDetailBinding((LinearLayout) rootView, backBtn, checkAll, delete,
          edit, hide, indicator, llEdit, menu, sort, title, topStatusBar, viewPager);
    }
    // Converts the failing numeric id into its resource name for the exception text. For example,
    // a missing sort view yields a message ending in id/sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
