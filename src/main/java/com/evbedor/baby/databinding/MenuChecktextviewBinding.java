/*
 * Binds a layout that is a single CheckedTextView. The root and the menu field are the same view
 * object, so bind only checks and casts the root and never looks up a child.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbedor.baby.R;

public final class MenuChecktextviewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView menu;

  private MenuChecktextviewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView menu) {
    this.rootView = rootView;
    this.menu = menu;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuChecktextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params from the layout file unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuChecktextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the CheckedTextView itself, which bind casts.
    View root = inflater.inflate(R.layout.menu_checktextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuChecktextviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a binding whose root and menu are both
    // null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckedTextView.
    CheckedTextView menu = (CheckedTextView) rootView;

    return new MenuChecktextviewBinding((CheckedTextView) rootView, menu);
  }
}
