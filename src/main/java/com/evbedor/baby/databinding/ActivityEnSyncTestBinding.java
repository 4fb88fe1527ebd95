/*
 * Holds typed references to the views of the activity_en_sync_test layout so callers can reach
 * them without looking each one up again. The two inflate methods build the view tree from that
 * layout and hand its root to bind. bind searches the tree for 21 required ids in a fixed order.
 * It then either builds the holder from all of them or throws, naming the first id it could not
 * find. Every field is final and set once in the private constructor, so an instance never changes
 * after bind returns it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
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
import com.evbedor.baby.widget.OneWayViewpager;
import com.evbedor.baby.widget.audio.AudioStateImageView;
import com.evbedor.baby.widget.slidinguppanel.ReadingSlidingUpPanelLayout;
import com.evbedor.lib.widget.KekeProgressBar;

public final class ActivityEnSyncTestBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it to RelativeLayout. The layout's top element
   * must therefore be a RelativeLayout, or bind fails with ClassCastException instead of
   * returning.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animRightBackground;

  @NonNull
  public final ImageView animRightIcon;

  @NonNull
  public final CheckedTextView ctvSwitch;

  @NonNull
  public final LinearLayout dragView;

  /**
   * This field and viewPager share the OneWayViewpager type but are looked up under separate ids,
   * inner_viewpager and viewPager, so each points at its own widget.
   */
  @NonNull
  public final OneWayViewpager innerViewpager;

  @NonNull
  public final AudioStateImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDatika;

  @NonNull
  public final LinearLayout llDrawHead;

  @NonNull
  public final LinearLayout llInnerQuestion;

  @NonNull
  public final KekeProgressBar progressView;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final ReadingSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TextView tvBaseQuestion;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvCorrectRate;

  @NonNull
  public final TextView tvInnerContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final OneWayViewpager viewPager;

  @NonNull
  public final WebView webQuestion;

  private ActivityEnSyncTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animRightBackground, @NonNull ImageView animRightIcon,
      @NonNull CheckedTextView ctvSwitch, @NonNull LinearLayout dragView,
      @NonNull OneWayViewpager innerViewpager, @NonNull AudioStateImageView ivAudio,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDatika,
      @NonNull LinearLayout llDrawHead, @NonNull LinearLayout llInnerQuestion,
      @NonNull KekeProgressBar progressView, @NonNull FrameLayout rlParent,
      @NonNull ReadingSlidingUpPanelLayout slidingLayout, @NonNull TextView tvBaseQuestion,
      @NonNull TextView tvBaseTitle, @NonNull TextView tvCorrectRate,
      @NonNull TextView tvInnerContent, @NonNull TextView tvNext, @NonNull TextView tvProgress,
      @NonNull OneWayViewpager viewPager, @NonNull WebView webQuestion) {
    this.rootView = rootView;
    this.animRightBackground = animRightBackground;
    this.animRightIcon = animRightIcon;
    this.ctvSwitch = ctvSwitch;
    this.dragView = dragView;
    this.innerViewpager = innerViewpager;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDatika = ivDatika;
    this.llDrawHead = llDrawHead;
    this.llInnerQuestion = llInnerQuestion;
    this.progressView = progressView;
    this.rlParent = rlParent;
    this.slidingLayout = slidingLayout;
    this.tvBaseQuestion = tvBaseQuestion;
    this.tvBaseTitle = tvBaseTitle;
    this.tvCorrectRate = tvCorrectRate;
    this.tvInnerContent = tvInnerContent;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.viewPager = viewPager;
    this.webQuestion = webQuestion;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnSyncTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root element's layout attributes; callers that need them should use the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnSyncTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below. Passing parent
    // still lets the inflater build layout params suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_en_sync_test, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing view throws only after the root has already
    // been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnSyncTestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // Each step sets id before searching, so the break leaves id holding the id that failed.
    // Example: if ctv_switch is absent, both anim lookups succeed, id becomes R.id.ctv_switch, the
    // check breaks out, and the exception below names that id.
    missingId: {
      id = R.id.anim_right_background;
      // Yields null when no descendant carries the id. A view of an unexpected class under that id
      // is not treated as missing; the assignment fails with ClassCastException instead.
      ImageView animRightBackground = ViewBindings.findChildViewById(rootView, id);
      if (animRightBackground == null) {
        break missingId;
      }

      id = R.id.anim_right_icon;
      ImageView animRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (animRightIcon == null) {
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

      id = R.id.inner_viewpager;
      OneWayViewpager innerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (innerViewpager == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      AudioStateImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_datika;
      AppCompatImageView ivDatika = ViewBindings.findChildViewById(rootView, id);
      if (ivDatika == null) {
        break missingId;
      }

      id = R.id.ll_draw_head;
      LinearLayout llDrawHead = ViewBindings.findChildViewById(rootView, id);
      if (llDrawHead == null) {
        break missingId;
      }

      id = R.id.ll_inner_question;
      LinearLayout llInnerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llInnerQuestion == null) {
        break missingId;
      }

      id = R.id.progress_view;
      KekeProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      ReadingSlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_base_question;
      TextView tvBaseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseQuestion == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_inner_content;
      TextView tvInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.viewPager;
      OneWayViewpager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_question;
      WebView webQuestion = ViewBindings.findChildViewById(rootView, id);
      if (webQuestion == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the root cast is the last step that can still
      // throw.
      return new ActivityEnSyncTestBinding((RelativeLayout) rootView, animRightBackground,
          animRightIcon, ctvSwitch, dragView, innerViewpager, ivAudio, ivBack, ivDatika, llDrawHead,
          llInnerQuestion, progressView, rlParent, slidingLayout, tvBaseQuestion, tvBaseTitle,
          tvCorrectRate, tvInnerContent, tvNext, tvProgress, viewPager, webQuestion);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with text like
    // com.evbedor.baby:id/web_question rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers do not have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
