/*
 * Wraps the views of the activity_oral_home layout so callers get typed references instead of
 * repeated id lookups. Both inflate overloads end in bind. bind looks up ten required child views
 * in a fixed order and then builds the immutable holder. A missing child stops construction with a
 * NullPointerException that names the id, so every public field of a returned instance is
 * non-null. The root must be a LinearLayout, and getRoot returns that same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityOralHomeBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same LinearLayout instance that rootView exposes publicly.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView chooseGradeLv;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView menuMore;

  /**
   * The layout root itself, not a child found by id, so it is the same instance as root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvUploader;

  private ActivityOralHomeBinding(@NonNull LinearLayout root, @NonNull RelativeLayout bottomLayout,
      @NonNull RecyclerView chooseGradeLv, @NonNull TextView commentCount,
      @NonNull TextView finishCount, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView menuMore, @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvDisclaimer,
      @NonNull TextView tvUploader) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.chooseGradeLv = chooseGradeLv;
    this.commentCount = commentCount;
    this.finishCount = finishCount;
    this.ivAvatar = ivAvatar;
    this.menuMore = menuMore;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvDisclaimer = tvDisclaimer;
    this.tvUploader = tvUploader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOralHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated root rather than the
    // parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_oral_home, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralHomeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first child that was not found.
    int id;
    // A break skips the constructor and falls through to the error path, and earlier successful
    // lookups are discarded.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.choose_grade_lv;
      RecyclerView chooseGradeLv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGradeLv == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = ViewBindings.findChildViewById(rootView, id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // This cast runs before title_content is checked, so a root of the wrong type fails here
      // even if later children are also missing.
      LinearLayout rootView4 = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvUploader;
      TextView tvUploader = ViewBindings.findChildViewById(rootView, id);
      if (tvUploader == null) {
        break missingId;
      }

      return new ActivityOralHomeBinding((LinearLayout) rootView, bottomLayout, chooseGradeLv,
          commentCount, finishCount, ivAvatar, menuMore, rootView4, titleContent, titleGoback,
          tvDisclaimer, tvUploader);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in
    // id/menu_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
