/*
 * Connects the views of the fragment_mine layout to typed, final fields, so screen code can reach
 * each one without calling findViewById again. A caller gets an instance from inflate, which
 * inflates R.layout.fragment_mine and passes the root to bind, or calls bind directly on a root
 * that is already inflated. bind looks up every required child ID in a fixed order and builds the
 * object through the private constructor only when all of them are found. The first ID that is
 * absent stops the process with a NullPointerException that names it. Beyond the root and the
 * child references there is no state, so an instance is only valid for the view tree it was built
 * from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * this class. Each field is final and is set once by the constructor, which only bind calls, so
 * every field is non-null after construction.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Declared as plain TextView, so bind accepts TextView or any subclass under this ID, and
   * callers only get TextView methods without casting.
   */
  @NonNull
  public final TextView btnGoVip;

  @NonNull
  public final TextView card1Title;

  @NonNull
  public final TextView card2Title;

  @NonNull
  public final TextView card3Title;

  @NonNull
  public final TextView card4Title;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatTextView courseBookSetting;

  /**
   * The four dividers, like serviceMsg and titleBackground, are typed as plain View. Their lookups
   * in bind therefore succeed for any view class, and only their presence is checked.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * The menu fields and the other AppCompatTextView fields share one type. Because of this, the
   * compiler cannot catch two of them swapped in the constructor call, and only the argument order
   * in bind keeps each field tied to its own ID.
   */
  @NonNull
  public final AppCompatTextView menuAbout;

  @NonNull
  public final AppCompatTextView menuClass;

  @NonNull
  public final AppCompatTextView menuCourse;

  @NonNull
  public final AppCompatTextView menuDiandu;

  @NonNull
  public final AppCompatTextView menuDownload;

  @NonNull
  public final AppCompatTextView menuErrorExam;

  @NonNull
  public final AppCompatTextView menuFollowWxAccounts;

  @NonNull
  public final AppCompatTextView menuFuwuhao;

  @NonNull
  public final AppCompatTextView menuGoStore;

  @NonNull
  public final AppCompatTextView menuHeart;

  @NonNull
  public final AppCompatTextView menuHezuo;

  @NonNull
  public final AppCompatTextView menuMoney;

  @NonNull
  public final AppCompatTextView menuMyUpload;

  @NonNull
  public final AppCompatTextView menuOrder;

  @NonNull
  public final AppCompatTextView menuQqGroup;

  @NonNull
  public final AppCompatTextView menuReport;

  @NonNull
  public final AppCompatTextView menuSearchWord;

  @NonNull
  public final AppCompatTextView menuServiceCenter;

  @NonNull
  public final AppCompatTextView menuSetting;

  @NonNull
  public final AppCompatTextView menuShare;

  @NonNull
  public final AppCompatTextView menuShare1;

  @NonNull
  public final AppCompatTextView menuStudyHistory;

  @NonNull
  public final AppCompatTextView menuSyncData;

  @NonNull
  public final AppCompatTextView menuTaskCenter;

  @NonNull
  public final AppCompatTextView menuTeacher;

  @NonNull
  public final AppCompatTextView menuVip;

  @NonNull
  public final AppCompatTextView menuVipExchange;

  @NonNull
  public final AppCompatTextView menuWeekReport;

  @NonNull
  public final AppCompatTextView menuWord;

  @NonNull
  public final AppCompatTextView menuZizhi;

  @NonNull
  public final AppCompatTextView moneyNum;

  /**
   * Typed as NestedScrollView, so the view under R.id.scroll_view must be that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException rather than
   * reporting a missing ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View serviceMsg;

  @NonNull
  public final View titleBackground;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGradleName;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVip;

  /**
   * RoundedImageView comes from the roundedimageview library imported above, so the layout must
   * use that class or a subclass under R.id.user_pic for bind to succeed.
   */
  @NonNull
  public final RoundedImageView userPic;

  /**
   * Held as a ViewFlipper, so callers can reach its ViewFlipper methods directly without casting.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final AppCompatTextView vipTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * Each parameter is matched by position to the argument list in bind, so adding or removing a
   * field means changing the field, this signature, the assignments, the lookup and that call
   * together.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull TextView btnGoVip,
      @NonNull TextView card1Title, @NonNull TextView card2Title, @NonNull TextView card3Title,
      @NonNull TextView card4Title, @NonNull AppCompatImageView cardImage,
      @NonNull AppCompatTextView courseBookSetting, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivTheme, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
      @NonNull AppCompatTextView menuAbout, @NonNull AppCompatTextView menuClass,
      @NonNull AppCompatTextView menuCourse, @NonNull AppCompatTextView menuDiandu,
      @NonNull AppCompatTextView menuDownload, @NonNull AppCompatTextView menuErrorExam,
      @NonNull AppCompatTextView menuFollowWxAccounts, @NonNull AppCompatTextView menuFuwuhao,
      @NonNull AppCompatTextView menuGoStore, @NonNull AppCompatTextView menuHeart,
      @NonNull AppCompatTextView menuHezuo, @NonNull AppCompatTextView menuMoney,
      @NonNull AppCompatTextView menuMyUpload, @NonNull AppCompatTextView menuOrder,
      @NonNull AppCompatTextView menuQqGroup, @NonNull AppCompatTextView menuReport,
      @NonNull AppCompatTextView menuSearchWord, @NonNull AppCompatTextView menuServiceCenter,
      @NonNull AppCompatTextView menuSetting, @NonNull AppCompatTextView menuShare,
      @NonNull AppCompatTextView menuShare1, @NonNull AppCompatTextView menuStudyHistory,
      @NonNull AppCompatTextView menuSyncData, @NonNull AppCompatTextView menuTaskCenter,
      @NonNull AppCompatTextView menuTeacher, @NonNull AppCompatTextView menuVip,
      @NonNull AppCompatTextView menuVipExchange, @NonNull AppCompatTextView menuWeekReport,
      @NonNull AppCompatTextView menuWord, @NonNull AppCompatTextView menuZizhi,
      @NonNull AppCompatTextView moneyNum, @NonNull NestedScrollView scrollView,
      @NonNull View serviceMsg, @NonNull View titleBackground, @NonNull TextView tv1,
      @NonNull TextView tvGradleName, @NonNull TextView tvMsgNum, @NonNull TextView tvUserName,
      @NonNull AppCompatTextView tvVip, @NonNull RoundedImageView userPic,
      @NonNull ViewFlipper viewFlipper, @NonNull AppCompatTextView vipTitle) {
    // Only stores references. No lookups, copies or null checks happen here, and the @NonNull
    // annotations are not enforced at runtime by this code.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnGoVip = btnGoVip;
    this.card1Title = card1Title;
    this.card2Title = card2Title;
    this.card3Title = card3Title;
    this.card4Title = card4Title;
    this.cardImage = cardImage;
    this.courseBookSetting = courseBookSetting;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivMsg = ivMsg;
    this.ivTheme = ivTheme;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.menuAbout = menuAbout;
    this.menuClass = menuClass;
    this.menuCourse = menuCourse;
    this.menuDiandu = menuDiandu;
    this.menuDownload = menuDownload;
    this.menuErrorExam = menuErrorExam;
    this.menuFollowWxAccounts = menuFollowWxAccounts;
    this.menuFuwuhao = menuFuwuhao;
    this.menuGoStore = menuGoStore;
    this.menuHeart = menuHeart;
    this.menuHezuo = menuHezuo;
    this.menuMoney = menuMoney;
    this.menuMyUpload = menuMyUpload;
    this.menuOrder = menuOrder;
    this.menuQqGroup = menuQqGroup;
    this.menuReport = menuReport;
    this.menuSearchWord = menuSearchWord;
    this.menuServiceCenter = menuServiceCenter;
    this.menuSetting = menuSetting;
    this.menuShare = menuShare;
    this.menuShare1 = menuShare1;
    this.menuStudyHistory = menuStudyHistory;
    this.menuSyncData = menuSyncData;
    this.menuTaskCenter = menuTaskCenter;
    this.menuTeacher = menuTeacher;
    this.menuVip = menuVip;
    this.menuVipExchange = menuVipExchange;
    this.menuWeekReport = menuWeekReport;
    this.menuWord = menuWord;
    this.menuZizhi = menuZizhi;
    this.moneyNum = moneyNum;
    this.scrollView = scrollView;
    this.serviceMsg = serviceMsg;
    this.titleBackground = titleBackground;
    this.tv1 = tv1;
    this.tvGradleName = tvGradleName;
    this.tvMsgNum = tvMsgNum;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
    this.userPic = userPic;
    this.viewFlipper = viewFlipper;
    this.vipTitle = vipTitle;
  }

  /**
   * Returns the exact root given to bind. When the binding came from the one-argument inflate,
   * this root has no parent yet, and the caller must attach it or hand it to whatever attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is then inflated without a parent to build its layout
   * parameters and is not attached anywhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If parent is given, LayoutInflater uses
   * it to generate layout parameters for the root even though it does not attach the root here.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root. If attachToParent is true
    // but parent is null, addView throws NullPointerException.
    if (attachToParent) {
      // The root joins parent before bind runs. If a required view is then missing, the exception
      // is thrown with the root already added to parent.
      parent.addView(root);
    }
    // Any exception from bind passes straight out, so inflate never returns null.
    return bind(root);
  }

  /**
   * Works on any already inflated root, such as a view inflated elsewhere from the same layout, as
   * long as every listed ID is present under it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one shared exit for all the checks. A break skips the return and
    // falls through to the error path, with id still holding the ID whose lookup just failed.
    missingId: {
      // Setting id before each lookup makes the error message name the right view. If one lookup
      // were moved without its id line, a failure would report the ID left over from the step
      // before. For example, if background_image is found but btn_go_vip is not, the break at that
      // step leaves id equal to R.id.btn_go_vip.
      id = R.id.background_image;
      // The generic result is cast to the variable's declared type when it is assigned. A view
      // with the right ID but an unrelated class therefore throws ClassCastException here instead
      // of taking the missing-ID path.
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_go_vip;
      TextView btnGoVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGoVip == null) {
        break missingId;
      }

      id = R.id.card_1_title;
      TextView card1Title = ViewBindings.findChildViewById(rootView, id);
      if (card1Title == null) {
        break missingId;
      }

      id = R.id.card_2_title;
      TextView card2Title = ViewBindings.findChildViewById(rootView, id);
      if (card2Title == null) {
        break missingId;
      }

      id = R.id.card_3_title;
      TextView card3Title = ViewBindings.findChildViewById(rootView, id);
      if (card3Title == null) {
        break missingId;
      }

      id = R.id.card_4_title;
      TextView card4Title = ViewBindings.findChildViewById(rootView, id);
      if (card4Title == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.courseBookSetting;
      AppCompatTextView courseBookSetting = ViewBindings.findChildViewById(rootView, id);
      if (courseBookSetting == null) {
        break missingId;
      }

      // For View-typed fields only a null result stops binding, because any class of view is
      // accepted.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      AppCompatImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // The four LinearLayout lookups require that exact class or a subclass in the layout, since
      // the declared type is LinearLayout.
      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      // The menu lookups run in the same order as the field declarations. When several IDs are
      // missing, the one reached first in this sequence is the one reported.
      id = R.id.menu_about;
      AppCompatTextView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_class;
      AppCompatTextView menuClass = ViewBindings.findChildViewById(rootView, id);
      if (menuClass == null) {
        break missingId;
      }

      id = R.id.menu_course;
      AppCompatTextView menuCourse = ViewBindings.findChildViewById(rootView, id);
      if (menuCourse == null) {
        break missingId;
      }

      id = R.id.menuDiandu;
      AppCompatTextView menuDiandu = ViewBindings.findChildViewById(rootView, id);
      if (menuDiandu == null) {
        break missingId;
      }

      id = R.id.menu_download;
      AppCompatTextView menuDownload = ViewBindings.findChildViewById(rootView, id);
      if (menuDownload == null) {
        break missingId;
      }

      id = R.id.menu_error_exam;
      AppCompatTextView menuErrorExam = ViewBindings.findChildViewById(rootView, id);
      if (menuErrorExam == null) {
        break missingId;
      }

      id = R.id.menu_follow_wx_accounts;
      AppCompatTextView menuFollowWxAccounts = ViewBindings.findChildViewById(rootView, id);
      if (menuFollowWxAccounts == null) {
        break missingId;
      }

      id = R.id.menu_fuwuhao;
      AppCompatTextView menuFuwuhao = ViewBindings.findChildViewById(rootView, id);
      if (menuFuwuhao == null) {
        break missingId;
      }

      id = R.id.menu_go_store;
      AppCompatTextView menuGoStore = ViewBindings.findChildViewById(rootView, id);
      if (menuGoStore == null) {
        break missingId;
      }

      id = R.id.menu_heart;
      AppCompatTextView menuHeart = ViewBindings.findChildViewById(rootView, id);
      if (menuHeart == null) {
        break missingId;
      }

      id = R.id.menu_hezuo;
      AppCompatTextView menuHezuo = ViewBindings.findChildViewById(rootView, id);
      if (menuHezuo == null) {
        break missingId;
      }

      id = R.id.menu_money;
      AppCompatTextView menuMoney = ViewBindings.findChildViewById(rootView, id);
      if (menuMoney == null) {
        break missingId;
      }

      id = R.id.menuMyUpload;
      AppCompatTextView menuMyUpload = ViewBindings.findChildViewById(rootView, id);
      if (menuMyUpload == null) {
        break missingId;
      }

      id = R.id.menu_order;
      AppCompatTextView menuOrder = ViewBindings.findChildViewById(rootView, id);
      if (menuOrder == null) {
        break missingId;
      }

      id = R.id.menu_qq_group;
      AppCompatTextView menuQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuQqGroup == null) {
        break missingId;
      }

      id = R.id.menu_report;
      AppCompatTextView menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.menu_search_word;
      AppCompatTextView menuSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchWord == null) {
        break missingId;
      }

      id = R.id.menu_service_center;
      AppCompatTextView menuServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (menuServiceCenter == null) {
        break missingId;
      }

      id = R.id.menuSetting;
      AppCompatTextView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menu_share;
      AppCompatTextView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.menu_share1;
      AppCompatTextView menuShare1 = ViewBindings.findChildViewById(rootView, id);
      if (menuShare1 == null) {
        break missingId;
      }

      id = R.id.menu_study_history;
      AppCompatTextView menuStudyHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuStudyHistory == null) {
        break missingId;
      }

      id = R.id.menu_sync_data;
      AppCompatTextView menuSyncData = ViewBindings.findChildViewById(rootView, id);
      if (menuSyncData == null) {
        break missingId;
      }

      id = R.id.menu_task_center;
      AppCompatTextView menuTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (menuTaskCenter == null) {
        break missingId;
      }

      id = R.id.menu_teacher;
      AppCompatTextView menuTeacher = ViewBindings.findChildViewById(rootView, id);
      if (menuTeacher == null) {
        break missingId;
      }

      id = R.id.menu_vip;
      AppCompatTextView menuVip = ViewBindings.findChildViewById(rootView, id);
      if (menuVip == null) {
        break missingId;
      }

      id = R.id.menu_vip_exchange;
      AppCompatTextView menuVipExchange = ViewBindings.findChildViewById(rootView, id);
      if (menuVipExchange == null) {
        break missingId;
      }

      id = R.id.menuWeekReport;
      AppCompatTextView menuWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (menuWeekReport == null) {
        break missingId;
      }

      id = R.id.menu_word;
      AppCompatTextView menuWord = ViewBindings.findChildViewById(rootView, id);
      if (menuWord == null) {
        break missingId;
      }

      id = R.id.menu_zizhi;
      AppCompatTextView menuZizhi = ViewBindings.findChildViewById(rootView, id);
      if (menuZizhi == null) {
        break missingId;
      }

      id = R.id.money_num;
      AppCompatTextView moneyNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyNum == null) {
        break missingId;
      }

      // A NestedScrollView here is only checked for presence. Its children are found by their own
      // lookups, which all search under rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_msg;
      View serviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (serviceMsg == null) {
        break missingId;
      }

      id = R.id.title_background;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_gradle_name;
      TextView tvGradleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradleName == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      AppCompatTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // This cast needs the library class to be on the classpath at runtime, as it is for the
      // layout that declares it.
      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // This is the last check. Reaching past it means every one of the lookups above returned a
      // view, so the constructor receives no nulls.
      id = R.id.vip_title;
      AppCompatTextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A root that is not a
      // ConstraintLayout but has every child present therefore throws ClassCastException here, not
      // the missing-view exception.
      return new FragmentMineBinding((ConstraintLayout) rootView, backgroundImage, btnGoVip,
          card1Title, card2Title, card3Title, card4Title, cardImage, courseBookSetting, divider1,
          divider2, divider3, divider4, ivMsg, ivTheme, layout1, layout2, layout3, layout4,
          menuAbout, menuClass, menuCourse, menuDiandu, menuDownload, menuErrorExam,
          menuFollowWxAccounts, menuFuwuhao, menuGoStore, menuHeart, menuHezuo, menuMoney,
          menuMyUpload, menuOrder, menuQqGroup, menuReport, menuSearchWord, menuServiceCenter,
          menuSetting, menuShare, menuShare1, menuStudyHistory, menuSyncData, menuTaskCenter,
          menuTeacher, menuVip, menuVipExchange, menuWeekReport, menuWord, menuZizhi, moneyNum,
          scrollView, serviceMsg, titleBackground, tv1, tvGradleName, tvMsgNum, tvUserName, tvVip,
          userPic, viewFlipper, vipTitle);
    }
    // Reached only through a break from the labeled block. The numeric ID is turned into its full
    // resource name, in the form package:id/entry, such as com.evbedor.baby:id/btn_go_vip, so the
    // message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method signals a missing view by throwing rather than returning null, which keeps the
    // @NonNull return of bind and both inflate overloads true on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
