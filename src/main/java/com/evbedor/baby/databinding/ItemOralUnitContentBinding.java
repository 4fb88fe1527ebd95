/*
 * Wraps the item_oral_unit_content layout in typed fields, with a LinearLayout root and fourteen
 * required children. inflate creates the view tree and always hands it to bind. bind checks the
 * ids in a fixed order, from button to word, and throws naming the first one absent. Only when all
 * are present does it call the private constructor, so every public field is non-null and getRoot
 * returns the cast root.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemOralUnitContentBinding implements ViewBinding {
  /**
   * Top-level view; bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ImageView top;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final AppCompatTextView tvPageNum;

  @NonNull
  public final AppCompatTextView tvSentenceNum;

  @NonNull
  public final AppCompatTextView unitType;

  /**
   * Typed as plain View, so any view class under R.id.view is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView word;

  /**
   * Private; built only by bind once all fourteen children have been found.
   */
  private ItemOralUnitContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView button, @NonNull AppCompatImageView lock,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlTitle, @NonNull TextView title,
      @NonNull TextView title1, @NonNull ImageView top, @NonNull AppCompatTextView tvDuration,
      @NonNull TextView tvLastStudy, @NonNull AppCompatTextView tvPageNum,
      @NonNull AppCompatTextView tvSentenceNum, @NonNull AppCompatTextView unitType,
      @NonNull View view, @NonNull TextView word) {
    this.rootView = rootView;
    this.button = button;
    this.lock = lock;
    this.ratingBar = ratingBar;
    this.rlTitle = rlTitle;
    this.title = title;
    this.title1 = title1;
    this.top = top;
    this.tvDuration = tvDuration;
    this.tvLastStudy = tvLastStudy;
    this.tvPageNum = tvPageNum;
    this.tvSentenceNum = tvSentenceNum;
    this.unitType = unitType;
    this.view = view;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOralUnitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned item is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOralUnitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout root itself and bind can search its
    // children. The parent only supplies layout params; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_oral_unit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOralUnitContentBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed check breaks here, skipping the return, with id left at the lookup that failed.
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // The ids mix styles, such as ratingBar, rlTitle and tvDuration against unit_type, and each
      // R.id name must match the layout exactly; field names still use camel case, as in unitType.
      id = R.id.ratingBar;
      // The generic lookup is cast to RatingBar on assignment, so another view class under this id
      // throws ClassCastException rather than being reported as missing.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLastStudy;
      TextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.tvPageNum;
      AppCompatTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.id.tvSentenceNum;
      AppCompatTextView tvSentenceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNum == null) {
        break missingId;
      }

      id = R.id.unit_type;
      AppCompatTextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new ItemOralUnitContentBinding((LinearLayout) rootView, button, lock, ratingBar,
          rlTitle, title, title1, top, tvDuration, tvLastStudy, tvPageNum, tvSentenceNum, unitType,
          view, word);
    }
    // Example: if button through tvPageNum are found but tvSentenceNum is not, id is
    // R.id.tvSentenceNum and the message ends with id/tvSentenceNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
