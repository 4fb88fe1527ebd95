/*
 * Holds typed references to the views of the all-test-report layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the tree from
 * R.layout.activity_all_test_report and hands its root to bind. bind finds twenty-four child views
 * by id and passes them, with the root cast to RelativeLayout, to the private constructor. An
 * instance therefore exists only when every listed view was found; otherwise bind throws, naming
 * the first missing id. All fields are final and set once, so a binding stays tied to one inflated
 * tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Each public field is
 * one child view, typed as its lookup in bind expects.
 */
public final class ActivityAllTestReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView examDesc;

  @NonNull
  public final RelativeLayout examLayout;

  @NonNull
  public final TextView examScore;

  @NonNull
  public final TextView examTitle;

  @NonNull
  public final ImageView icSpoken;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView oralDesc;

  @NonNull
  public final RelativeLayout oralLayout;

  @NonNull
  public final TextView oralScore;

  @NonNull
  public final TextView oralTitle;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView shareInfoAvgPoint;

  @NonNull
  public final TextView shareInfoNewsSignNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView useTime;

  @NonNull
  public final RoundedImageView userPic;

  /**
   * Private, so only bind can create an instance, after all its null checks pass; each argument is
   * stored as given.
   */
  private ActivityAllTestReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView btnSign, @NonNull TextView desc,
      @NonNull TextView examDesc, @NonNull RelativeLayout examLayout, @NonNull TextView examScore,
      @NonNull TextView examTitle, @NonNull ImageView icSpoken, @NonNull ImageView icText,
      @NonNull ImageView ivQrCode, @NonNull TextView oralDesc, @NonNull RelativeLayout oralLayout,
      @NonNull TextView oralScore, @NonNull TextView oralTitle, @NonNull TextView point,
      @NonNull TextView rank, @NonNull RatingBar ratingBar, @NonNull RelativeLayout screenLayout,
      @NonNull ImageView shareImage, @NonNull TextView shareInfoAvgPoint,
      @NonNull TextView shareInfoNewsSignNum, @NonNull TextView title, @NonNull TextView useTime,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSign = btnSign;
    this.desc = desc;
    this.examDesc = examDesc;
    this.examLayout = examLayout;
    this.examScore = examScore;
    this.examTitle = examTitle;
    this.icSpoken = icSpoken;
    this.icText = icText;
    this.ivQrCode = ivQrCode;
    this.oralDesc = oralDesc;
    this.oralLayout = oralLayout;
    this.oralScore = oralScore;
    this.oralTitle = oralTitle;
    this.point = point;
    this.rank = rank;
    this.ratingBar = ratingBar;
    this.screenLayout = screenLayout;
    this.shareImage = shareImage;
    this.shareInfoAvgPoint = shareInfoAvgPoint;
    this.shareInfoNewsSignNum = shareInfoNewsSignNum;
    this.title = title;
    this.useTime = useTime;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAllTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params; attaching is then done by hand so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_all_test_report, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate. The order of the lookups
   * decides which id is reported when several are missing: with both desc and rank absent, the
   * error names desc because its lookup comes first.
   */
  @NonNull
  public static ActivityAllTestReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches below rootView for the id and yields null when nothing matches,
      // which is what each check tests.
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exam_desc;
      TextView examDesc = ViewBindings.findChildViewById(rootView, id);
      if (examDesc == null) {
        break missingId;
      }

      id = R.id.exam_layout;
      RelativeLayout examLayout = ViewBindings.findChildViewById(rootView, id);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.exam_score;
      TextView examScore = ViewBindings.findChildViewById(rootView, id);
      if (examScore == null) {
        break missingId;
      }

      id = R.id.exam_title;
      TextView examTitle = ViewBindings.findChildViewById(rootView, id);
      if (examTitle == null) {
        break missingId;
      }

      id = R.id.ic_spoken;
      ImageView icSpoken = ViewBindings.findChildViewById(rootView, id);
      if (icSpoken == null) {
        break missingId;
      }

      id = R.id.ic_text;
      ImageView icText = ViewBindings.findChildViewById(rootView, id);
      if (icText == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.oral_desc;
      TextView oralDesc = ViewBindings.findChildViewById(rootView, id);
      if (oralDesc == null) {
        break missingId;
      }

      id = R.id.oral_layout;
      RelativeLayout oralLayout = ViewBindings.findChildViewById(rootView, id);
      if (oralLayout == null) {
        break missingId;
      }

      id = R.id.oral_score;
      TextView oralScore = ViewBindings.findChildViewById(rootView, id);
      if (oralScore == null) {
        break missingId;
      }

      id = R.id.oral_title;
      TextView oralTitle = ViewBindings.findChildViewById(rootView, id);
      if (oralTitle == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      RelativeLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_info_avg_point;
      TextView shareInfoAvgPoint = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoAvgPoint == null) {
        break missingId;
      }

      id = R.id.share_info_news_sign_num;
      TextView shareInfoNewsSignNum = ViewBindings.findChildViewById(rootView, id);
      if (shareInfoNewsSignNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_time;
      TextView useTime = ViewBindings.findChildViewById(rootView, id);
      if (useTime == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's root is
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityAllTestReportBinding((RelativeLayout) rootView, backBtn, btnSign, desc,
          examDesc, examLayout, examScore, examTitle, icSpoken, icText, ivQrCode, oralDesc,
          oralLayout, oralScore, oralTitle, point, rank, ratingBar, screenLayout, shareImage,
          shareInfoAvgPoint, shareInfoNewsSignNum, title, useTime, userPic);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into the full resource name; a missing btn_sign, for example, gives a name ending
    // in id/btn_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
