/*
 * Binds the fragment_word_dictation layout, a RelativeLayout root with eight required children: an
 * AppCompatImageView, an AnimationImageView, two LinearLayouts and four TextViews. The two inflate
 * overloads build the tree from the layout resource and hand it to bind, which is also the entry
 * point for a tree inflated elsewhere. bind checks the children one by one in a fixed order and
 * either builds the binding or throws on the first missing id, so a returned binding has all eight
 * views set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class FragmentWordDictationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each view field is final and public; it is set once in the constructor and points at a view
   * inside the root's tree.
   */
  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AnimationImageView ivPlaying;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutExplain;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  private FragmentWordDictationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBottomBg, @NonNull AnimationImageView ivPlaying,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutExplain,
      @NonNull TextView tvChinese, @NonNull TextView tvEnglish, @NonNull TextView tvNext,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivBottomBg = ivBottomBg;
    this.ivPlaying = ivPlaying;
    this.layoutBottom = layoutBottom;
    this.layoutExplain = layoutExplain;
    this.tvChinese = tvChinese;
    this.tvEnglish = tvEnglish;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither sized by nor added to a parent.
   */
  @NonNull
  public static FragmentWordDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_dictation, parent, false);
    // The root is added with addView only after inflating with attachToRoot false; parent must be
    // non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordDictationBinding bind(@NonNull View rootView) {
    // id is written before every lookup so the code after the labeled block can name the missing
    // view. For instance, if everything up to layout_explain is found but tv_chinese is not, the
    // message ends with the resource name of R.id.tv_chinese.
    int id;
    missingId: {
      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AnimationImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      LinearLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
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

      // Reached only after all eight lookups returned non-null; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentWordDictationBinding((RelativeLayout) rootView, ivBottomBg, ivPlaying,
          layoutBottom, layoutExplain, tvChinese, tvEnglish, tvNext, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
