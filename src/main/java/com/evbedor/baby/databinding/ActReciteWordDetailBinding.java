/*
 * Binds the twenty views of the act_recite_word_detail layout to typed fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up every id in a fixed order,
 * from cardView to viewPager2, and throws a NullPointerException naming the first id it cannot
 * find. Only when all twenty resolve does bind call the private constructor, so each public field
 * of a returned instance is non-null. The root is kept private and exposed through getRoot.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.baby.widget.DrawableBackgroundText;
import com.evbedor.lib.widget.Pager2SlidingTabStrip;

public final class ActReciteWordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * indicator1 and indicator2 share the type Pager2SlidingTabStrip, so only their ids keep them
   * apart in bind.
   */
  @NonNull
  public final Pager2SlidingTabStrip indicator1;

  @NonNull
  public final Pager2SlidingTabStrip indicator2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeart;

  /**
   * Both voice image fields use the AnimationImageView type, while tvVoiceEn and tvVoiceUs are
   * plain TextViews. The types requested in bind must match each view's class in the layout.
   */
  @NonNull
  public final AnimationImageView ivVoiceEn;

  @NonNull
  public final AnimationImageView ivVoiceUs;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMeaning;

  /**
   * tvNext, tvTag1 and tvTag2 are DrawableBackgroundText rather than plain TextView, so changing
   * those views' classes in the layout breaks the typed lookups in bind.
   */
  @NonNull
  public final DrawableBackgroundText tvNext;

  @NonNull
  public final TextView tvRememberHelp;

  @NonNull
  public final DrawableBackgroundText tvTag1;

  @NonNull
  public final DrawableBackgroundText tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransform;

  @NonNull
  public final TextView tvVoiceEn;

  @NonNull
  public final TextView tvVoiceUs;

  @NonNull
  public final TextView tvWord;

  /**
   * viewPager1 and viewPager2 have the same ViewPager2 type and are told apart only by id.
   */
  @NonNull
  public final ViewPager2 viewPager1;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The constructor only stores references. Its parameter order is the order in which bind passes
   * arguments, and because many parameters share a type, the compiler cannot catch two of them
   * being swapped.
   */
  private ActReciteWordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull Pager2SlidingTabStrip indicator1,
      @NonNull Pager2SlidingTabStrip indicator2, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeart, @NonNull AnimationImageView ivVoiceEn,
      @NonNull AnimationImageView ivVoiceUs, @NonNull TextView tvFrequency,
      @NonNull TextView tvMeaning, @NonNull DrawableBackgroundText tvNext,
      @NonNull TextView tvRememberHelp, @NonNull DrawableBackgroundText tvTag1,
      @NonNull DrawableBackgroundText tvTag2, @NonNull TextView tvTitle,
      @NonNull TextView tvTransform, @NonNull TextView tvVoiceEn, @NonNull TextView tvVoiceUs,
      @NonNull TextView tvWord, @NonNull ViewPager2 viewPager1, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.ivBack = ivBack;
    this.ivHeart = ivHeart;
    this.ivVoiceEn = ivVoiceEn;
    this.ivVoiceUs = ivVoiceUs;
    this.tvFrequency = tvFrequency;
    this.tvMeaning = tvMeaning;
    this.tvNext = tvNext;
    this.tvRememberHelp = tvRememberHelp;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvTransform = tvTransform;
    this.tvVoiceEn = tvVoiceEn;
    this.tvVoiceUs = tvVoiceUs;
    this.tvWord = tvWord;
    this.viewPager1 = viewPager1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReciteWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params for the root. The addView
    // below performs any attach.
    View root = inflater.inflate(R.layout.act_recite_word_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActReciteWordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if the layout lacked tvTransform, the first fourteen lookups succeed and the
    // fifteenth breaks with id equal to R.id.tvTransform. The five lookups after it never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.indicator1;
      Pager2SlidingTabStrip indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      Pager2SlidingTabStrip indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivVoiceEn;
      AnimationImageView ivVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceEn == null) {
        break missingId;
      }

      id = R.id.ivVoiceUs;
      AnimationImageView ivVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceUs == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvMeaning;
      TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaning == null) {
        break missingId;
      }

      id = R.id.tvNext;
      DrawableBackgroundText tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvRememberHelp;
      TextView tvRememberHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberHelp == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      DrawableBackgroundText tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      DrawableBackgroundText tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransform;
      TextView tvTransform = ViewBindings.findChildViewById(rootView, id);
      if (tvTransform == null) {
        break missingId;
      }

      id = R.id.tvVoiceEn;
      TextView tvVoiceEn = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEn == null) {
        break missingId;
      }

      id = R.id.tvVoiceUs;
      TextView tvVoiceUs = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceUs == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.viewPager1;
      ViewPager2 viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires a ConstraintLayout root.
      // The argument list must follow the constructor's parameter order, because swapping two
      // TextView arguments, such as tvVoiceEn and tvVoiceUs, would still compile.
      return new ActReciteWordDetailBinding((ConstraintLayout) rootView, cardView, indicator1,
          indicator2, ivBack, ivHeart, ivVoiceEn, ivVoiceUs, tvFrequency, tvMeaning, tvNext,
          tvRememberHelp, tvTag1, tvTag2, tvTitle, tvTransform, tvVoiceEn, tvVoiceUs, tvWord,
          viewPager1, viewPager2);
    }
    // getResourceName maps the failing id to its package:id/name form, so the earlier example
    // reports a message ending in id/tvTransform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
