/*
 * Maps the activity_new_word_book_detail layout onto fourteen typed view fields plus a
 * LinearLayout root: a tab strip with a ViewPager, an edit bar with a check-all box and delete
 * action, bottom actions, and a title bar. inflate builds the views and hands the root to bind,
 * which looks up every child id in sequence. A complete set produces a binding whose fields are
 * all non-null; the first absent id aborts with an exception naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityNewWordBookDetailBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Unlike the child fields it is never looked up by id; bind
   * obtains it by casting the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView delete;

  @NonNull
  public final AppCompatImageView hide;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView menu;

  @NonNull
  public final AppCompatImageView sort;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleGoback;

  /**
   * Declared as plain View, so a view of any class carrying top_status_bar satisfies this field.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView wordPlay;

  @NonNull
  public final TextView wordTest;

  private ActivityNewWordBookDetailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAll,
      @NonNull TextView delete, @NonNull AppCompatImageView hide,
      @NonNull PagerSlidingTabStrip indicator, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEdit, @NonNull TextView menu, @NonNull AppCompatImageView sort,
      @NonNull TextView title, @NonNull AppCompatImageView titleGoback, @NonNull View topStatusBar,
      @NonNull ViewPager viewPager, @NonNull TextView wordPlay, @NonNull TextView wordTest) {
    this.rootView = rootView;
    this.checkAll = checkAll;
    this.delete = delete;
    this.hide = hide;
    this.indicator = indicator;
    this.llBottom = llBottom;
    this.llEdit = llEdit;
    this.menu = menu;
    this.sort = sort;
    this.title = title;
    this.titleGoback = titleGoback;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
    this.wordPlay = wordPlay;
    this.wordTest = wordTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWordBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWordBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root explicitly. In that
    // case parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_word_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWordBookDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order. id always holds the id currently being searched, so a break
    // carries the first missing one out of the block.
    missingId: {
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

      id = R.id.hide;
      AppCompatImageView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The assignment casts the result to PagerSlidingTabStrip. A view with this id but a
      // different class throws ClassCastException rather than breaking to the missing-id path.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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
      AppCompatImageView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // A lookup that finds nothing returns null and breaks out of the block, regardless of the
      // declared field type.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.word_play;
      TextView wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_test;
      TextView wordTest = ViewBindings.findChildViewById(rootView, id);
      if (wordTest == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all fourteen children were
      // found. A root of another class therefore fails with ClassCastException even when every
      // child exists.
      return new ActivityNewWordBookDetailBinding((LinearLayout) rootView, checkAll, delete, hide,
          indicator, llBottom, llEdit, menu, sort, title, titleGoback, topStatusBar, viewPager,
          wordPlay, wordTest);
    }
    // Example: if llEdit was found but menu was not, id is R.id.menu here and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
