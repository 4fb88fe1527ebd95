/*
 * Binds the activity_p_book layout, whose root is a FrameLayout, to twelve typed views. These
 * include a BookViewPager, a DragTextView and a PBookPlayCompletionView2. inflate(inflater)
 * delegates to the three-argument inflate, which inflates detached, optionally attaches the root
 * to parent, and calls bind. bind looks up the twelve ids in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names it. Only a complete set of lookups
 * reaches the private constructor.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.book.BookViewPager;
import com.evbedor.baby.ui.picturebook.PBookPlayCompletionView2;
import com.evbedor.baby.widget.DragTextView;

public final class ActivityPBookBinding implements ViewBinding {
  /**
   * This is the FrameLayout returned by getRoot. rlPBookRoot is a separate RelativeLayout found
   * among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLianDu;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSpeech;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final BookViewPager pageViewpager;

  @NonNull
  public final RelativeLayout rlPBookRoot;

  @NonNull
  public final DragTextView tvChinese;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final PBookPlayCompletionView2 viewPBookPlayCompletion;

  /**
   * Private and called only from bind, with the twelve views in the order they are looked up.
   */
  private ActivityPBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLianDu, @NonNull ImageView ivLoading, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull AppCompatImageView ivSpeech,
      @NonNull ImageView ivTranslate, @NonNull BookViewPager pageViewpager,
      @NonNull RelativeLayout rlPBookRoot, @NonNull DragTextView tvChinese, @NonNull TextView tvPage,
      @NonNull PBookPlayCompletionView2 viewPBookPlayCompletion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLianDu = ivLianDu;
    this.ivLoading = ivLoading;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivSpeech = ivSpeech;
    this.ivTranslate = ivTranslate;
    this.pageViewpager = pageViewpager;
    this.rlPBookRoot = rlPBookRoot;
    this.tvChinese = tvChinese;
    this.tvPage = tvPage;
    this.viewPBookPlayCompletion = viewPBookPlayCompletion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of parent. parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_p_book, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks to the throw after this block, and id keeps the id that failed.
    // For example, if iv_back resolves and iv_lian_du does not, the message names iv_lian_du.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_lian_du;
      ImageView ivLianDu = ViewBindings.findChildViewById(rootView, id);
      if (ivLianDu == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_speech;
      AppCompatImageView ivSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeech == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.page_viewpager;
      // The view under page_viewpager must be assignable to BookViewPager, or the assignment
      // throws ClassCastException.
      BookViewPager pageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (pageViewpager == null) {
        break missingId;
      }

      id = R.id.rl_p_book_root;
      RelativeLayout rlPBookRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlPBookRoot == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      // The tv_chinese view must likewise be assignable to DragTextView.
      DragTextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      id = R.id.view_p_book_play_completion;
      // This is the last required lookup; only when it succeeds is the return below reached.
      PBookPlayCompletionView2 viewPBookPlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (viewPBookPlayCompletion == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout.
      return new ActivityPBookBinding((FrameLayout) rootView, ivBack, ivLianDu, ivLoading, ivPlay,
          ivShare, ivSpeech, ivTranslate, pageViewpager, rlPBookRoot, tvChinese, tvPage,
          viewPBookPlayCompletion);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
