/*
 * Gives typed, final references to the views of the activity_yuwen_strokes_detail layout that this
 * class names, including a ChineseCharacterView, an AnimationImageView and a nested
 * TopStatusBarBinding. inflate inflates the layout, optionally adds it to a parent, and hands the
 * root to bind. bind checks each required id in order, builds the status-bar binding from its
 * included view, and constructs the instance only when every view was found. Otherwise it throws
 * an exception that names the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.stroke.ChineseCharacterView;
import com.evbedor.lib.widget.AnimationImageView;

/**
 * Can only be created through bind, because the constructor is private. Its fields are final, so
 * the binding stays tied to the view tree it was built from.
 */
public final class ActivityYuwenStrokesDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. No public field points at it, so
   * callers reach it only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ChineseCharacterView, so bind's generic lookup casts to that class. A view of
   * another class under cn_stroke_view would throw ClassCastException at that assignment in bind.
   */
  @NonNull
  public final ChineseCharacterView cnStrokeView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AnimationImageView ivPlay1;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rcvStrokesOrder;

  @NonNull
  public final RecyclerView rcvStrokesWords;

  @NonNull
  public final ImageView reStrokePlay;

  @NonNull
  public final RelativeLayout rlCharacterView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUnity;

  /**
   * A nested binding, built by passing the view found under top_status_bar to
   * TopStatusBarBinding.bind, rather than a plain view.
   */
  @NonNull
  public final TopStatusBarBinding topStatusBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvPinyin;

  @NonNull
  public final TextView tvStrokeName;

  @NonNull
  public final TextView tvTextStrokeNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvVoicePause;

  /**
   * Only assigns the references. bind has already rejected every null, which is why all parameters
   * are non-null.
   */
  private ActivityYuwenStrokesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ChineseCharacterView cnStrokeView, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull AnimationImageView ivPlay1, @NonNull AppCompatImageView ivSearch,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rcvStrokesOrder,
      @NonNull RecyclerView rcvStrokesWords, @NonNull ImageView reStrokePlay,
      @NonNull RelativeLayout rlCharacterView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUnity, @NonNull TopStatusBarBinding topStatusBar,
      @NonNull TextView tvCancel, @NonNull TextView tvDivide, @NonNull TextView tvPinyin,
      @NonNull TextView tvStrokeName, @NonNull TextView tvTextStrokeNum, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitName, @NonNull TextView tvVoicePause) {
    this.rootView = rootView;
    this.cnStrokeView = cnStrokeView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPlay1 = ivPlay1;
    this.ivSearch = ivSearch;
    this.nsv = nsv;
    this.rcvStrokesOrder = rcvStrokesOrder;
    this.rcvStrokesWords = rcvStrokesWords;
    this.reStrokePlay = reStrokePlay;
    this.rlCharacterView = rlCharacterView;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.rlUnity = rlUnity;
    this.topStatusBar = topStatusBar;
    this.tvCancel = tvCancel;
    this.tvDivide = tvDivide;
    this.tvPinyin = tvPinyin;
    this.tvStrokeName = tvStrokeName;
    this.tvTextStrokeNum = tvTextStrokeNum;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
    this.tvVoicePause = tvVoicePause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYuwenStrokesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYuwenStrokesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // instead of the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_yuwen_strokes_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYuwenStrokesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Example: if every view from cn_stroke_view through tv_title exists but tv_unit_name does
    // not, the break leaves id as R.id.tv_unit_name, and that name appears in the exception.
    missingId: {
      id = R.id.cn_stroke_view;
      // findChildViewById searches only below rootView, never rootView itself. The first null ends
      // all further lookups.
      ChineseCharacterView cnStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (cnStrokeView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_play1;
      AnimationImageView ivPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay1 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rcv_strokes_order;
      RecyclerView rcvStrokesOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcvStrokesOrder == null) {
        break missingId;
      }

      id = R.id.rcv_strokes_words;
      RecyclerView rcvStrokesWords = ViewBindings.findChildViewById(rootView, id);
      if (rcvStrokesWords == null) {
        break missingId;
      }

      id = R.id.re_stroke_play;
      ImageView reStrokePlay = ViewBindings.findChildViewById(rootView, id);
      if (reStrokePlay == null) {
        break missingId;
      }

      id = R.id.rl_character_view;
      RelativeLayout rlCharacterView = ViewBindings.findChildViewById(rootView, id);
      if (rlCharacterView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_unity;
      RelativeLayout rlUnity = ViewBindings.findChildViewById(rootView, id);
      if (rlUnity == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }
      // Runs only once the included view exists. The resulting binding, not the raw view, is what
      // the constructor receives.
      TopStatusBarBinding binding_topStatusBar = TopStatusBarBinding.bind(topStatusBar);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_stroke_name;
      TextView tvStrokeName = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeName == null) {
        break missingId;
      }

      id = R.id.tv_text_stroke_num;
      TextView tvTextStrokeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStrokeNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_voice_pause;
      TextView tvVoicePause = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePause == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ActivityYuwenStrokesDetailBinding((RelativeLayout) rootView, cnStrokeView,
          etSearch, ivBack, ivDelete, ivPlay1, ivSearch, nsv, rcvStrokesOrder, rcvStrokesWords,
          reStrokePlay, rlCharacterView, rlSearch, rlTitle, rlTop, rlUnity, binding_topStatusBar,
          tvCancel, tvDivide, tvPinyin, tvStrokeName, tvTextStrokeNum, tvTitle, tvUnitName,
          tvVoicePause);
    }
    // Converts the id left by the break into its resource name, so the error message points to the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
