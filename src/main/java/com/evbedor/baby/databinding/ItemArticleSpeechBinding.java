/*
 * Binds the item_article_speech layout, a LinearLayout root holding twenty-three required views,
 * into one object whose public fields give typed access to each view. The two inflate overloads
 * create the view tree from the layout resource and pass its root to bind. bind can also be called
 * directly on a view that was inflated elsewhere. bind looks up every view by resource ID and
 * either returns a fully populated binding or throws, so callers never get a binding with a
 * missing field. Instances share no state; each binding only holds references into one view tree.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.evbedor.lib.widget.SineWave;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and instances come only from bind.
 */
public final class ItemArticleSpeechBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomPosition;

  @NonNull
  public final View content;

  @NonNull
  public final RelativeLayout controller;

  @NonNull
  public final AppCompatImageView goJiuyin;

  @NonNull
  public final AnimationImageView ivPlay;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView position;

  @NonNull
  public final AppCompatImageView record;

  @NonNull
  public final ConstraintLayout repeatContainer;

  @NonNull
  public final RoundedImageView repeatHead;

  @NonNull
  public final ImageView repeatInitIcon;

  @NonNull
  public final AnimationImageView repeatPlayAnimal;

  @NonNull
  public final AppCompatTextView repeatScore;

  @NonNull
  public final AppCompatTextView repeatScore2;

  @NonNull
  public final RelativeLayout sineLayout;

  @NonNull
  public final SineWave sineWave;

  @NonNull
  public final TextView tbStop;

  @NonNull
  public final TextView textCn;

  @NonNull
  public final ExtractWordTextView textEn;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvEnBubble;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * Private, so bind is the only path that creates a binding, and bind alone ensures no argument
   * is null; the constructor stores the references without checking them.
   */
  private ItemArticleSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomPosition, @NonNull View content,
      @NonNull RelativeLayout controller, @NonNull AppCompatImageView goJiuyin,
      @NonNull AnimationImageView ivPlay, @NonNull RoundedImageView mask,
      @NonNull TextView position, @NonNull AppCompatImageView record,
      @NonNull ConstraintLayout repeatContainer, @NonNull RoundedImageView repeatHead,
      @NonNull ImageView repeatInitIcon, @NonNull AnimationImageView repeatPlayAnimal,
      @NonNull AppCompatTextView repeatScore, @NonNull AppCompatTextView repeatScore2,
      @NonNull RelativeLayout sineLayout, @NonNull SineWave sineWave, @NonNull TextView tbStop,
      @NonNull TextView textCn, @NonNull ExtractWordTextView textEn, @NonNull TextView total,
      @NonNull TextView tvEnBubble, @NonNull TextView tvRole,
      @NonNull AppCompatImageView vipIcon) {
    this.rootView = rootView;
    this.bottomPosition = bottomPosition;
    this.content = content;
    this.controller = controller;
    this.goJiuyin = goJiuyin;
    this.ivPlay = ivPlay;
    this.mask = mask;
    this.position = position;
    this.record = record;
    this.repeatContainer = repeatContainer;
    this.repeatHead = repeatHead;
    this.repeatInitIcon = repeatInitIcon;
    this.repeatPlayAnimal = repeatPlayAnimal;
    this.repeatScore = repeatScore;
    this.repeatScore2 = repeatScore2;
    this.sineLayout = sineLayout;
    this.sineWave = sineWave;
    this.tbStop = tbStop;
    this.textCn = textCn;
    this.textEn = textEn;
    this.total = total;
    this.tvEnBubble = tvEnBubble;
    this.tvRole = tvRole;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so this is the view to place in the UI.
    return rootView;
  }

  @NonNull
  public static ItemArticleSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build the root's layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; attaching is done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.item_article_speech, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSpeechBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by ID.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; for
      // example, if bottom_position is found but content is not, id equals R.id.content when the
      // block exits.
      id = R.id.bottom_position;
      // The result type is inferred from the assignment, so a view with this ID but an
      // incompatible class fails with ClassCastException rather than with the missing-view error.
      LinearLayout bottomPosition = ViewBindings.findChildViewById(rootView, id);
      if (bottomPosition == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.controller;
      RelativeLayout controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }

      id = R.id.go_jiuyin;
      AppCompatImageView goJiuyin = ViewBindings.findChildViewById(rootView, id);
      if (goJiuyin == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AnimationImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.record;
      AppCompatImageView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.repeat_container;
      ConstraintLayout repeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatContainer == null) {
        break missingId;
      }

      id = R.id.repeat_head;
      RoundedImageView repeatHead = ViewBindings.findChildViewById(rootView, id);
      if (repeatHead == null) {
        break missingId;
      }

      id = R.id.repeat_init_icon;
      ImageView repeatInitIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatInitIcon == null) {
        break missingId;
      }

      id = R.id.repeat_play_animal;
      AnimationImageView repeatPlayAnimal = ViewBindings.findChildViewById(rootView, id);
      if (repeatPlayAnimal == null) {
        break missingId;
      }

      id = R.id.repeat_score;
      AppCompatTextView repeatScore = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore == null) {
        break missingId;
      }

      id = R.id.repeat_score2;
      AppCompatTextView repeatScore2 = ViewBindings.findChildViewById(rootView, id);
      if (repeatScore2 == null) {
        break missingId;
      }

      id = R.id.sine_layout;
      RelativeLayout sineLayout = ViewBindings.findChildViewById(rootView, id);
      if (sineLayout == null) {
        break missingId;
      }

      id = R.id.sine_wave;
      SineWave sineWave = ViewBindings.findChildViewById(rootView, id);
      if (sineWave == null) {
        break missingId;
      }

      id = R.id.tb_stop;
      TextView tbStop = ViewBindings.findChildViewById(rootView, id);
      if (tbStop == null) {
        break missingId;
      }

      id = R.id.text_cn;
      TextView textCn = ViewBindings.findChildViewById(rootView, id);
      if (textCn == null) {
        break missingId;
      }

      id = R.id.text_en;
      ExtractWordTextView textEn = ViewBindings.findChildViewById(rootView, id);
      if (textEn == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvEnBubble;
      TextView tvEnBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvEnBubble == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      AppCompatImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast requires the root itself to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemArticleSpeechBinding((LinearLayout) rootView, bottomPosition, content,
          controller, goJiuyin, ivPlay, mask, position, record, repeatContainer, repeatHead,
          repeatInitIcon, repeatPlayAnimal, repeatScore, repeatScore2, sineLayout, sineWave, tbStop,
          textCn, textEn, total, tvEnBubble, tvRole, vipIcon);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
