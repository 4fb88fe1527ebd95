/*
 * Binds the activity_oral_level2_train layout, whose root is a RelativeLayout, to one typed field
 * per required child view. Inflation goes through inflate into bind, which checks each id in turn.
 * It either throws, naming the first absent view, or returns a holder whose fields are all
 * non-null. The holder keeps no other state and does nothing beyond these lookups.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;

public final class ActivityOralLevel2TrainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout, and is not looked
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView exit;

  @NonNull
  public final AppCompatImageView leftBtn;

  @NonNull
  public final ImageView oralContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView replay;

  @NonNull
  public final RelativeLayout translucentLayout;

  @NonNull
  public final BookViewPager vpPager2;

  /**
   * Only bind calls this, after all ten lookups succeeded.
   */
  private ActivityOralLevel2TrainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull LinearLayout buttonLayout, @NonNull TextView exit,
      @NonNull AppCompatImageView leftBtn, @NonNull ImageView oralContinue,
      @NonNull ProgressBar progressBar, @NonNull TextView replay,
      @NonNull RelativeLayout translucentLayout, @NonNull BookViewPager vpPager2) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.buttonLayout = buttonLayout;
    this.exit = exit;
    this.leftBtn = leftBtn;
    this.oralContinue = oralContinue;
    this.progressBar = progressBar;
    this.replay = replay;
    this.translucentLayout = translucentLayout;
    this.vpPager2 = vpPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralLevel2TrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralLevel2TrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent. Attaching,
    // when requested, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_oral_level2_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralLevel2TrainBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the throw below can name whichever view was
    // missing.
    int id;
    // Each failed lookup breaks out of this block; code after it runs only on a miss, because
    // success returns inside.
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

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.left_btn;
      AppCompatImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.oral_continue;
      ImageView oralContinue = ViewBindings.findChildViewById(rootView, id);
      if (oralContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.translucent_layout;
      RelativeLayout translucentLayout = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayout == null) {
        break missingId;
      }

      id = R.id.vp_pager2;
      // BookViewPager comes from this app's own package, so the layout must declare that class or
      // a subclass at vp_pager2 for the generic cast to succeed.
      BookViewPager vpPager2 = ViewBindings.findChildViewById(rootView, id);
      if (vpPager2 == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ActivityOralLevel2TrainBinding((RelativeLayout) rootView, animRightBackground,
          animRightIcon, buttonLayout, exit, leftBtn, oralContinue, progressBar, replay,
          translucentLayout, vpPager2);
    }
    // Converts the failing id into its resource name; for example, if only oral_continue is
    // absent, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
