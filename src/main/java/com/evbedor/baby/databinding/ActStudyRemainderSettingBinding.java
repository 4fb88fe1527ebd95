/*
 * Gives typed access to the views of the act_study_remainder_setting layout through final fields,
 * so callers need no lookups of their own. Both inflate methods create the view tree and end in
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * eight child views in a fixed order and builds the object only once every one is found. The first
 * missing view stops binding with an exception that names its id. The root must be a LinearLayout,
 * because bind casts it to one.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.ToggleButton;

public final class ActStudyRemainderSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final ToggleButton studyState;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final LinearLayout studyTimeSetting;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final ToggleButton toggleWechat;

  @NonNull
  public final TextView tvWechatNotice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActStudyRemainderSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountName, @NonNull AppCompatImageView backBtn,
      @NonNull ToggleButton studyState, @NonNull TextView studyTime,
      @NonNull LinearLayout studyTimeSetting, @NonNull TextView titleContent,
      @NonNull ToggleButton toggleWechat, @NonNull TextView tvWechatNotice) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.backBtn = backBtn;
    this.studyState = studyState;
    this.studyTime = studyTime;
    this.studyTimeSetting = studyTimeSetting;
    this.titleContent = titleContent;
    this.toggleWechat = toggleWechat;
    this.tvWechatNotice = tvWechatNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyRemainderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyRemainderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root rather than the
    // parent, and bind needs that root; the parent still supplies matching layout parameters. When
    // asked, the root is attached by hand below.
    View root = inflater.inflate(R.layout.act_study_remainder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyRemainderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This labeled block lets any failed lookup break out with id still holding that view's id,
    // which skips the constructor and falls through to the exception. For example, if study_time
    // is missing, account_name, back_btn and study_state are found first, and the message names
    // study_time.
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.study_state;
      ToggleButton studyState = ViewBindings.findChildViewById(rootView, id);
      if (studyState == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = ViewBindings.findChildViewById(rootView, id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.study_time_setting;
      LinearLayout studyTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeSetting == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.toggleWechat;
      ToggleButton toggleWechat = ViewBindings.findChildViewById(rootView, id);
      if (toggleWechat == null) {
        break missingId;
      }

      id = R.id.tvWechatNotice;
      TextView tvWechatNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNotice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActStudyRemainderSettingBinding((LinearLayout) rootView, accountName, backBtn,
          studyState, studyTime, studyTimeSetting, titleContent, toggleWechat, tvWechatNotice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
