/*
 * Binds the sync-test detail layout to typed fields. `inflate` builds
 * `R.layout.activity_sync_test_detail` and calls `bind`, which looks up thirteen child views by
 * id, casts the root to LinearLayout, and passes everything to the private constructor. Two fields
 * refer to the root: the private `rootView_`, returned by `getRoot`, and the public `rootView`,
 * which `bind` fills with the same cast root rather than by a lookup. Only a fully found set of
 * views produces a binding; the first missing id throws a NullPointerException naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivitySyncTestDetailBinding implements ViewBinding {
  /**
   * Backs `getRoot`. The trailing underscore keeps it apart from the public `rootView` field, and
   * `bind` gives both fields the same object.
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
  public final Chronometer chronometer;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final TextView nextSentence;

  @NonNull
  public final TextView rightBtn;

  /**
   * Public alias of the root. `bind` never searches for it by id; it is the view passed to `bind`,
   * so it is the same object `getRoot` returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleType;

  @NonNull
  public final RelativeLayout topTitle;

  /**
   * Class from the book UI package. The view under `R.id.viewPager` must be a BookViewPager or a
   * subclass, or the assignment in `bind` throws ClassCastException.
   */
  @NonNull
  public final BookViewPager viewPager;

  /**
   * Argument order must match the call in `bind`: the first LinearLayout goes to `rootView_` and
   * the eleventh argument to the public `rootView`. `bind` supplies the same view for both.
   */
  private ActivitySyncTestDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull Chronometer chronometer,
      @NonNull TextView leftBtn, @NonNull LinearLayout llBottom,
      @NonNull AppCompatImageView menuMore, @NonNull TextView nextSentence,
      @NonNull TextView rightBtn, @NonNull LinearLayout rootView, @NonNull TextView titleContent,
      @NonNull TextView titleType, @NonNull RelativeLayout topTitle,
      @NonNull BookViewPager viewPager) {
    this.rootView_ = rootView_;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.chronometer = chronometer;
    this.leftBtn = leftBtn;
    this.llBottom = llBottom;
    this.menuMore = menuMore;
    this.nextSentence = nextSentence;
    this.rightBtn = rightBtn;
    this.rootView = rootView;
    this.titleContent = titleContent;
    this.titleType = titleType;
    this.topTitle = topTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the private field, which holds the same view as the public `rootView`.
    return rootView_;
  }

  @NonNull
  public static ActivitySyncTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching, if
    // requested, is done manually afterwards.
    View root = inflater.inflate(R.layout.activity_sync_test_detail, parent, false);
    // With `attachToParent` true, a null parent throws from `addView` before any binding is
    // attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncTestDetailBinding bind(@NonNull View rootView) {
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

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_sentence;
      TextView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // Any missing ids among the earlier lookups are reported first. A root that is not a
      // LinearLayout throws ClassCastException here, before `title_content` and the later ids are
      // checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.top_title;
      RelativeLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // `(LinearLayout) rootView` and `rootView_` are the same object, so both root fields of the
      // binding point to one view.
      return new ActivitySyncTestDetailBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, chronometer, leftBtn, llBottom, menuMore, nextSentence, rightBtn,
          rootView_, titleContent, titleType, topTitle, viewPager);
    }
    // Resolves the numeric id left by the failed lookup into its resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
