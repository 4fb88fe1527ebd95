/*
 * Binds the views of the fragment_english_level layout to typed final fields, so callers reach
 * each view without their own lookups. Both inflate overloads inflate the layout and then call
 * bind; a caller that already holds an inflated root can call bind directly. bind looks up
 * eighteen child ids in a fixed order and builds an instance only when every lookup returns a
 * view. Otherwise it throws NullPointerException naming the first id it could not find. The root
 * must be a RelativeLayout because bind casts it to that type.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;

/**
 * Instances come only from the private constructor, which only bind calls, so every field holds a
 * view that was actually found.
 */
public final class FragmentEnglishLevelBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSign;

  @NonNull
  public final LinearLayout chooseBook;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView coursePress;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final AnimationImageView move;

  /**
   * The view under progress_bar must be a RoundProgressBar; the generic lookup in bind is cast at
   * assignment, so a view of another type raises ClassCastException there.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView signDayCount;

  @NonNull
  public final TextView signDayText;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final TextView switchUnit;

  @NonNull
  public final TextView todayStudyTimes;

  @NonNull
  public final AppCompatTextView topTitle1;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView unitTitle;

  private FragmentEnglishLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSign, @NonNull LinearLayout chooseBook,
      @NonNull TextView countTitle, @NonNull TextView coursePress, @NonNull LinearLayout dataLayout,
      @NonNull AnimationImageView move, @NonNull RoundProgressBar progressBar,
      @NonNull RelativeLayout rankLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout shareLayout, @NonNull TextView signDayCount,
      @NonNull TextView signDayText, @NonNull RelativeLayout signLayout,
      @NonNull TextView switchUnit, @NonNull TextView todayStudyTimes,
      @NonNull AppCompatTextView topTitle1, @NonNull TextView tvNoData,
      @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.chooseBook = chooseBook;
    this.countTitle = countTitle;
    this.coursePress = coursePress;
    this.dataLayout = dataLayout;
    this.move = move;
    this.progressBar = progressBar;
    this.rankLayout = rankLayout;
    this.recyclerView = recyclerView;
    this.shareLayout = shareLayout;
    this.signDayCount = signDayCount;
    this.signDayText = signDayText;
    this.signLayout = signLayout;
    this.switchUnit = switchUnit;
    this.todayStudyTimes = todayStudyTimes;
    this.topTitle1 = topTitle1;
    this.tvNoData = tvNoData;
    this.unitTitle = unitTitle;
  }

  /**
   * Returns the same root object that bind received, typed as RelativeLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes from the layout file are not applied.
   */
  @NonNull
  public static FragmentEnglishLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attach step calls
   * parent.addView and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentEnglishLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root, and passing false
    // keeps inflate returning the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_english_level, parent, false);
    // Attaching is done by hand after inflation; addView with no index puts the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated roots go through the same lookups and checks as a root supplied by a
    // caller.
    return bind(root);
  }

  @NonNull
  public static FragmentEnglishLevelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the last assigned id survives the break and can
    // be named in the error.
    int id;
    // The labeled block works as an early exit: any failed lookup breaks past the return straight
    // to the error path.
    missingId: {
      // Each id is stored before its lookup, so after a break id is the view that was not found.
      // For example, if btn_sign exists but choose_book does not, the break leaves id equal to
      // R.id.choose_book, and later ids are never checked.
      id = R.id.btn_sign;
      AppCompatTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.choose_book;
      LinearLayout chooseBook = ViewBindings.findChildViewById(rootView, id);
      if (chooseBook == null) {
        break missingId;
      }

      id = R.id.count_title;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      id = R.id.course_press;
      TextView coursePress = ViewBindings.findChildViewById(rootView, id);
      if (coursePress == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.move;
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      RelativeLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.sign_day_count;
      TextView signDayCount = ViewBindings.findChildViewById(rootView, id);
      if (signDayCount == null) {
        break missingId;
      }

      id = R.id.sign_day_text;
      TextView signDayText = ViewBindings.findChildViewById(rootView, id);
      if (signDayText == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.switch_unit;
      TextView switchUnit = ViewBindings.findChildViewById(rootView, id);
      if (switchUnit == null) {
        break missingId;
      }

      id = R.id.today_study_times;
      TextView todayStudyTimes = ViewBindings.findChildViewById(rootView, id);
      if (todayStudyTimes == null) {
        break missingId;
      }

      id = R.id.top_title_1;
      AppCompatTextView topTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentEnglishLevelBinding((RelativeLayout) rootView, btnSign, chooseBook,
          countTitle, coursePress, dataLayout, move, progressBar, rankLayout, recyclerView,
          shareLayout, signDayCount, signDayText, signLayout, switchUnit, todayStudyTimes,
          topTitle1, tvNoData, unitTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
