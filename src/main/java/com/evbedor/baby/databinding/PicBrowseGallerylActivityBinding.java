/*
 * Binds the pic_browse_galleryl_activity layout, a LinearLayout root with one required child, a
 * GalleryViewPager from the app's touchgallery widget package, reachable as viewer. The inflate
 * overloads inflate the layout and delegate to bind. bind throws a NullPointerException naming the
 * id when viewer is absent, and otherwise wraps the root and that child.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.touchgallery.GalleryWidget.GalleryViewPager;

public final class PicBrowseGallerylActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalleryViewPager viewer;

  private PicBrowseGallerylActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GalleryViewPager viewer) {
    this.rootView = rootView;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent argument only gives the root its
    // layout params, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.pic_browse_galleryl_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicBrowseGallerylActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.viewer;
      // This is the only lookup, so the message thrown below can only name R.id.viewer.
      GalleryViewPager viewer = ViewBindings.findChildViewById(rootView, id);
      if (viewer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // when viewer was found.
      return new PicBrowseGallerylActivityBinding((LinearLayout) rootView, viewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
