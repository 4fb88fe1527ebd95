/*
 * Gives typed access to the widgets of one layout resource whose root is a LinearLayout: a title
 * bar, a tabbed ViewPager, an audio player row and a settings panel of radio groups. The inflate
 * overloads build the view tree from R.layout.activity_article_t12, optionally attach it to a
 * parent, and hand the root to bind. bind searches the tree for each required id and either builds
 * the binding with every reference filled or throws naming the first id it could not find. Once
 * constructed, all references are final, so one binding always describes exactly one inflated
 * tree; callers pass getRoot to the screen and reach widgets through the public fields.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.PagerSlidingTabStrip;

/**
 * Implements ViewBinding so generic code can ask for the root view. The constructor is private, so
 * every instance comes from bind, directly or through inflate, and every field is checked to be
 * non-null before it is stored.
 */
public final class ActivityArticleT12Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the incoming root to LinearLayout, so a
   * layout with another root type fails there rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleLoop;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Typed with the tab strip class from com.evbedor.lib.widget, so bind succeeds only if the
   * layout declares that exact class (or a subclass) under this id.
   */
  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatImageView menuSet;

  @NonNull
  public final AppCompatImageView mp3Play;

  @NonNull
  public final ProgressBar playCache;

  @NonNull
  public final TextView playCurrentTime;

  @NonNull
  public final TextView playEndTime;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final AppCompatSeekBar playMp3SeekBar;

  @NonNull
  public final AppCompatImageView playerMenu;

  @NonNull
  public final AppCompatImageView playerNext;

  @NonNull
  public final AppCompatImageView playerPrev;

  /**
   * The six groups and the radio buttons below are stored as separate fields, so callers can read
   * a group's checked state or reach an individual button without searching the tree again.
   */
  @NonNull
  public final RadioGroup radioGroupAutoDownload;

  @NonNull
  public final RadioGroup radioGroupBackground;

  @NonNull
  public final RadioGroup radioGroupConstantLight;

  @NonNull
  public final RadioGroup radioGroupSpeed;

  @NonNull
  public final RadioGroup radioGroupTextSize;

  @NonNull
  public final RadioGroup radioGroupTiming;

  /**
   * Buttons are held by their own ids; which group each one sits in is decided by the layout
   * resource, not by this class.
   */
  @NonNull
  public final RadioButton rbAutoDownload1;

  @NonNull
  public final RadioButton rbAutoDownload2;

  @NonNull
  public final RadioButton rbBackground1;

  @NonNull
  public final RadioButton rbBackground2;

  @NonNull
  public final RadioButton rbBackground3;

  @NonNull
  public final RadioButton rbBackground4;

  @NonNull
  public final RadioButton rbLight1;

  @NonNull
  public final RadioButton rbLight2;

  @NonNull
  public final RadioButton rbSize1;

  @NonNull
  public final RadioButton rbSize2;

  @NonNull
  public final RadioButton rbSize3;

  @NonNull
  public final RadioButton rbSize4;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioButton rbSpeed3;

  @NonNull
  public final RadioButton rbSpeed4;

  @NonNull
  public final RadioButton rbTiming1;

  @NonNull
  public final RadioButton rbTiming2;

  @NonNull
  public final RadioButton rbTiming3;

  @NonNull
  public final RadioButton rbTiming4;

  @NonNull
  public final LinearLayout seekBarPlayContent;

  @NonNull
  public final AppCompatImageView sentencesPlayMode;

  @NonNull
  public final AppCompatTextView settingClear;

  @NonNull
  public final AppCompatTextView settingConfirm;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Declared as a plain View, so any widget class under this id passes bind, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores references only; nothing is looked up or validated here. Its parameter order must match
   * the argument order in bind, and since many neighbours share a type (four rbSize buttons, six
   * RadioGroups), swapping two of them would still compile but would wire fields to the wrong
   * widgets.
   */
  private ActivityArticleT12Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleLoop, @NonNull AppCompatImageView backBtn,
      @NonNull RelativeLayout bottomLayout, @NonNull PagerSlidingTabStrip indicator,
      @NonNull AppCompatImageView menuMore, @NonNull AppCompatImageView menuSet,
      @NonNull AppCompatImageView mp3Play, @NonNull ProgressBar playCache,
      @NonNull TextView playCurrentTime, @NonNull TextView playEndTime,
      @NonNull RelativeLayout playLayout, @NonNull AppCompatSeekBar playMp3SeekBar,
      @NonNull AppCompatImageView playerMenu, @NonNull AppCompatImageView playerNext,
      @NonNull AppCompatImageView playerPrev, @NonNull RadioGroup radioGroupAutoDownload,
      @NonNull RadioGroup radioGroupBackground, @NonNull RadioGroup radioGroupConstantLight,
      @NonNull RadioGroup radioGroupSpeed, @NonNull RadioGroup radioGroupTextSize,
      @NonNull RadioGroup radioGroupTiming, @NonNull RadioButton rbAutoDownload1,
      @NonNull RadioButton rbAutoDownload2, @NonNull RadioButton rbBackground1,
      @NonNull RadioButton rbBackground2, @NonNull RadioButton rbBackground3,
      @NonNull RadioButton rbBackground4, @NonNull RadioButton rbLight1,
      @NonNull RadioButton rbLight2, @NonNull RadioButton rbSize1, @NonNull RadioButton rbSize2,
      @NonNull RadioButton rbSize3, @NonNull RadioButton rbSize4, @NonNull RadioButton rbSpeed1,
      @NonNull RadioButton rbSpeed2, @NonNull RadioButton rbSpeed3, @NonNull RadioButton rbSpeed4,
      @NonNull RadioButton rbTiming1, @NonNull RadioButton rbTiming2,
      @NonNull RadioButton rbTiming3, @NonNull RadioButton rbTiming4,
      @NonNull LinearLayout seekBarPlayContent, @NonNull AppCompatImageView sentencesPlayMode,
      @NonNull AppCompatTextView settingClear, @NonNull AppCompatTextView settingConfirm,
      @NonNull LinearLayout settingLayout, @NonNull TextView titleContent,
      @NonNull RelativeLayout titleLayout, @NonNull View topStatusBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.articleLoop = articleLoop;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.indicator = indicator;
    this.menuMore = menuMore;
    this.menuSet = menuSet;
    this.mp3Play = mp3Play;
    this.playCache = playCache;
    this.playCurrentTime = playCurrentTime;
    this.playEndTime = playEndTime;
    this.playLayout = playLayout;
    this.playMp3SeekBar = playMp3SeekBar;
    this.playerMenu = playerMenu;
    this.playerNext = playerNext;
    this.playerPrev = playerPrev;
    this.radioGroupAutoDownload = radioGroupAutoDownload;
    this.radioGroupBackground = radioGroupBackground;
    this.radioGroupConstantLight = radioGroupConstantLight;
    this.radioGroupSpeed = radioGroupSpeed;
    this.radioGroupTextSize = radioGroupTextSize;
    this.radioGroupTiming = radioGroupTiming;
    this.rbAutoDownload1 = rbAutoDownload1;
    this.rbAutoDownload2 = rbAutoDownload2;
    this.rbBackground1 = rbBackground1;
    this.rbBackground2 = rbBackground2;
    this.rbBackground3 = rbBackground3;
    this.rbBackground4 = rbBackground4;
    this.rbLight1 = rbLight1;
    this.rbLight2 = rbLight2;
    this.rbSize1 = rbSize1;
    this.rbSize2 = rbSize2;
    this.rbSize3 = rbSize3;
    this.rbSize4 = rbSize4;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed2 = rbSpeed2;
    this.rbSpeed3 = rbSpeed3;
    this.rbSpeed4 = rbSpeed4;
    this.rbTiming1 = rbTiming1;
    this.rbTiming2 = rbTiming2;
    this.rbTiming3 = rbTiming3;
    this.rbTiming4 = rbTiming4;
    this.seekBarPlayContent = seekBarPlayContent;
    this.sentencesPlayMode = sentencesPlayMode;
    this.settingClear = settingClear;
    this.settingConfirm = settingConfirm;
    this.settingLayout = settingLayout;
    this.titleContent = titleContent;
    this.titleLayout = titleLayout;
    this.topStatusBar = topStatusBar;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static ActivityArticleT12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for LayoutParams while choosing separately whether to attach.
   * Passing attachToParent true with a null parent reaches parent.addView on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityArticleT12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the inflater returns the layout's own root rather than
    // the parent; the parent is still used to generate matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_article_t12, parent, false);
    // Attachment is done by hand after inflation so that bind always receives the layout root,
    // whichever value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a partly matching layout is never returned, even when
    // the root was already added to the parent above.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of a tree containing every id below with a compatible
   * class, and must itself be a LinearLayout. All lookups run before the cast in the constructor
   * call, so a wrong root type is reported only after every child has been found.
   */
  @NonNull
  public static ActivityArticleT12Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump over the return straight to the exception
    // code. Because id is overwritten just before each lookup, it still holds the failing id after
    // the break; for example, if article_loop and back_btn are found but bottom_layout is not, id
    // equals R.id.bottom_layout when the break runs.
    missingId: {
      // The order of these assignments fixes which id is reported when several views are absent:
      // only the first missing one in this sequence appears in the message.
      id = R.id.article_loop;
      // findChildViewById returns a generic type, so assigning to RelativeLayout inserts a cast; a
      // view of another class under this id throws ClassCastException here rather than breaking
      // out with a missing-id message.
      RelativeLayout articleLoop = ViewBindings.findChildViewById(rootView, id);
      if (articleLoop == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Same pattern as the other lookups, but the expected class is the library tab strip, so a
      // layout that uses a different tab widget under this id fails with a cast error.
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_set;
      AppCompatImageView menuSet = ViewBindings.findChildViewById(rootView, id);
      if (menuSet == null) {
        break missingId;
      }

      id = R.id.mp3_play;
      AppCompatImageView mp3Play = ViewBindings.findChildViewById(rootView, id);
      if (mp3Play == null) {
        break missingId;
      }

      id = R.id.play_cache;
      ProgressBar playCache = ViewBindings.findChildViewById(rootView, id);
      if (playCache == null) {
        break missingId;
      }

      id = R.id.play_current_time;
      TextView playCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (playCurrentTime == null) {
        break missingId;
      }

      id = R.id.play_end_time;
      TextView playEndTime = ViewBindings.findChildViewById(rootView, id);
      if (playEndTime == null) {
        break missingId;
      }

      id = R.id.play_layout;
      RelativeLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      // A SeekBar that is not an AppCompatSeekBar under this id would fail the cast rather than
      // the null check.
      id = R.id.play_mp3_seek_bar;
      AppCompatSeekBar playMp3SeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playMp3SeekBar == null) {
        break missingId;
      }

      id = R.id.player_menu;
      AppCompatImageView playerMenu = ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      id = R.id.player_next;
      AppCompatImageView playerNext = ViewBindings.findChildViewById(rootView, id);
      if (playerNext == null) {
        break missingId;
      }

      id = R.id.player_prev;
      AppCompatImageView playerPrev = ViewBindings.findChildViewById(rootView, id);
      if (playerPrev == null) {
        break missingId;
      }

      // From here the ids switch to camelCase names; each lookup passes its own R.id constant, so
      // the naming style does not matter to the search.
      id = R.id.radioGroupAutoDownload;
      RadioGroup radioGroupAutoDownload = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAutoDownload == null) {
        break missingId;
      }

      id = R.id.radioGroupBackground;
      RadioGroup radioGroupBackground = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBackground == null) {
        break missingId;
      }

      id = R.id.radioGroupConstantLight;
      RadioGroup radioGroupConstantLight = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupConstantLight == null) {
        break missingId;
      }

      id = R.id.radioGroupSpeed;
      RadioGroup radioGroupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSpeed == null) {
        break missingId;
      }

      id = R.id.radioGroupTextSize;
      RadioGroup radioGroupTextSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTextSize == null) {
        break missingId;
      }

      id = R.id.radioGroupTiming;
      RadioGroup radioGroupTiming = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTiming == null) {
        break missingId;
      }

      // The radio buttons are checked one by one even though their groups were found above,
      // because each button is stored in its own field and must be non-null.
      id = R.id.rb_auto_download_1;
      RadioButton rbAutoDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoDownload1 == null) {
        break missingId;
      }

      id = R.id.rb_auto_download_2;
      RadioButton rbAutoDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAutoDownload2 == null) {
        break missingId;
      }

      id = R.id.rb_background_1;
      RadioButton rbBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground1 == null) {
        break missingId;
      }

      id = R.id.rb_background_2;
      RadioButton rbBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground2 == null) {
        break missingId;
      }

      id = R.id.rb_background_3;
      RadioButton rbBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground3 == null) {
        break missingId;
      }

      id = R.id.rb_background_4;
      RadioButton rbBackground4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBackground4 == null) {
        break missingId;
      }

      id = R.id.rb_light_1;
      RadioButton rbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight1 == null) {
        break missingId;
      }

      id = R.id.rb_light_2;
      RadioButton rbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLight2 == null) {
        break missingId;
      }

      id = R.id.rb_size_1;
      RadioButton rbSize1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize1 == null) {
        break missingId;
      }

      id = R.id.rb_size_2;
      RadioButton rbSize2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize2 == null) {
        break missingId;
      }

      id = R.id.rb_size_3;
      RadioButton rbSize3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize3 == null) {
        break missingId;
      }

      id = R.id.rb_size_4;
      RadioButton rbSize4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSize4 == null) {
        break missingId;
      }

      id = R.id.rb_speed_1;
      RadioButton rbSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed1 == null) {
        break missingId;
      }

      id = R.id.rb_speed_2;
      RadioButton rbSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed2 == null) {
        break missingId;
      }

      id = R.id.rb_speed_3;
      RadioButton rbSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed3 == null) {
        break missingId;
      }

      id = R.id.rb_speed_4;
      RadioButton rbSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed4 == null) {
        break missingId;
      }

      id = R.id.rb_timing_1;
      RadioButton rbTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming1 == null) {
        break missingId;
      }

      id = R.id.rb_timing_2;
      RadioButton rbTiming2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming2 == null) {
        break missingId;
      }

      id = R.id.rb_timing_3;
      RadioButton rbTiming3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming3 == null) {
        break missingId;
      }

      id = R.id.rb_timing_4;
      RadioButton rbTiming4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTiming4 == null) {
        break missingId;
      }

      id = R.id.seek_bar_play_content;
      LinearLayout seekBarPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlayContent == null) {
        break missingId;
      }

      id = R.id.sentences_play_mode;
      AppCompatImageView sentencesPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (sentencesPlayMode == null) {
        break missingId;
      }

      id = R.id.setting_clear;
      // These two lookups require AppCompatTextView, while title_content below accepts any
      // TextView, so the same widget class can pass one check and fail another.
      AppCompatTextView settingClear = ViewBindings.findChildViewById(rootView, id);
      if (settingClear == null) {
        break missingId;
      }

      id = R.id.setting_confirm;
      AppCompatTextView settingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settingConfirm == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      // Any non-null view satisfies this check, because the declared type is View.
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required view was found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The (LinearLayout) cast is the only check on the root's own type and throws
      // ClassCastException if the layout root is something else. Arguments must stay in the
      // constructor's parameter order.
      return new ActivityArticleT12Binding((LinearLayout) rootView, articleLoop, backBtn,
          bottomLayout, indicator, menuMore, menuSet, mp3Play, playCache, playCurrentTime,
          playEndTime, playLayout, playMp3SeekBar, playerMenu, playerNext, playerPrev,
          radioGroupAutoDownload, radioGroupBackground, radioGroupConstantLight, radioGroupSpeed,
          radioGroupTextSize, radioGroupTiming, rbAutoDownload1, rbAutoDownload2, rbBackground1,
          rbBackground2, rbBackground3, rbBackground4, rbLight1, rbLight2, rbSize1, rbSize2, rbSize3,
          rbSize4, rbSpeed1, rbSpeed2, rbSpeed3, rbSpeed4, rbTiming1, rbTiming2, rbTiming3,
          rbTiming4, seekBarPlayContent, sentencesPlayMode, settingClear, settingConfirm,
          settingLayout, titleContent, titleLayout, topStatusBar, viewPager);
    }
    // Reached only through a break, so id names the first absent view. getResourceName turns the
    // integer into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which keeps every @NonNull field on
    // a constructed instance truly non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
