/*
 * Gives typed access to the sixteen child views of the head_p_book_home layout, plus its
 * LinearLayout root. The views form four groups named four, one, three and two, each made of a
 * RelativeLayout, a View with an _index suffix, an ImageView and a TextView. An instance comes
 * from inflate, which inflates R.layout.head_p_book_home and hands the result to bind, or from
 * bind called directly on a view that is already inflated. bind resolves every id once, so callers
 * can read the fields afterwards without further lookups or null checks. The object holds no state
 * beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class HeadPBookHomeBinding implements ViewBinding {
  /**
   * The layout root. bind obtains it by casting the view it was given, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four groups with the same shape. The groups are declared, passed and bound in the
   * order four, one, three, two, which is the alphabetical order of their names.
   */
  @NonNull
  public final RelativeLayout topClassifyFour;

  @NonNull
  public final View topClassifyFourIndex;

  @NonNull
  public final ImageView topClassifyFourIv;

  @NonNull
  public final TextView topClassifyFourTv;

  @NonNull
  public final RelativeLayout topClassifyOne;

  @NonNull
  public final View topClassifyOneIndex;

  @NonNull
  public final ImageView topClassifyOneIv;

  @NonNull
  public final TextView topClassifyOneTv;

  @NonNull
  public final RelativeLayout topClassifyThree;

  @NonNull
  public final View topClassifyThreeIndex;

  @NonNull
  public final ImageView topClassifyThreeIv;

  @NonNull
  public final TextView topClassifyThreeTv;

  @NonNull
  public final RelativeLayout topClassifyTwo;

  @NonNull
  public final View topClassifyTwoIndex;

  @NonNull
  public final ImageView topClassifyTwoIv;

  @NonNull
  public final TextView topClassifyTwoTv;

  /**
   * Private, so instances come only from bind, which passes a view it actually found for every
   * argument.
   */
  private HeadPBookHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout topClassifyFour, @NonNull View topClassifyFourIndex,
      @NonNull ImageView topClassifyFourIv, @NonNull TextView topClassifyFourTv,
      @NonNull RelativeLayout topClassifyOne, @NonNull View topClassifyOneIndex,
      @NonNull ImageView topClassifyOneIv, @NonNull TextView topClassifyOneTv,
      @NonNull RelativeLayout topClassifyThree, @NonNull View topClassifyThreeIndex,
      @NonNull ImageView topClassifyThreeIv, @NonNull TextView topClassifyThreeTv,
      @NonNull RelativeLayout topClassifyTwo, @NonNull View topClassifyTwoIndex,
      @NonNull ImageView topClassifyTwoIv, @NonNull TextView topClassifyTwoTv) {
    this.rootView = rootView;
    this.topClassifyFour = topClassifyFour;
    this.topClassifyFourIndex = topClassifyFourIndex;
    this.topClassifyFourIv = topClassifyFourIv;
    this.topClassifyFourTv = topClassifyFourTv;
    this.topClassifyOne = topClassifyOne;
    this.topClassifyOneIndex = topClassifyOneIndex;
    this.topClassifyOneIv = topClassifyOneIv;
    this.topClassifyOneTv = topClassifyOneTv;
    this.topClassifyThree = topClassifyThree;
    this.topClassifyThreeIndex = topClassifyThreeIndex;
    this.topClassifyThreeIv = topClassifyThreeIv;
    this.topClassifyThreeTv = topClassifyThreeTv;
    this.topClassifyTwo = topClassifyTwo;
    this.topClassifyTwoIndex = topClassifyTwoIndex;
    this.topClassifyTwoIv = topClassifyTwoIv;
    this.topClassifyTwoTv = topClassifyTwoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HeadPBookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPBookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This lets parent supply layout
    // params while root is still the view returned here; LayoutInflater would return parent
    // instead if it attached. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.head_p_book_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and every id below to exist somewhere beneath it. The
   * type is checked only by the cast at the end.
   */
  @NonNull
  public static HeadPBookHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failure a single exit. Each step writes its id into id before
    // searching, so a break leaves id naming the view that was not found. Lookups stop at the
    // first miss: if top_classify_four resolves but top_classify_four_index does not, id holds
    // R.id.top_classify_four_index and no later id is searched.
    missingId: {
      id = R.id.top_classify_four;
      // findChildViewById returns null when no view under rootView has this id. Its result type is
      // inferred from the variable, so a view of another class with this id fails here with
      // ClassCastException.
      RelativeLayout topClassifyFour = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyFour == null) {
        break missingId;
      }

      id = R.id.top_classify_four_index;
      View topClassifyFourIndex = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyFourIndex == null) {
        break missingId;
      }

      id = R.id.top_classify_four_iv;
      ImageView topClassifyFourIv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyFourIv == null) {
        break missingId;
      }

      id = R.id.top_classify_four_tv;
      TextView topClassifyFourTv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyFourTv == null) {
        break missingId;
      }

      id = R.id.top_classify_one;
      RelativeLayout topClassifyOne = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyOne == null) {
        break missingId;
      }

      id = R.id.top_classify_one_index;
      View topClassifyOneIndex = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyOneIndex == null) {
        break missingId;
      }

      id = R.id.top_classify_one_iv;
      ImageView topClassifyOneIv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyOneIv == null) {
        break missingId;
      }

      id = R.id.top_classify_one_tv;
      TextView topClassifyOneTv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyOneTv == null) {
        break missingId;
      }

      id = R.id.top_classify_three;
      RelativeLayout topClassifyThree = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyThree == null) {
        break missingId;
      }

      id = R.id.top_classify_three_index;
      View topClassifyThreeIndex = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyThreeIndex == null) {
        break missingId;
      }

      id = R.id.top_classify_three_iv;
      ImageView topClassifyThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyThreeIv == null) {
        break missingId;
      }

      id = R.id.top_classify_three_tv;
      TextView topClassifyThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyThreeTv == null) {
        break missingId;
      }

      id = R.id.top_classify_two;
      RelativeLayout topClassifyTwo = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyTwo == null) {
        break missingId;
      }

      id = R.id.top_classify_two_index;
      View topClassifyTwoIndex = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyTwoIndex == null) {
        break missingId;
      }

      id = R.id.top_classify_two_iv;
      ImageView topClassifyTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyTwoIv == null) {
        break missingId;
      }

      id = R.id.top_classify_two_tv;
      TextView topClassifyTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (topClassifyTwoTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have succeeded.
      return new HeadPBookHomeBinding((LinearLayout) rootView, topClassifyFour, topClassifyFourIndex,
          topClassifyFourIv, topClassifyFourTv, topClassifyOne, topClassifyOneIndex,
          topClassifyOneIv, topClassifyOneTv, topClassifyThree, topClassifyThreeIndex,
          topClassifyThreeIv, topClassifyThreeTv, topClassifyTwo, topClassifyTwoIndex,
          topClassifyTwoIv, topClassifyTwoTv);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must expect NullPointerException as the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
