/*
 * Binds the views of the activity_keshi_home layout to typed, non-null fields whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and then hand the root to bind; bind can
 * also be called directly on a root inflated elsewhere. bind looks up twenty-six child ids one
 * after another and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing. The instance keeps no other state:
 * every field is final and assigned once in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityKeshiHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the lookup of R.id.aiv. Like every public view field here, it is non-null on any
   * built instance because bind never constructs one while a lookup result is null.
   */
  @NonNull
  public final AppCompatImageView aiv;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatTextView btnSign;

  @NonNull
  public final TextView countTitle;

  @NonNull
  public final TextView coursePress;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final LinearLayout noData;

  /**
   * Typed as the library's RoundProgressBar, so the view under progress_bar must be that class or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RelativeLayout rankLayout;

  /**
   * Only located here. Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView signDayCount;

  @NonNull
  public final TextView signDayText;

  @NonNull
  public final RelativeLayout signLayout;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final RelativeLayout startBtnLayout;

  @NonNull
  public final TextView switchBook;

  @NonNull
  public final TextView switchUnit;

  @NonNull
  public final TextView threeTitle;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView todayStudyTimes;

  /**
   * Found under R.id.top_title_1, where the id separates the digit with an underscore but the
   * field name does not.
   */
  @NonNull
  public final AppCompatTextView topTitle1;

  /**
   * Found under R.id.tv_gradle. The field name follows the id's spelling as it stands.
   */
  @NonNull
  public final AppCompatTextView tvGradle;

  @NonNull
  public final TextView unitTitle;

  /**
   * Called only from bind, once all twenty-six lookups have returned views. Arguments must stay in
   * the same order as the list at the end of bind, because many of them share the type TextView,
   * and a swap would compile but bind the wrong views.
   */
  private ActivityKeshiHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView aiv,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatTextView btnSign,
      @NonNull TextView countTitle, @NonNull TextView coursePress,
      @NonNull LinearLayout dataLayout, @NonNull RelativeLayout gradeLayout,
      @NonNull LinearLayout noData, @NonNull RoundProgressBar progressBar,
      @NonNull RelativeLayout rankLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView secondTitle, @NonNull RelativeLayout shareLayout,
      @NonNull TextView signDayCount, @NonNull TextView signDayText,
      @NonNull RelativeLayout signLayout, @NonNull TextView startBtn,
      @NonNull RelativeLayout startBtnLayout, @NonNull TextView switchBook,
      @NonNull TextView switchUnit, @NonNull TextView threeTitle, @NonNull TextView titleContent,
      @NonNull TextView todayStudyTimes, @NonNull AppCompatTextView topTitle1,
      @NonNull AppCompatTextView tvGradle, @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.aiv = aiv;
    this.backBtn = backBtn;
    this.btnSign = btnSign;
    this.countTitle = countTitle;
    this.coursePress = coursePress;
    this.dataLayout = dataLayout;
    this.gradeLayout = gradeLayout;
    this.noData = noData;
    this.progressBar = progressBar;
    this.rankLayout = rankLayout;
    this.recyclerView = recyclerView;
    this.secondTitle = secondTitle;
    this.shareLayout = shareLayout;
    this.signDayCount = signDayCount;
    this.signDayText = signDayText;
    this.signLayout = signLayout;
    this.startBtn = startBtn;
    this.startBtnLayout = startBtnLayout;
    this.switchBook = switchBook;
    this.switchUnit = switchUnit;
    this.threeTitle = threeTitle;
    this.titleContent = titleContent;
    this.todayStudyTimes = todayStudyTimes;
    this.topTitle1 = topTitle1;
    this.tvGradle = tvGradle;
    this.unitTitle = unitTitle;
  }

  /**
   * Returns the root held since construction, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivityKeshiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_keshi_home and binds it. If attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityKeshiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it. Attachment
    // is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_keshi_home, parent, false);
    // Adding the view after inflation means the returned binding's root is the inflated layout,
    // not the parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view containing all twenty-six ids in its subtree. rootView itself must be a
   * LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityKeshiHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit that leads to the error report
    // below.
    missingId: {
      // id is assigned before each lookup, so on a break it names the view that was missing. For
      // example, if aiv is present but back_btn is absent, id holds R.id.back_btn and the
      // remaining twenty-four ids are not checked.
      id = R.id.aiv;
      // The generic return type is inferred from this variable's declared type. A view of another
      // class under this id fails the cast at the assignment rather than producing null.
      AppCompatImageView aiv = ViewBindings.findChildViewById(rootView, id);
      if (aiv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      // The view under btn_sign must be an AppCompatTextView or a subclass; a plain TextView there
      // would fail this assignment.
      AppCompatTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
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

      id = R.id.grade_layout;
      RelativeLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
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

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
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

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_btn_layout;
      RelativeLayout startBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (startBtnLayout == null) {
        break missingId;
      }

      id = R.id.switch_book;
      TextView switchBook = ViewBindings.findChildViewById(rootView, id);
      if (switchBook == null) {
        break missingId;
      }

      id = R.id.switch_unit;
      TextView switchUnit = ViewBindings.findChildViewById(rootView, id);
      if (switchUnit == null) {
        break missingId;
      }

      id = R.id.three_title;
      TextView threeTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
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

      id = R.id.tv_gradle;
      AppCompatTextView tvGradle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast here is where the root type is checked.
      return new ActivityKeshiHomeBinding((LinearLayout) rootView, aiv, backBtn, btnSign,
          countTitle, coursePress, dataLayout, gradeLayout, noData, progressBar, rankLayout,
          recyclerView, secondTitle, shareLayout, signDayCount, signDayText, signLayout, startBtn,
          startBtnLayout, switchBook, switchUnit, threeTitle, titleContent, todayStudyTimes,
          topTitle1, tvGradle, unitTitle);
    }
    // Converts the numeric id into its resource name, so the error message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null result, so callers
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
