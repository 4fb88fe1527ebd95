/*
 * Gives typed access to the views of the recite-words home layout. inflate builds the tree from
 * R.layout.activity_recite_words_home, adds it to a parent if asked, and hands the root to bind.
 * bind looks up twenty-eight child views by ID in a fixed order and, only when every one is found,
 * passes them with the root to the private constructor, which stores them in final fields. If any
 * lookup returns null, bind throws instead of returning a partly filled binding, so code holding
 * an instance can read every field without null checks.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.DrawableBackgroundText;

/**
 * Instances come only from bind, the one caller of the private constructor, so all fields refer to
 * views of a single inflated tree and never change afterwards.
 */
public final class ActivityReciteWordsHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as ConstraintLayout rather than
   * plain View, so callers can use layout-specific methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout Group, a helper whose visibility applies to the views it
   * references; which views those are is not fixed anywhere in this class.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvAchievement;

  @NonNull
  public final AppCompatTextView tvChangeWordsBook;

  @NonNull
  public final AppCompatTextView tvChapter;

  @NonNull
  public final AppCompatTextView tvChapterList;

  @NonNull
  public final AppCompatTextView tvChapterStatus;

  @NonNull
  public final TextView tvNewWordBook;

  @NonNull
  public final TextView tvPassedCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReciteWordPk;

  @NonNull
  public final TextView tvReciteWordStatistics;

  @NonNull
  public final TextView tvReciteWordTraining;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final DrawableBackgroundText tvStart;

  @NonNull
  public final AppCompatTextView tvStudyProgress;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final AppCompatTextView tvStudyWordCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrawableBackgroundText tvTodayReview;

  @NonNull
  public final AppCompatTextView tvUnlockCondition;

  @NonNull
  public final TextView tvWordLibrary;

  @NonNull
  public final AppCompatTextView tvWordsBook;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type such as
   * AppCompatTextView or TextView, so swapping two still compiles but stores the wrong view in a
   * field.
   */
  private ActivityReciteWordsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupStar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2,
      @NonNull AppCompatImageView ivStar3, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tvAchievement, @NonNull AppCompatTextView tvChangeWordsBook,
      @NonNull AppCompatTextView tvChapter, @NonNull AppCompatTextView tvChapterList,
      @NonNull AppCompatTextView tvChapterStatus, @NonNull TextView tvNewWordBook,
      @NonNull TextView tvPassedCount, @NonNull TextView tvProgress,
      @NonNull TextView tvReciteWordPk, @NonNull TextView tvReciteWordStatistics,
      @NonNull TextView tvReciteWordTraining, @NonNull AppCompatTextView tvStar,
      @NonNull DrawableBackgroundText tvStart, @NonNull AppCompatTextView tvStudyProgress,
      @NonNull TextView tvStudyTime, @NonNull AppCompatTextView tvStudyWordCount,
      @NonNull TextView tvTitle, @NonNull DrawableBackgroundText tvTodayReview,
      @NonNull AppCompatTextView tvUnlockCondition, @NonNull TextView tvWordLibrary,
      @NonNull AppCompatTextView tvWordsBook) {
    this.rootView = rootView;
    this.groupStar = groupStar;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.refreshLayout = refreshLayout;
    this.tvAchievement = tvAchievement;
    this.tvChangeWordsBook = tvChangeWordsBook;
    this.tvChapter = tvChapter;
    this.tvChapterList = tvChapterList;
    this.tvChapterStatus = tvChapterStatus;
    this.tvNewWordBook = tvNewWordBook;
    this.tvPassedCount = tvPassedCount;
    this.tvProgress = tvProgress;
    this.tvReciteWordPk = tvReciteWordPk;
    this.tvReciteWordStatistics = tvReciteWordStatistics;
    this.tvReciteWordTraining = tvReciteWordTraining;
    this.tvStar = tvStar;
    this.tvStart = tvStart;
    this.tvStudyProgress = tvStudyProgress;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyWordCount = tvStudyWordCount;
    this.tvTitle = tvTitle;
    this.tvTodayReview = tvTodayReview;
    this.tvUnlockCondition = tvUnlockCondition;
    this.tvWordLibrary = tvWordLibrary;
    this.tvWordsBook = tvWordsBook;
  }

  /**
   * Returns the view passed to bind, which is an ancestor of every other field's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and attachToParent false; the caller must then place the
   * returned root itself.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. parent is still passed so the inflater can build LayoutParams of parent's type from
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_recite_words_home, parent, false);
    // addView then applies the LayoutParams set during inflation, so attaching here gives the same
    // result as letting inflate attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated some other way, but rootView must be the
   * ConstraintLayout root of this layout; a view inside it would fail the final cast or make the
   * search miss views.
   */
  @NonNull
  public static ActivityReciteWordsHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order and the first null decides the reported ID. For example, if both
    // ivBack and tvTitle were absent, the error names ivBack because its check comes first.
    missingId: {
      id = R.id.groupStar;
      // findChildViewById searches below rootView, skipping rootView itself, and its result is
      // cast to the variable's type. A view with this ID but of another class throws
      // ClassCastException here rather than breaking out.
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivStar1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.ivStar2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.ivStar3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAchievement;
      AppCompatTextView tvAchievement = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievement == null) {
        break missingId;
      }

      id = R.id.tvChangeWordsBook;
      AppCompatTextView tvChangeWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWordsBook == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterList;
      AppCompatTextView tvChapterList = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterList == null) {
        break missingId;
      }

      id = R.id.tvChapterStatus;
      AppCompatTextView tvChapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStatus == null) {
        break missingId;
      }

      id = R.id.tvNewWordBook;
      TextView tvNewWordBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNewWordBook == null) {
        break missingId;
      }

      id = R.id.tvPassedCount;
      TextView tvPassedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedCount == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvReciteWordPk;
      TextView tvReciteWordPk = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordPk == null) {
        break missingId;
      }

      id = R.id.tvReciteWordStatistics;
      TextView tvReciteWordStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordStatistics == null) {
        break missingId;
      }

      id = R.id.tvReciteWordTraining;
      TextView tvReciteWordTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvReciteWordTraining == null) {
        break missingId;
      }

      id = R.id.tvStar;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStart;
      // The view under R.id.tvStart has to be a DrawableBackgroundText; a plain TextView with this
      // ID fails the cast rather than returning null.
      DrawableBackgroundText tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStudyProgress;
      AppCompatTextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tvStudyTime;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tvStudyWordCount;
      AppCompatTextView tvStudyWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayReview;
      DrawableBackgroundText tvTodayReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayReview == null) {
        break missingId;
      }

      id = R.id.tvUnlockCondition;
      AppCompatTextView tvUnlockCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCondition == null) {
        break missingId;
      }

      id = R.id.tvWordLibrary;
      TextView tvWordLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvWordLibrary == null) {
        break missingId;
      }

      id = R.id.tvWordsBook;
      AppCompatTextView tvWordsBook = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsBook == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all twenty-eight children were found.
      return new ActivityReciteWordsHomeBinding((ConstraintLayout) rootView, groupStar, ivBack,
          ivSetting, ivStar1, ivStar2, ivStar3, refreshLayout, tvAchievement, tvChangeWordsBook,
          tvChapter, tvChapterList, tvChapterStatus, tvNewWordBook, tvPassedCount, tvProgress,
          tvReciteWordPk, tvReciteWordStatistics, tvReciteWordTraining, tvStar, tvStart,
          tvStudyProgress, tvStudyTime, tvStudyWordCount, tvTitle, tvTodayReview, tvUnlockCondition,
          tvWordLibrary, tvWordsBook);
    }
    // Runs only after a break, so id holds the ID that failed. getResourceName turns it into a
    // readable name, for example "com.evbedor.baby:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind and both inflate overloads never hand back a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
