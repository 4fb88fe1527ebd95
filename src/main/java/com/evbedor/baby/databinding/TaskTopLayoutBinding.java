/*
 * Binds the task_top_layout layout: a LinearLayout root holding eight required children, among
 * them text views, nested linear and relative layouts, and an AnimationImageView. inflate builds
 * the tree and delegates to bind, which resolves the children one by one and constructs the holder
 * only if every ID is found. The fields are final and public, so callers read the views directly
 * after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.AnimationImageView;

public final class TaskTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goldCount;

  @NonNull
  public final LinearLayout goldLayout;

  @NonNull
  public final AnimationImageView move;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final LinearLayout shareShopContainer;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private TaskTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView goldCount,
      @NonNull LinearLayout goldLayout, @NonNull AnimationImageView move,
      @NonNull RelativeLayout shareLayout, @NonNull LinearLayout shareShopContainer,
      @NonNull RelativeLayout shopLayout, @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.goldCount = goldCount;
    this.goldLayout = goldLayout;
    this.move = move;
    this.shareLayout = shareLayout;
    this.shareShopContainer = shareShopContainer;
    this.shopLayout = shopLayout;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.task_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in declaration order share this labeled block: id holds the current ID, and
    // any null breaks out to the error path. If gold_layout and title2 are both missing,
    // gold_count succeeds, gold_layout fails, and the exception names gold_layout; title2 is never
    // searched.
    missingId: {
      id = R.id.gold_count;
      TextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.gold_layout;
      LinearLayout goldLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.move;
      // findChildViewById returns through a generic type, so a view of another class under this ID
      // fails with ClassCastException at this assignment rather than returning null.
      AnimationImageView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_shop_container;
      LinearLayout shareShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareShopContainer == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      RelativeLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the LinearLayout cast is checked last.
      return new TaskTopLayoutBinding((LinearLayout) rootView, goldCount, goldLayout, move,
          shareLayout, shareShopContainer, shopLayout, title1, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
