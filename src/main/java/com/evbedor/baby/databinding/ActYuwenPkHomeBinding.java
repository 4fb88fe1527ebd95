/*
 * Holds typed references to the views of the act_yuwen_pk_home layout, so callers can reach them
 * without their own findViewById calls. The inflate overloads inflate that layout, optionally add
 * it to a parent, and hand the result to bind. bind looks up every required child by id in a fixed
 * order and passes them to the private constructor, which stores them in final fields. The
 * included qr_code_panel is exposed as a ViewQrcodeShareBinding rather than as a View. If any
 * lookup comes back null, bind throws a NullPointerException naming the first missing id, so a
 * binding object only exists when all of its views were found.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private; once built, every field points at the same view for the binding's whole life.
 */
public final class ActYuwenPkHomeBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to ConstraintLayout; getRoot returns it, and it is the same
   * object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final AppCompatImageView ivDingding;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSina;

  @NonNull
  public final AppCompatImageView ivWeixin;

  @NonNull
  public final AppCompatImageView ivWeixinCircle;

  @NonNull
  public final LinearLayout linPkDetail;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout moduleScreenLayout;

  /**
   * A nested binding over the included share panel, built by ViewQrcodeShareBinding.bind from the
   * view with id qr_code_panel, so that panel's own children are reached through this object.
   */
  @NonNull
  public final ViewQrcodeShareBinding qrCodePanel;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RecyclerView rcvStar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the same cast of the bind argument as rootView, so root and getRoot() give the
   * identical ConstraintLayout; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView shareContinueWin;

  @NonNull
  public final TextView shareDesc;

  @NonNull
  public final RelativeLayout shareDingding;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView sharePkNum;

  @NonNull
  public final TextView sharePoint;

  @NonNull
  public final LinearLayout sharePointDesc;

  @NonNull
  public final LinearLayout sharePointLayout;

  @NonNull
  public final RelativeLayout shareQq;

  @NonNull
  public final RelativeLayout shareSina;

  @NonNull
  public final RecyclerView shareStarRecycler;

  @NonNull
  public final RelativeLayout shareTopLayout;

  @NonNull
  public final TextView shareTotalWin;

  @NonNull
  public final RoundedImageView shareUserIcon;

  @NonNull
  public final TextView shareUserName;

  @NonNull
  public final RelativeLayout shareWeixin;

  @NonNull
  public final RelativeLayout shareWeixinCircle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPkCount;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWinCount;

  @NonNull
  public final TextView tvWinCount2;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * Only bind calls this, and the argument order must match that call exactly; many parameters
   * share a type, such as the TextViews, so swapping two of them would still compile but would
   * leave fields pointing at the wrong views.
   */
  private ActYuwenPkHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivConnect,
      @NonNull AppCompatImageView ivDingding, @NonNull AppCompatImageView ivQq,
      @NonNull ImageView ivShare, @NonNull AppCompatImageView ivSina,
      @NonNull AppCompatImageView ivWeixin, @NonNull AppCompatImageView ivWeixinCircle,
      @NonNull LinearLayout linPkDetail, @NonNull View line,
      @NonNull LinearLayout moduleScreenLayout, @NonNull ViewQrcodeShareBinding qrCodePanel,
      @NonNull LinearLayout radioGroup, @NonNull TextView rankDesc, @NonNull RecyclerView rcvStar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull TextView shareContinueWin, @NonNull TextView shareDesc,
      @NonNull RelativeLayout shareDingding, @NonNull AppCompatImageView shareImage,
      @NonNull LinearLayout shareLayout, @NonNull TextView sharePkNum, @NonNull TextView sharePoint,
      @NonNull LinearLayout sharePointDesc, @NonNull LinearLayout sharePointLayout,
      @NonNull RelativeLayout shareQq, @NonNull RelativeLayout shareSina,
      @NonNull RecyclerView shareStarRecycler, @NonNull RelativeLayout shareTopLayout,
      @NonNull TextView shareTotalWin, @NonNull RoundedImageView shareUserIcon,
      @NonNull TextView shareUserName, @NonNull RelativeLayout shareWeixin,
      @NonNull RelativeLayout shareWeixinCircle, @NonNull RelativeLayout title,
      @NonNull ConstraintLayout top, @NonNull RelativeLayout translucentLayout,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCancel,
      @NonNull TextView tvCoins, @NonNull TextView tvGrade, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvNoData, @NonNull TextView tvPkCount,
      @NonNull TextView tvRules, @NonNull TextView tvStart, @NonNull TextView tvWinCount,
      @NonNull TextView tvWinCount2, @NonNull AppCompatTextView txtDate) {
    // Each parameter is stored unchanged, and since every field is final none of them can be
    // repointed later.
    this.rootView = rootView;
    this.bg = bg;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivConnect = ivConnect;
    this.ivDingding = ivDingding;
    this.ivQq = ivQq;
    this.ivShare = ivShare;
    this.ivSina = ivSina;
    this.ivWeixin = ivWeixin;
    this.ivWeixinCircle = ivWeixinCircle;
    this.linPkDetail = linPkDetail;
    this.line = line;
    this.moduleScreenLayout = moduleScreenLayout;
    this.qrCodePanel = qrCodePanel;
    this.radioGroup = radioGroup;
    this.rankDesc = rankDesc;
    this.rcvStar = rcvStar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.shareContinueWin = shareContinueWin;
    this.shareDesc = shareDesc;
    this.shareDingding = shareDingding;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
    this.sharePkNum = sharePkNum;
    this.sharePoint = sharePoint;
    this.sharePointDesc = sharePointDesc;
    this.sharePointLayout = sharePointLayout;
    this.shareQq = shareQq;
    this.shareSina = shareSina;
    this.shareStarRecycler = shareStarRecycler;
    this.shareTopLayout = shareTopLayout;
    this.shareTotalWin = shareTotalWin;
    this.shareUserIcon = shareUserIcon;
    this.shareUserName = shareUserName;
    this.shareWeixin = shareWeixin;
    this.shareWeixinCircle = shareWeixinCircle;
    this.title = title;
    this.top = top;
    this.translucentLayout = translucentLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvCoins = tvCoins;
    this.tvGrade = tvGrade;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvPkCount = tvPkCount;
    this.tvRules = tvRules;
    this.tvStart = tvStart;
    this.tvWinCount = tvWinCount;
    this.tvWinCount2 = tvWinCount2;
    this.txtDate = txtDate;
  }

  /**
   * Returns the outermost view of the bound layout, as the ViewBinding interface requires; it is
   * the view that was originally passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; with a null parent the
   * inflater has no parent type to build the root's LayoutParams from, so layout_ attributes on
   * the root element are not applied.
   */
  @NonNull
  public static ActYuwenPkHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * itself.
   */
  @NonNull
  public static ActYuwenPkHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets LayoutParams suited to it; attaching
    // is refused here because inflating with attach set would return the parent rather than the
    // layout root that bind has to receive.
    View root = inflater.inflate(R.layout.act_yuwen_pk_home, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout's own root whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order and stores each id in the shared local before its
   * lookup, so that when a lookup fails the code after the labeled block knows which id was
   * missing. For example, if bg through iv_dingding are found but iv_qq is not, id holds
   * R.id.iv_qq at the break and the exception message ends with that id's resource name.
   */
  @NonNull
  public static ActYuwenPkHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break is the only path to the exception; control cannot fall through
    // its end because the last statement inside returns the finished binding.
    missingId: {
      id = R.id.bg;
      // findChildViewById returns null when no view below rootView carries the id, and every null
      // check below turns that case into a break.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_dingding;
      // The result is typed by the variable it is assigned to; if the layout's view with this id
      // is not an AppCompatImageView, the assignment fails with ClassCastException instead of
      // producing null.
      AppCompatImageView ivDingding = ViewBindings.findChildViewById(rootView, id);
      if (ivDingding == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      AppCompatImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.iv_weixin_circle;
      AppCompatImageView ivWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixinCircle == null) {
        break missingId;
      }

      id = R.id.linPkDetail;
      LinearLayout linPkDetail = ViewBindings.findChildViewById(rootView, id);
      if (linPkDetail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.module_screen_layout;
      LinearLayout moduleScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleScreenLayout == null) {
        break missingId;
      }

      id = R.id.qr_code_panel;
      // Looked up as a plain View because only its presence is checked here; the next line wraps
      // it so that the stored field exposes the included layout's own views.
      View qrCodePanel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePanel == null) {
        break missingId;
      }
      // The wrapped binding, not the raw View, is what goes to the constructor, so the class keeps
      // no direct field for the panel's View.
      ViewQrcodeShareBinding binding_qrCodePanel = ViewQrcodeShareBinding.bind(qrCodePanel);

      id = R.id.radio_group;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.rcvStar;
      RecyclerView rcvStar = ViewBindings.findChildViewById(rootView, id);
      if (rcvStar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here: root is the bind argument itself, so the layout's outermost element must
      // be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share_continue_win;
      TextView shareContinueWin = ViewBindings.findChildViewById(rootView, id);
      if (shareContinueWin == null) {
        break missingId;
      }

      id = R.id.share_desc;
      TextView shareDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDesc == null) {
        break missingId;
      }

      id = R.id.share_dingding;
      RelativeLayout shareDingding = ViewBindings.findChildViewById(rootView, id);
      if (shareDingding == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_pk_num;
      TextView sharePkNum = ViewBindings.findChildViewById(rootView, id);
      if (sharePkNum == null) {
        break missingId;
      }

      id = R.id.share_point;
      TextView sharePoint = ViewBindings.findChildViewById(rootView, id);
      if (sharePoint == null) {
        break missingId;
      }

      id = R.id.share_point_desc;
      LinearLayout sharePointDesc = ViewBindings.findChildViewById(rootView, id);
      if (sharePointDesc == null) {
        break missingId;
      }

      id = R.id.share_point_layout;
      LinearLayout sharePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePointLayout == null) {
        break missingId;
      }

      id = R.id.share_qq;
      RelativeLayout shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_sina;
      RelativeLayout shareSina = ViewBindings.findChildViewById(rootView, id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_star_recycler;
      RecyclerView shareStarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shareStarRecycler == null) {
        break missingId;
      }

      id = R.id.share_top_layout;
      RelativeLayout shareTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareTopLayout == null) {
        break missingId;
      }

      id = R.id.share_total_win;
      TextView shareTotalWin = ViewBindings.findChildViewById(rootView, id);
      if (shareTotalWin == null) {
        break missingId;
      }

      id = R.id.share_user_icon;
      RoundedImageView shareUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareUserIcon == null) {
        break missingId;
      }

      id = R.id.share_user_name;
      TextView shareUserName = ViewBindings.findChildViewById(rootView, id);
      if (shareUserName == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      RelativeLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_circle;
      RelativeLayout shareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinCircle == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPkCount;
      TextView tvPkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCount == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvWinCount;
      TextView tvWinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount == null) {
        break missingId;
      }

      id = R.id.tvWinCount2;
      TextView tvWinCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinCount2 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the rootView cast is repeated for the
      // private rootView field, giving it the same object as root.
      return new ActYuwenPkHomeBinding((ConstraintLayout) rootView, bg, ivAvatar, ivBack, ivConnect,
          ivDingding, ivQq, ivShare, ivSina, ivWeixin, ivWeixinCircle, linPkDetail, line,
          moduleScreenLayout, binding_qrCodePanel, radioGroup, rankDesc, rcvStar, recyclerView,
          root, shareContinueWin, shareDesc, shareDingding, shareImage, shareLayout, sharePkNum,
          sharePoint, sharePointDesc, sharePointLayout, shareQq, shareSina, shareStarRecycler,
          shareTopLayout, shareTotalWin, shareUserIcon, shareUserName, shareWeixin,
          shareWeixinCircle, title, top, translucentLayout, tv1, tv2, tvCancel, tvCoins, tvGrade,
          tvLevel, tvName, tvNoData, tvPkCount, tvRules, tvStart, tvWinCount, tvWinCount2, txtDate);
    }
    // Only reached through a break, so id is the first required id that was not found;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
