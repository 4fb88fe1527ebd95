/*
 * Binds the fragment_kouyu_rank layout, a LinearLayout root with four RadioButton fields and one
 * RadioGroup, to typed public fields. inflate builds the tree and passes it to bind. bind looks up
 * position1 to position4 and then title_group, and throws on the first id it cannot find, so a
 * returned binding always has all five views.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class FragmentKouyuRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton position1;

  @NonNull
  public final RadioButton position2;

  @NonNull
  public final RadioButton position3;

  @NonNull
  public final RadioButton position4;

  @NonNull
  public final RadioGroup titleGroup;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private FragmentKouyuRankBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton position1, @NonNull RadioButton position2,
      @NonNull RadioButton position3, @NonNull RadioButton position4,
      @NonNull RadioGroup titleGroup) {
    this.rootView = rootView;
    this.position1 = position1;
    this.position2 = position2;
    this.position3 = position3;
    this.position4 = position4;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKouyuRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKouyuRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below while still letting the parent shape the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_kouyu_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKouyuRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.position1;
      RadioButton position1 = ViewBindings.findChildViewById(rootView, id);
      if (position1 == null) {
        break missingId;
      }

      id = R.id.position2;
      RadioButton position2 = ViewBindings.findChildViewById(rootView, id);
      if (position2 == null) {
        break missingId;
      }

      id = R.id.position3;
      RadioButton position3 = ViewBindings.findChildViewById(rootView, id);
      if (position3 == null) {
        break missingId;
      }

      id = R.id.position4;
      RadioButton position4 = ViewBindings.findChildViewById(rootView, id);
      if (position4 == null) {
        break missingId;
      }

      id = R.id.title_group;
      RadioGroup titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentKouyuRankBinding((LinearLayout) rootView, position1, position2, position3,
          position4, titleGroup);
    }
    // For example, if position1 to position3 are found but position4 is not, title_group is never
    // looked up, and the message names position4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
