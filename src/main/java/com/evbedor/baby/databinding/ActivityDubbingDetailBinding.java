/*
 * Wraps the views of the activity_dubbing_detail layout so callers get each of its fifteen
 * required child views as a typed, non-null field instead of looking them up by ID. Both inflate
 * overloads build the view tree from the layout and hand its root to bind. bind resolves the
 * fifteen IDs in a fixed order, then either builds the binding through the private constructor or
 * throws. The object holds only final references, so it reflects the tree as it was at bind time.
 * getRoot returns the LinearLayout at the top of that tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodeing.kmedia.video.ControlGroupView;
import com.jcodeing.kmedia.video.PlayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.RoundProgressBar;
import com.evbedor.media.video.PortDubbingExamCtrlLayer;

public final class ActivityDubbingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout ctrlLayout;

  @NonNull
  public final AppCompatTextView errorDetail;

  @NonNull
  public final AppCompatTextView finishProgress;

  @NonNull
  public final ControlGroupView kCtrlGroup;

  @NonNull
  public final PortDubbingExamCtrlLayer kCtrlLayerPort;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final AppCompatImageView recordBtn;

  @NonNull
  public final TextView recordDesc;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final AnimationImageView recordPlay;

  @NonNull
  public final AnimationImageView recordPlayAnimation;

  @NonNull
  public final RoundProgressBar recordProgress;

  @NonNull
  public final BookViewPager viewPager;

  /**
   * Private, so a binding can only come from bind, which has already found every argument in the
   * tree; the constructor itself checks nothing.
   */
  private ActivityDubbingDetailBinding(@NonNull LinearLayout rootView, @NonNull View centerView,
      @NonNull RelativeLayout ctrlLayout, @NonNull AppCompatTextView errorDetail,
      @NonNull AppCompatTextView finishProgress, @NonNull ControlGroupView kCtrlGroup,
      @NonNull PortDubbingExamCtrlLayer kCtrlLayerPort, @NonNull PlayerView playerView,
      @NonNull RelativeLayout preview, @NonNull AppCompatImageView recordBtn,
      @NonNull TextView recordDesc, @NonNull RelativeLayout recordLayout,
      @NonNull AnimationImageView recordPlay, @NonNull AnimationImageView recordPlayAnimation,
      @NonNull RoundProgressBar recordProgress, @NonNull BookViewPager viewPager) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.ctrlLayout = ctrlLayout;
    this.errorDetail = errorDetail;
    this.finishProgress = finishProgress;
    this.kCtrlGroup = kCtrlGroup;
    this.kCtrlLayerPort = kCtrlLayerPort;
    this.playerView = playerView;
    this.preview = preview;
    this.recordBtn = recordBtn;
    this.recordDesc = recordDesc;
    this.recordLayout = recordLayout;
    this.recordPlay = recordPlay;
    this.recordPlayAnimation = recordPlayAnimation;
    this.recordProgress = recordProgress;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent. It still returns the layout's own root rather than the parent, which is what bind
    // needs. The view is attached by hand below, and only on request.
    View root = inflater.inflate(R.layout.activity_dubbing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view exception leaves the new root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children include all fifteen IDs. The root itself must be a
   * LinearLayout, or the cast at the end throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivityDubbingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the throw below,
    // with id still holding the ID that was being searched for.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Example: if centerView is found but ctrl_layout is not, the break here leaves id equal to
      // R.id.ctrl_layout and the remaining thirteen lookups never run.
      id = R.id.ctrl_layout;
      RelativeLayout ctrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctrlLayout == null) {
        break missingId;
      }

      id = R.id.error_detail;
      AppCompatTextView errorDetail = ViewBindings.findChildViewById(rootView, id);
      if (errorDetail == null) {
        break missingId;
      }

      id = R.id.finish_progress;
      AppCompatTextView finishProgress = ViewBindings.findChildViewById(rootView, id);
      if (finishProgress == null) {
        break missingId;
      }

      id = R.id.k_ctrl_group;
      ControlGroupView kCtrlGroup = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlGroup == null) {
        break missingId;
      }

      id = R.id.k_ctrl_layer_port;
      PortDubbingExamCtrlLayer kCtrlLayerPort = ViewBindings.findChildViewById(rootView, id);
      if (kCtrlLayerPort == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.record_btn;
      AppCompatImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_desc;
      TextView recordDesc = ViewBindings.findChildViewById(rootView, id);
      if (recordDesc == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_play;
      AnimationImageView recordPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordPlay == null) {
        break missingId;
      }

      id = R.id.record_play_animation;
      AnimationImageView recordPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayAnimation == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last check, so reaching the return means all fifteen lookups returned non-null
      // views.
      BookViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDubbingDetailBinding((LinearLayout) rootView, centerView, ctrlLayout,
          errorDetail, finishProgress, kCtrlGroup, kCtrlLayerPort, playerView, preview, recordBtn,
          recordDesc, recordLayout, recordPlay, recordPlayAnimation, recordProgress, viewPager);
    }
    // getResourceName turns the numeric ID into its package:id/name form, such as
    // ...:id/ctrl_layout in the case traced above, so the message names the layout entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
