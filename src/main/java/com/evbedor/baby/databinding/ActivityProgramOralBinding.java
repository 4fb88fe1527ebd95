/*
 * Holds typed references to the views of the activity_program_oral layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands it to bind, which looks up eight required
 * children by id. bind throws a NullPointerException naming the first id it cannot find, and only
 * after all lookups succeed does it call the private constructor. The root is stored twice,
 * privately for getRoot and in the public rootView field, and both point at the same object.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityProgramOralBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final TextView next;

  /**
   * Not a child lookup: bind fills it with the root itself, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleDesc;

  /**
   * Declared as the app's BookViewPager, so a view of any other class under view_pager fails its
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final BookViewPager viewPager;

  private ActivityProgramOralBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView menuMore,
      @NonNull TextView next, @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull TextView titleDesc, @NonNull BookViewPager viewPager) {
    this.rootView_ = rootView_;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.menuMore = menuMore;
    this.next = next;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleDesc = titleDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityProgramOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // attach follows, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_program_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramOralBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.anim_right_background;
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after anim_right_background through next were all found. If one of
      // those five is absent, the NullPointerException comes first.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both root arguments are the same object: the first cast goes to the private rootView_
      // field, and the local rootView_ goes to the public rootView parameter.
      return new ActivityProgramOralBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, menuMore, next, rootView_, titleContent, titleDesc, viewPager);
    }
    // id still holds the last id tried, so the message names the lookup that failed, for example
    // com.evbedor.baby:id/title_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
