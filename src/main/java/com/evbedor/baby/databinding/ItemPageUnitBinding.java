/*
 * Holds typed references to the views of the item_page_unit layout, whose root is a CardView.
 * bind, called directly or from either inflate overload, looks up the required children by id in a
 * fixed order. It fills rootCard with the root itself and hands all of them to the private
 * constructor. If any child is absent it throws naming the first id missing, so a bound instance
 * always has every field set.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class ItemPageUnitBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same CardView as rootCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView editor;

  @NonNull
  public final TextView editorial;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  /**
   * Alias of the root, not a child found by id.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView scoreTag;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeTag;

  private ItemPageUnitBinding(@NonNull CardView rootView, @NonNull TextView editor,
      @NonNull TextView editorial, @NonNull RatingBar ratingBar,
      @NonNull LinearLayout ratingLayout, @NonNull CardView rootCard, @NonNull TextView score,
      @NonNull LinearLayout scoreLayout, @NonNull TextView scoreTag, @NonNull TextView startBtn,
      @NonNull TextView title, @NonNull TextView typeTag) {
    this.rootView = rootView;
    this.editor = editor;
    this.editorial = editorial;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.rootCard = rootCard;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.scoreTag = scoreTag;
    this.startBtn = startBtn;
    this.title = title;
    this.typeTag = typeTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static ItemPageUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView does it, and it fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_page_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so breaking out leaves it at the missing view; checks stop at
    // the first failure, so with editor and type_tag both absent only editor is named.
    missingId: {
      id = R.id.editor;
      TextView editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.editorial;
      TextView editorial = ViewBindings.findChildViewById(rootView, id);
      if (editorial == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      // Casts the root with no id lookup; throws ClassCastException if the root is not a CardView.
      CardView rootCard = (CardView) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_tag;
      TextView scoreTag = ViewBindings.findChildViewById(rootView, id);
      if (scoreTag == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_tag;
      TextView typeTag = ViewBindings.findChildViewById(rootView, id);
      if (typeTag == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the root is passed both as the private
      // root and as rootCard.
      return new ItemPageUnitBinding((CardView) rootView, editor, editorial, ratingBar, ratingLayout,
          rootCard, score, scoreLayout, scoreTag, startBtn, title, typeTag);
    }
    // Converts the integer id to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
