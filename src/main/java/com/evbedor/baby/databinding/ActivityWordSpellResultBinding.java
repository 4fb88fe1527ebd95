/*
 * Wraps the activity_word_spell_result layout, rooted in a LinearLayout, in sixteen typed child
 * views, among them a RecyclerView and a RoundedImageView. The two inflate overloads build the
 * tree and pass its root to bind. bind resolves the children one by one and either builds the
 * binding through the private constructor or throws naming the first absent ID. Every field is
 * final and set once, so after inflation the references stay fixed while the views themselves can
 * still be changed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityWordSpellResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWord;

  @NonNull
  public final TextView correctRate;

  @NonNull
  public final TextView errorNum;

  /**
   * Typed as the library's RoundedImageView; if the XML uses another class for this ID, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView leftInfo;

  @NonNull
  public final LinearLayout llError;

  /**
   * Despite its prefix this is a RelativeLayout, so the layout must use that class for ll_right or
   * the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout llRight;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final AppCompatImageView pic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView restartLevel;

  @NonNull
  public final TextView rightInfo;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the same order in which bind looks the views up and passes them; many share
   * the TextView type, so reordering one list without the other still compiles but silently swaps
   * views.
   */
  private ActivityWordSpellResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addWord, @NonNull TextView correctRate, @NonNull TextView errorNum,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView leftInfo,
      @NonNull LinearLayout llError, @NonNull RelativeLayout llRight, @NonNull TextView nextLevel,
      @NonNull AppCompatImageView pic, @NonNull RecyclerView recyclerView,
      @NonNull TextView restartLevel, @NonNull TextView rightInfo,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvCongratulations,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.correctRate = correctRate;
    this.errorNum = errorNum;
    this.ivAvatar = ivAvatar;
    this.leftInfo = leftInfo;
    this.llError = llError;
    this.llRight = llRight;
    this.nextLevel = nextLevel;
    this.pic = pic;
    this.recyclerView = recyclerView;
    this.restartLevel = restartLevel;
    this.rightInfo = rightInfo;
    this.titleGoback = titleGoback;
    this.tvCongratulations = tvCongratulations;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordSpellResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordSpellResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is handled separately so the returned view is
    // always this layout's root.
    View root = inflater.inflate(R.layout.activity_word_spell_result, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException, so a true flag needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordSpellResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in a fixed order and stop at the first absence, so when several views are
    // missing only the earliest is reported; with both pic and tvTime absent, the error names pic.
    missingId: {
      id = R.id.add_word;
      TextView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.correct_rate;
      TextView correctRate = ViewBindings.findChildViewById(rootView, id);
      if (correctRate == null) {
        break missingId;
      }

      id = R.id.error_num;
      TextView errorNum = ViewBindings.findChildViewById(rootView, id);
      if (errorNum == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.left_info;
      TextView leftInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftInfo == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_right;
      RelativeLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.next_level;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restart_level;
      TextView restartLevel = ViewBindings.findChildViewById(rootView, id);
      if (restartLevel == null) {
        break missingId;
      }

      id = R.id.right_info;
      TextView rightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightInfo == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast is checked at runtime, so a root of another type fails here even
      // though all children were found.
      return new ActivityWordSpellResultBinding((LinearLayout) rootView, addWord, correctRate,
          errorNum, ivAvatar, leftInfo, llError, llRight, nextLevel, pic, recyclerView, restartLevel,
          rightInfo, titleGoback, tvCongratulations, tvName, tvTime);
    }
    // Reached only through a break, so id is the ID of the missing view and becomes its resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
