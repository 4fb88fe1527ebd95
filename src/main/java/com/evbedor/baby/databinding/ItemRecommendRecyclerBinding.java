/*
 * Binds the item_recommend_recycler layout, whose RelativeLayout root holds a RoundedImageView and
 * five text views, each kept in a final field. inflate creates the layout and passes its root to
 * bind, which looks up each child by ID in a fixed order and either returns a complete instance or
 * throws. Some fields differ in spelling from their IDs, so the view with ID cost_tv is read as
 * costTv and kind_name as kindName.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecommendRecyclerBinding implements ViewBinding {
  /**
   * Private, and returned typed as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView guanzhu;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView kindName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatetime;

  /**
   * Private, so every instance comes from bind with all six children present.
   */
  private ItemRecommendRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull TextView costTv,
      @NonNull TextView guanzhu, @NonNull RoundedImageView image, @NonNull TextView kindName,
      @NonNull TextView title, @NonNull TextView updatetime) {
    this.rootView = rootView;
    this.costTv = costTv;
    this.guanzhu = guanzhu;
    this.image = image;
    this.kindName = kindName;
    this.title = title;
    this.updatetime = updatetime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is left to addView so that
    // bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_recommend_recycler, parent, false);
    // A true flag with a null parent fails, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Order is cost_tv, guanzhu, image, kind_name, title, updatetime. For example, if image is
    // absent, id is left at R.id.image and the last three views are not looked up.
    missingId: {
      id = R.id.cost_tv;
      TextView costTv = ViewBindings.findChildViewById(rootView, id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.guanzhu;
      TextView guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.image;
      // The cast happens at assignment, so a view with this ID that is not a RoundedImageView
      // throws ClassCastException instead of breaking out.
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.kind_name;
      TextView kindName = ViewBindings.findChildViewById(rootView, id);
      if (kindName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updatetime;
      TextView updatetime = ViewBindings.findChildViewById(rootView, id);
      if (updatetime == null) {
        break missingId;
      }

      // A root of a type other than RelativeLayout throws ClassCastException here.
      return new ItemRecommendRecyclerBinding((RelativeLayout) rootView, costTv, guanzhu, image,
          kindName, title, updatetime);
    }
    // The message carries the resource name, for example ending in id/kind_name when kindName was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
