/*
 * Holds typed references to the views of the item_math_calc layout, a RelativeLayout root whose
 * children include a position text inside a position_view layout, a rank image, a right_layout
 * container, time and user name texts and a rounded user picture. The inflate methods inflate the
 * layout and pass the new view to bind, which also accepts a view inflated elsewhere. bind
 * resolves all seven children by id and builds the binding only when every lookup succeeds. A
 * missing child makes it throw, naming that child's id.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 计算专家列表
 */
public final class ItemMathCalcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  /**
   * Bound as its own field, so callers can change the container around the position text
   * separately from the text itself.
   */
  @NonNull
  public final RelativeLayout positionView;

  @NonNull
  public final ImageView rankPic;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userName;

  /**
   * A RoundedImageView from the rounded image library; the lookup casts to it, so the layout's
   * user_pic must be of that type.
   */
  @NonNull
  public final RoundedImageView userPic;

  private ItemMathCalcBinding(@NonNull RelativeLayout rootView, @NonNull TextView position,
      @NonNull RelativeLayout positionView, @NonNull ImageView rankPic,
      @NonNull LinearLayout rightLayout, @NonNull TextView time, @NonNull TextView userName,
      @NonNull RoundedImageView userPic) {
    this.rootView = rootView;
    this.position = position;
    this.positionView = positionView;
    this.rankPic = rankPic;
    this.rightLayout = rightLayout;
    this.time = time;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attaching gives the root the parent's layout
    // parameters without adding it; adding happens only through addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_math_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathCalcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress: each step assigns it, then breaks out on null, so the
    // value left behind is the first missing child in the order position, position_view, rank_pic,
    // right_layout, time, user_name, user_pic; if rank_pic is absent, the error names rank_pic.
    missingId: {
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_view;
      RelativeLayout positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.rank_pic;
      ImageView rankPic = ViewBindings.findChildViewById(rootView, id);
      if (rankPic == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_pic;
      RoundedImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      // Only reachable when all seven views were found; the root cast requires a RelativeLayout.
      return new ItemMathCalcBinding((RelativeLayout) rootView, position, positionView, rankPic,
          rightLayout, time, userName, userPic);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
