/*
 * Gives typed access to the fifteen child views of the activity_cn_sync_detail layout, among them
 * a BookViewPager, a ReadingSlidingUpPanelLayout with its drag area, a content list and header
 * controls. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each ID in order of resource name and builds the holder
 * only when all fifteen are present; otherwise it throws with the name of the first absent one.
 * The holder only stores references and keeps no other state.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;

public final class ActivityCnSyncDetailBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; it is the same object bind received, only cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final TextView examPosition;

  @NonNull
  public final LinearLayout llDrawHead;

  @NonNull
  public final AppCompatImageView menuMore;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final RelativeLayout rlDragContent;

  /**
   * Found by searching below the root, so the sliding panel sits inside the LinearLayout rather
   * than being the root itself.
   */
  @NonNull
  public final ReadingSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private ActivityCnSyncDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull AppCompatImageView backBtn, @NonNull RecyclerView contentRecycler,
      @NonNull CheckedTextView ctvSwitch, @NonNull LinearLayout dragView,
      @NonNull TextView examPosition, @NonNull LinearLayout llDrawHead,
      @NonNull AppCompatImageView menuMore, @NonNull AppCompatTextView nextBtn,
      @NonNull RelativeLayout rlDragContent, @NonNull ReadingSlidingUpPanelLayout slidingLayout,
      @NonNull TextView titleContent, @NonNull LinearLayout topLayout,
      @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.backBtn = backBtn;
    this.contentRecycler = contentRecycler;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.examPosition = examPosition;
    this.llDrawHead = llDrawHead;
    this.menuMore = menuMore;
    this.nextBtn = nextBtn;
    this.rlDragContent = rlDragContent;
    this.slidingLayout = slidingLayout;
    this.titleContent = titleContent;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCnSyncDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way is not in any hierarchy; the caller must add getRoot() to a window
    // or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCnSyncDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root even when a parent is given; parent is
    // still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_cn_sync_detail, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCnSyncDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // construction.
    missingId: {
      id = R.id.anim_right_background;
      // findChildViewById searches only below rootView and never matches rootView itself, so an ID
      // placed on the root element would not be found here.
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

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.ctv_switch;
      CheckedTextView ctvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ctvSwitch == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.exam_position;
      TextView examPosition = ViewBindings.findChildViewById(rootView, id);
      if (examPosition == null) {
        break missingId;
      }

      id = R.id.ll_draw_head;
      LinearLayout llDrawHead = ViewBindings.findChildViewById(rootView, id);
      if (llDrawHead == null) {
        break missingId;
      }

      id = R.id.menu_more;
      AppCompatImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rl_drag_content;
      RelativeLayout rlDragContent = ViewBindings.findChildViewById(rootView, id);
      if (rlDragContent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      // The result is assigned to the custom panel type; if the view under that ID is some other
      // class, this line throws ClassCastException rather than reporting a missing view.
      ReadingSlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; a different root fails
      // here even after all fifteen lookups succeed.
      return new ActivityCnSyncDetailBinding((LinearLayout) rootView, animRightBackground,
          animRightIcon, backBtn, contentRecycler, ctvSwitch, dragView, examPosition, llDrawHead,
          menuMore, nextBtn, rlDragContent, slidingLayout, titleContent, topLayout, viewPager);
    }
    // For example, a layout lacking only next_btn passes nine lookups, breaks on the tenth with id
    // equal to R.id.next_btn, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
