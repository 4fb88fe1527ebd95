/*
 * Gives callers typed, non-null references to the views of the main screen layout, whose root is a
 * RelativeLayout. Both inflate overloads lead into bind, which looks up each child by id in a
 * fixed order and passes the results to the private constructor. bind can also be called directly
 * on a root inflated elsewhere. The resulting object holds only final references, so it stays tied
 * to the one view tree it was built from. Besides standard widgets, several fields use app types
 * such as HomeFunctionView, and library views such as a Banner, a SwipeRefreshLayout, a ViewPager
 * and a RoundedImageView.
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
import androidx.appcompat.widget.CompatLinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.baby.main.HomeFunctionView;
import com.evbedor.baby.widget.ListenerNestedScrollView;
import com.evbedor.baby.widget.RectPageIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Meets the ViewBinding contract by returning the RelativeLayout captured in bind from getRoot.
 */
public final class ActivityMainViewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; unlike the child views, which are public fields, it is
   * private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A carousel view from the youth banner library; it is found by id like every other child.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView cardProgram;

  @NonNull
  public final RelativeLayout cardProgramTitle;

  @NonNull
  public final TextView chooseGradle;

  @NonNull
  public final HomeFunctionView dictation;

  @NonNull
  public final HomeFunctionView dubbing;

  @NonNull
  public final LinearLayout homeBook;

  @NonNull
  public final LinearLayout homeDubbing;

  @NonNull
  public final LinearLayout homePicBook;

  @NonNull
  public final LinearLayout homePk;

  /**
   * The pager and rectPageIndicator are separate views found by separate ids, and nothing in this
   * class links one to the other.
   */
  @NonNull
  public final ViewPager homeWorkPager;

  @NonNull
  public final AppCompatImageView icMoney;

  @NonNull
  public final LinearLayout llChooseGradle;

  @NonNull
  public final HomeFunctionView oral;

  @NonNull
  public final HomeFunctionView phonetic;

  @NonNull
  public final HomeFunctionView read;

  @NonNull
  public final HomeFunctionView reciteSentence;

  @NonNull
  public final HomeFunctionView reciteWord;

  @NonNull
  public final RectPageIndicator rectPageIndicator;

  @NonNull
  public final HomeFunctionView resource;

  @NonNull
  public final CompatLinearLayout rlReward;

  @NonNull
  public final CompatLinearLayout rlVip;

  @NonNull
  public final ListenerNestedScrollView scrollView;

  @NonNull
  public final TextView selectBook;

  /**
   * The SwipeRefreshLayout is a child here, not the root, so it is found by lookup like the other
   * views.
   */
  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final HomeFunctionView syncExam;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * A RoundedImageView from the makeramen library, an ImageView subclass that draws its image with
   * rounded corners.
   */
  @NonNull
  public final RoundedImageView userPic;

  @NonNull
  public final HomeFunctionView yuwenDictation;

  @NonNull
  public final HomeFunctionView yuwenOrderOfStrokes;

  /**
   * Private, so instances come only from bind, and each reference is stored as given. Many
   * neighbouring parameters share a type, such as the HomeFunctionView ones, so a swapped argument
   * in the call from bind would still compile and bind the wrong view to a field.
   */
  private ActivityMainViewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView cardProgram, @NonNull RelativeLayout cardProgramTitle,
      @NonNull TextView chooseGradle, @NonNull HomeFunctionView dictation,
      @NonNull HomeFunctionView dubbing, @NonNull LinearLayout homeBook,
      @NonNull LinearLayout homeDubbing, @NonNull LinearLayout homePicBook,
      @NonNull LinearLayout homePk, @NonNull ViewPager homeWorkPager,
      @NonNull AppCompatImageView icMoney, @NonNull LinearLayout llChooseGradle,
      @NonNull HomeFunctionView oral, @NonNull HomeFunctionView phonetic,
      @NonNull HomeFunctionView read, @NonNull HomeFunctionView reciteSentence,
      @NonNull HomeFunctionView reciteWord, @NonNull RectPageIndicator rectPageIndicator,
      @NonNull HomeFunctionView resource, @NonNull CompatLinearLayout rlReward,
      @NonNull CompatLinearLayout rlVip, @NonNull ListenerNestedScrollView scrollView,
      @NonNull TextView selectBook, @NonNull SwipeRefreshLayout srLayout,
      @NonNull HomeFunctionView syncExam, @NonNull RelativeLayout titleLayout,
      @NonNull LinearLayout toolbar, @NonNull TextView tvMoneyNum, @NonNull TextView tvUserName,
      @NonNull RoundedImageView userPic, @NonNull HomeFunctionView yuwenDictation,
      @NonNull HomeFunctionView yuwenOrderOfStrokes) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardProgram = cardProgram;
    this.cardProgramTitle = cardProgramTitle;
    this.chooseGradle = chooseGradle;
    this.dictation = dictation;
    this.dubbing = dubbing;
    this.homeBook = homeBook;
    this.homeDubbing = homeDubbing;
    this.homePicBook = homePicBook;
    this.homePk = homePk;
    this.homeWorkPager = homeWorkPager;
    this.icMoney = icMoney;
    this.llChooseGradle = llChooseGradle;
    this.oral = oral;
    this.phonetic = phonetic;
    this.read = read;
    this.reciteSentence = reciteSentence;
    this.reciteWord = reciteWord;
    this.rectPageIndicator = rectPageIndicator;
    this.resource = resource;
    this.rlReward = rlReward;
    this.rlVip = rlVip;
    this.scrollView = scrollView;
    this.selectBook = selectBook;
    this.srLayout = srLayout;
    this.syncExam = syncExam;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvMoneyNum = tvMoneyNum;
    this.tvUserName = tvUserName;
    this.userPic = userPic;
    this.yuwenDictation = yuwenDictation;
    this.yuwenOrderOfStrokes = yuwenOrderOfStrokes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout attributes have no parent
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent rather than the layout's own root, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_main_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids. The root must also be a RelativeLayout, or the
   * final cast throws ClassCastException, and that cast runs only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityMainViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this labeled block to the error path below. Only the first
    // missing id in lookup order is reported: if both banner and toolbar were absent, banner alone
    // would be named.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants but not the root itself, and returns the
      // first match it meets, so a layout that reuses an id binds only one of those views.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_program;
      AppCompatImageView cardProgram = ViewBindings.findChildViewById(rootView, id);
      if (cardProgram == null) {
        break missingId;
      }

      id = R.id.card_program_title;
      RelativeLayout cardProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardProgramTitle == null) {
        break missingId;
      }

      id = R.id.choose_gradle;
      TextView chooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradle == null) {
        break missingId;
      }

      id = R.id.dictation;
      HomeFunctionView dictation = ViewBindings.findChildViewById(rootView, id);
      if (dictation == null) {
        break missingId;
      }

      id = R.id.dubbing;
      HomeFunctionView dubbing = ViewBindings.findChildViewById(rootView, id);
      if (dubbing == null) {
        break missingId;
      }

      id = R.id.home_book;
      LinearLayout homeBook = ViewBindings.findChildViewById(rootView, id);
      if (homeBook == null) {
        break missingId;
      }

      id = R.id.home_dubbing;
      LinearLayout homeDubbing = ViewBindings.findChildViewById(rootView, id);
      if (homeDubbing == null) {
        break missingId;
      }

      id = R.id.home_pic_book;
      LinearLayout homePicBook = ViewBindings.findChildViewById(rootView, id);
      if (homePicBook == null) {
        break missingId;
      }

      id = R.id.home_pk;
      LinearLayout homePk = ViewBindings.findChildViewById(rootView, id);
      if (homePk == null) {
        break missingId;
      }

      id = R.id.home_work_pager;
      ViewPager homeWorkPager = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkPager == null) {
        break missingId;
      }

      id = R.id.ic_money;
      AppCompatImageView icMoney = ViewBindings.findChildViewById(rootView, id);
      if (icMoney == null) {
        break missingId;
      }

      id = R.id.ll_choose_gradle;
      LinearLayout llChooseGradle = ViewBindings.findChildViewById(rootView, id);
      if (llChooseGradle == null) {
        break missingId;
      }

      id = R.id.oral;
      HomeFunctionView oral = ViewBindings.findChildViewById(rootView, id);
      if (oral == null) {
        break missingId;
      }

      id = R.id.phonetic;
      HomeFunctionView phonetic = ViewBindings.findChildViewById(rootView, id);
      if (phonetic == null) {
        break missingId;
      }

      id = R.id.read;
      HomeFunctionView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.reciteSentence;
      HomeFunctionView reciteSentence = ViewBindings.findChildViewById(rootView, id);
      if (reciteSentence == null) {
        break missingId;
      }

      id = R.id.reciteWord;
      HomeFunctionView reciteWord = ViewBindings.findChildViewById(rootView, id);
      if (reciteWord == null) {
        break missingId;
      }

      id = R.id.rectPageIndicator;
      RectPageIndicator rectPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rectPageIndicator == null) {
        break missingId;
      }

      id = R.id.resource;
      HomeFunctionView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.rl_reward;
      CompatLinearLayout rlReward = ViewBindings.findChildViewById(rootView, id);
      if (rlReward == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      CompatLinearLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ListenerNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_book;
      TextView selectBook = ViewBindings.findChildViewById(rootView, id);
      if (selectBook == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.syncExam;
      HomeFunctionView syncExam = ViewBindings.findChildViewById(rootView, id);
      if (syncExam == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_money_num;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.yuwen_dictation;
      HomeFunctionView yuwenDictation = ViewBindings.findChildViewById(rootView, id);
      if (yuwenDictation == null) {
        break missingId;
      }

      id = R.id.yuwen_order_of_strokes;
      HomeFunctionView yuwenOrderOfStrokes = ViewBindings.findChildViewById(rootView, id);
      if (yuwenOrderOfStrokes == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, so every argument is non-null, and only the root
      // cast can still fail.
      return new ActivityMainViewBinding((RelativeLayout) rootView, banner, cardProgram,
          cardProgramTitle, chooseGradle, dictation, dubbing, homeBook, homeDubbing, homePicBook,
          homePk, homeWorkPager, icMoney, llChooseGradle, oral, phonetic, read, reciteSentence,
          reciteWord, rectPageIndicator, resource, rlReward, rlVip, scrollView, selectBook,
          srLayout, syncExam, titleLayout, toolbar, tvMoneyNum, tvUserName, userPic, yuwenDictation,
          yuwenOrderOfStrokes);
    }
    // id holds the last id assigned, the one whose lookup returned null; getResourceName turns it
    // into a package:type/entry string for the message, and would itself throw
    // Resources.NotFoundException if the id had no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail when binding happens, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
