/*
 * Holds typed references to the views of one inflated layout whose root is a SwipeRefreshLayout,
 * so callers can reach each child without repeated lookups. Instances come only from bind, which
 * searches the given root for each required id in a fixed order and passes every result to the
 * private constructor. Both inflate overloads first inflate the layout resource and then hand its
 * root to bind. After construction every field is final and points into that single view tree, so
 * a binding is only valid for as long as those views are. A layout lacking any required id makes
 * bind throw instead of returning a partly filled binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ColorfulRingProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

/**
 * Implementing ViewBinding lets code written against that interface take the root through getRoot
 * without knowing which layout is behind it.
 */
public final class FragmentEnglishHome2Binding implements ViewBinding {
  /**
   * The root of the bound tree; bind fills this and srlLayout with the same object, so both names
   * refer to one SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout dianduLayout;

  @NonNull
  public final FrameLayout framDownload;

  @NonNull
  public final LinearLayout getGift;

  @NonNull
  public final ImageView ivAI;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivBook;

  @NonNull
  public final ImageView ivDynamic;

  @NonNull
  public final ImageView ivEar1;

  @NonNull
  public final ImageView ivEar2;

  @NonNull
  public final ImageView ivFayin1;

  @NonNull
  public final ImageView ivFayin2;

  @NonNull
  public final ImageView ivGrammer1;

  @NonNull
  public final ImageView ivGrammer2;

  @NonNull
  public final ImageView ivHuiben;

  @NonNull
  public final ImageView ivJiangjie;

  @NonNull
  public final ImageView ivJiangjie1;

  @NonNull
  public final ImageView ivJiangjie2;

  @NonNull
  public final ImageView ivJiangjie3;

  @NonNull
  public final ImageView ivJiaqun;

  @NonNull
  public final ImageView ivJiaqun3;

  @NonNull
  public final ImageView ivKouyu;

  @NonNull
  public final ImageView ivPk1;

  @NonNull
  public final ImageView ivPk2;

  @NonNull
  public final ImageView ivPk3;

  @NonNull
  public final ImageView ivReading1;

  @NonNull
  public final ImageView ivReading2;

  @NonNull
  public final ConstraintLayout layoutBook;

  @NonNull
  public final ConstraintLayout layoutDynamic;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final LinearLayout layoutJiangjie;

  @NonNull
  public final LinearLayout layoutJiangjie1;

  @NonNull
  public final LinearLayout layoutJiangjie2;

  @NonNull
  public final LinearLayout layoutJiangjie3;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * The field name differs from its resource id, which is progress_bar, so renaming either side
   * means updating the matching lookup in bind.
   */
  @NonNull
  public final ColorfulRingProgressView progressBar;

  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final RecyclerView rcvPeiyin;

  /**
   * Not a child view: bind assigns the root itself here, so this is the one field whose lookup can
   * never fail.
   */
  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChuangguan;

  @NonNull
  public final TextView tvDiandu;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPeiyinAll;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPublishName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSwitchBook;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View vUnread;

  /**
   * Only bind calls this constructor, and its argument list must stay in the same order as the
   * parameters. Many neighbouring parameters share a type, such as the run of TextViews, so
   * swapping two of them would still compile but would wire each field to the wrong view.
   */
  private FragmentEnglishHome2Binding(@NonNull SwipeRefreshLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnLogin, @NonNull LinearLayout dianduLayout,
      @NonNull FrameLayout framDownload, @NonNull LinearLayout getGift, @NonNull ImageView ivAI,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivBook,
      @NonNull ImageView ivDynamic, @NonNull ImageView ivEar1, @NonNull ImageView ivEar2,
      @NonNull ImageView ivFayin1, @NonNull ImageView ivFayin2, @NonNull ImageView ivGrammer1,
      @NonNull ImageView ivGrammer2, @NonNull ImageView ivHuiben, @NonNull ImageView ivJiangjie,
      @NonNull ImageView ivJiangjie1, @NonNull ImageView ivJiangjie2, @NonNull ImageView ivJiangjie3,
      @NonNull ImageView ivJiaqun, @NonNull ImageView ivJiaqun3, @NonNull ImageView ivKouyu,
      @NonNull ImageView ivPk1, @NonNull ImageView ivPk2, @NonNull ImageView ivPk3,
      @NonNull ImageView ivReading1, @NonNull ImageView ivReading2,
      @NonNull ConstraintLayout layoutBook, @NonNull ConstraintLayout layoutDynamic,
      @NonNull ConstraintLayout layoutHead, @NonNull LinearLayout layoutJiangjie,
      @NonNull LinearLayout layoutJiangjie1, @NonNull LinearLayout layoutJiangjie2,
      @NonNull LinearLayout layoutJiangjie3, @NonNull LinearLayout layoutLogin,
      @NonNull ColorfulRingProgressView progressBar, @NonNull RecyclerView rcvMenu,
      @NonNull RecyclerView rcvPeiyin, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull TextView tvBookName, @NonNull TextView tvChuangguan, @NonNull TextView tvDiandu,
      @NonNull TextView tvDynamic, @NonNull TextView tvLoginTip, @NonNull TextView tvPeiyinAll,
      @NonNull TextView tvPercent, @NonNull TextView tvPublishName, @NonNull TextView tvShare,
      @NonNull TextView tvSwitchBook, @NonNull View vUnread) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on bind
    // having tested each view first.
    this.rootView = rootView;
    this.banner = banner;
    this.btnLogin = btnLogin;
    this.dianduLayout = dianduLayout;
    this.framDownload = framDownload;
    this.getGift = getGift;
    this.ivAI = ivAI;
    this.ivAvatar = ivAvatar;
    this.ivBook = ivBook;
    this.ivDynamic = ivDynamic;
    this.ivEar1 = ivEar1;
    this.ivEar2 = ivEar2;
    this.ivFayin1 = ivFayin1;
    this.ivFayin2 = ivFayin2;
    this.ivGrammer1 = ivGrammer1;
    this.ivGrammer2 = ivGrammer2;
    this.ivHuiben = ivHuiben;
    this.ivJiangjie = ivJiangjie;
    this.ivJiangjie1 = ivJiangjie1;
    this.ivJiangjie2 = ivJiangjie2;
    this.ivJiangjie3 = ivJiangjie3;
    this.ivJiaqun = ivJiaqun;
    this.ivJiaqun3 = ivJiaqun3;
    this.ivKouyu = ivKouyu;
    this.ivPk1 = ivPk1;
    this.ivPk2 = ivPk2;
    this.ivPk3 = ivPk3;
    this.ivReading1 = ivReading1;
    this.ivReading2 = ivReading2;
    this.layoutBook = layoutBook;
    this.layoutDynamic = layoutDynamic;
    this.layoutHead = layoutHead;
    this.layoutJiangjie = layoutJiangjie;
    this.layoutJiangjie1 = layoutJiangjie1;
    this.layoutJiangjie2 = layoutJiangjie2;
    this.layoutJiangjie3 = layoutJiangjie3;
    this.layoutLogin = layoutLogin;
    this.progressBar = progressBar;
    this.rcvMenu = rcvMenu;
    this.rcvPeiyin = rcvPeiyin;
    this.srlLayout = srlLayout;
    this.tvBookName = tvBookName;
    this.tvChuangguan = tvChuangguan;
    this.tvDiandu = tvDiandu;
    this.tvDynamic = tvDynamic;
    this.tvLoginTip = tvLoginTip;
    this.tvPeiyinAll = tvPeiyinAll;
    this.tvPercent = tvPercent;
    this.tvPublishName = tvPublishName;
    this.tvShare = tvShare;
    this.tvSwitchBook = tvSwitchBook;
    this.vUnread = vUnread;
  }

  /**
   * Returns the view that was passed to bind, which is the same object as srlLayout, so callers
   * can hand it on as the content view of the layout.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout params derived from a container,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentEnglishHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it only to build layout params for the root;
   * attaching, if asked for, happens afterwards.
   */
  @NonNull
  public static FragmentEnglishHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // layout root when attaching, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_english_home2, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of the fragment_english_home2 layout or an equivalent tree that
   * contains every required id. It must also be a SwipeRefreshLayout, or the cast partway through
   * throws ClassCastException, though only if all lookups before that cast succeed.
   */
  @NonNull
  public static FragmentEnglishHome2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Each failed lookup leaves this labelled block and falls through to the error path below it.
    // A full run returns from inside the block, so the throwing code is reached only when some
    // view is missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById looks beneath rootView for the id. For example, if the layout has no
      // banner, id keeps the value R.id.banner, no further lookups run, and the error names
      // banner.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dianduLayout;
      LinearLayout dianduLayout = ViewBindings.findChildViewById(rootView, id);
      if (dianduLayout == null) {
        break missingId;
      }

      id = R.id.framDownload;
      FrameLayout framDownload = ViewBindings.findChildViewById(rootView, id);
      if (framDownload == null) {
        break missingId;
      }

      id = R.id.getGift;
      LinearLayout getGift = ViewBindings.findChildViewById(rootView, id);
      if (getGift == null) {
        break missingId;
      }

      id = R.id.ivAI;
      ImageView ivAI = ViewBindings.findChildViewById(rootView, id);
      if (ivAI == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBook;
      RoundedImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.ivDynamic;
      ImageView ivDynamic = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic == null) {
        break missingId;
      }

      id = R.id.ivEar1;
      ImageView ivEar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEar1 == null) {
        break missingId;
      }

      id = R.id.ivEar2;
      ImageView ivEar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEar2 == null) {
        break missingId;
      }

      id = R.id.ivFayin1;
      ImageView ivFayin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFayin1 == null) {
        break missingId;
      }

      id = R.id.ivFayin2;
      ImageView ivFayin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFayin2 == null) {
        break missingId;
      }

      id = R.id.ivGrammer1;
      ImageView ivGrammer1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGrammer1 == null) {
        break missingId;
      }

      id = R.id.ivGrammer2;
      ImageView ivGrammer2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGrammer2 == null) {
        break missingId;
      }

      id = R.id.ivHuiben;
      ImageView ivHuiben = ViewBindings.findChildViewById(rootView, id);
      if (ivHuiben == null) {
        break missingId;
      }

      id = R.id.ivJiangjie;
      ImageView ivJiangjie = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie == null) {
        break missingId;
      }

      id = R.id.ivJiangjie1;
      ImageView ivJiangjie1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie1 == null) {
        break missingId;
      }

      id = R.id.ivJiangjie2;
      ImageView ivJiangjie2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie2 == null) {
        break missingId;
      }

      id = R.id.ivJiangjie3;
      ImageView ivJiangjie3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiangjie3 == null) {
        break missingId;
      }

      id = R.id.ivJiaqun;
      ImageView ivJiaqun = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaqun == null) {
        break missingId;
      }

      id = R.id.ivJiaqun3;
      ImageView ivJiaqun3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJiaqun3 == null) {
        break missingId;
      }

      id = R.id.ivKouyu;
      ImageView ivKouyu = ViewBindings.findChildViewById(rootView, id);
      if (ivKouyu == null) {
        break missingId;
      }

      id = R.id.ivPk1;
      ImageView ivPk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk1 == null) {
        break missingId;
      }

      id = R.id.ivPk2;
      ImageView ivPk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk2 == null) {
        break missingId;
      }

      id = R.id.ivPk3;
      ImageView ivPk3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPk3 == null) {
        break missingId;
      }

      id = R.id.ivReading1;
      ImageView ivReading1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReading1 == null) {
        break missingId;
      }

      id = R.id.ivReading2;
      ImageView ivReading2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReading2 == null) {
        break missingId;
      }

      id = R.id.layoutBook;
      ConstraintLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layoutDynamic;
      ConstraintLayout layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layoutJiangjie;
      LinearLayout layoutJiangjie = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiangjie == null) {
        break missingId;
      }

      id = R.id.layoutJiangjie1;
      LinearLayout layoutJiangjie1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiangjie1 == null) {
        break missingId;
      }

      id = R.id.layoutJiangjie2;
      LinearLayout layoutJiangjie2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiangjie2 == null) {
        break missingId;
      }

      id = R.id.layoutJiangjie3;
      LinearLayout layoutJiangjie3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJiangjie3 == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      // The resource id here is progress_bar, not progressBar; a missing view reports the
      // progress_bar name in the exception.
      id = R.id.progress_bar;
      ColorfulRingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvMenu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.rcvPeiyin;
      RecyclerView rcvPeiyin = ViewBindings.findChildViewById(rootView, id);
      if (rcvPeiyin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search above covers only views beneath
      // rootView, not the root itself. Because this sits midway through the sequence, a missing
      // view in any earlier lookup is reported before a wrong root type would be.
      SwipeRefreshLayout srlLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvChuangguan;
      TextView tvChuangguan = ViewBindings.findChildViewById(rootView, id);
      if (tvChuangguan == null) {
        break missingId;
      }

      id = R.id.tvDiandu;
      TextView tvDiandu = ViewBindings.findChildViewById(rootView, id);
      if (tvDiandu == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvPeiyinAll;
      TextView tvPeiyinAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPeiyinAll == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPublishName;
      TextView tvPublishName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSwitchBook;
      TextView tvSwitchBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBook == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call means all the views before it were found.
      id = R.id.vUnread;
      View vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; srlLayout holds the same reference, and the
      // arguments follow the constructor's parameter order exactly.
      return new FragmentEnglishHome2Binding((SwipeRefreshLayout) rootView, banner, btnLogin,
          dianduLayout, framDownload, getGift, ivAI, ivAvatar, ivBook, ivDynamic, ivEar1, ivEar2,
          ivFayin1, ivFayin2, ivGrammer1, ivGrammer2, ivHuiben, ivJiangjie, ivJiangjie1, ivJiangjie2,
          ivJiangjie3, ivJiaqun, ivJiaqun3, ivKouyu, ivPk1, ivPk2, ivPk3, ivReading1, ivReading2,
          layoutBook, layoutDynamic, layoutHead, layoutJiangjie, layoutJiangjie1, layoutJiangjie2,
          layoutJiangjie3, layoutLogin, progressBar, rcvMenu, rcvPeiyin, srlLayout, tvBookName,
          tvChuangguan, tvDiandu, tvDynamic, tvLoginTip, tvPeiyinAll, tvPercent, tvPublishName,
          tvShare, tvSwitchBook, vUnread);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name, so the message shows a readable id. It throws
    // Resources.NotFoundException instead if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with NullPointerException means a caller never receives a binding holding a
    // null field; the message names only the first missing view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
