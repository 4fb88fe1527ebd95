/*
 * Binds the act_kewen_jingting_home layout, whose root is a LinearLayout, to typed fields for a
 * bottom RelativeLayout, a RoundedImageView, an AudioStateImageView, a list, a SwipeRefreshLayout,
 * a title text and back icon, and two further texts. As in ActKewenJingtingDetailBinding, a
 * private root field and a public rootView field coexist. Here, though, both refer to the root
 * LinearLayout itself, because rootView is taken from the root rather than found by id. bind looks
 * up the other nine children in order, constructs the object only when all are present, and
 * otherwise throws with the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActKewenJingtingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * Declared as AudioStateImageView. The layout must use that class at menu_more, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final AudioStateImageView menuMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as root, unlike the rootView field of ActKewenJingtingDetailBinding, which is a
   * separate child.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * AndroidX SwipeRefreshLayout here, while ActFollowReadingRecordBinding binds a different class
   * under the same sr_layout id.
   */
  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvUploader;

  private ActKewenJingtingHomeBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout bottomLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull AudioStateImageView menuMore, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView titleContent, @NonNull AppCompatImageView titleGoback,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvUploader) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.ivAvatar = ivAvatar;
    this.menuMore = menuMore;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.srLayout = srLayout;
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
  public static ActKewenJingtingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActKewenJingtingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params; the addView
    // below handles attaching and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.act_kewen_jingting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActKewenJingtingHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id".
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AudioStateImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout itself carries the root_view id.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // The root was cast to LinearLayout just above, before sr_layout and the later ids are
      // checked, so a wrong root type fails first, as ClassCastException.
      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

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

      // Passes the root twice, once cast for root and once as rootView2, so both fields hold the
      // same LinearLayout.
      return new ActKewenJingtingHomeBinding((LinearLayout) rootView, bottomLayout, ivAvatar,
          menuMore, recyclerView, rootView2, srLayout, titleContent, titleGoback, tvDisclaimer,
          tvUploader);
    }
    // Example: a layout lacking tvUploader passes the first eight lookups, leaves id at
    // R.id.tvUploader and throws with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
