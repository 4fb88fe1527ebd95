/*
 * Wraps one inflated item_jingting_unit_content layout and keeps its LinearLayout root and
 * thirteen child views in final fields, so callers reach them without further lookups. Both
 * inflate overloads end in bind. Callers can also call bind directly on a view tree inflated
 * elsewhere. bind finds each child by id in a fixed order and either builds the object with all of
 * them or throws, so an instance never holds only some of its views. The fields are set once by
 * the private constructor and are not reassigned.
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

public final class ItemJingtingUnitContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast bind applies to the view it is given.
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
  public final TextView tvLastStudy;

  @NonNull
  public final AppCompatTextView tvPageNum;

  @NonNull
  public final AppCompatTextView tvSentenceNum;

  @NonNull
  public final AppCompatTextView unitType;

  /**
   * Declared as plain View, so bind accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView word;

  /**
   * Private, so instances come only from bind, which passes views it has just found and checked
   * for null.
   */
  private ItemJingtingUnitContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView button, @NonNull AppCompatImageView lock,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout rlTitle, @NonNull TextView title,
      @NonNull TextView title1, @NonNull ImageView top, @NonNull TextView tvLastStudy,
      @NonNull AppCompatTextView tvPageNum, @NonNull AppCompatTextView tvSentenceNum,
      @NonNull AppCompatTextView unitType, @NonNull View view, @NonNull TextView word) {
    this.rootView = rootView;
    this.button = button;
    this.lock = lock;
    this.ratingBar = ratingBar;
    this.rlTitle = rlTitle;
    this.title = title;
    this.title1 = title1;
    this.top = top;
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
  public static ItemJingtingUnitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the layout root's own
    // layout_width and layout_height; the container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJingtingUnitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; a non-null parent still lets the inflater build LayoutParams for root from that
    // parent.
    View root = inflater.inflate(R.layout.item_jingting_unit_content, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag must be paired with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJingtingUnitContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // A full run returns from inside this block, so the code after it runs only after a break,
    // with id still naming the absent view.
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

      id = R.id.ratingBar;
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

      // The cast needs the bound view to be a LinearLayout; any other root class raises
      // ClassCastException here, after all thirteen lookups have passed.
      return new ItemJingtingUnitContentBinding((LinearLayout) rootView, button, lock, ratingBar,
          rlTitle, title, title1, top, tvLastStudy, tvPageNum, tvSentenceNum, unitType, view, word);
    }
    // Example: if button and lock are both absent, the first check breaks with id equal to
    // R.id.button, so only button is reported, in the package:id/name form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
