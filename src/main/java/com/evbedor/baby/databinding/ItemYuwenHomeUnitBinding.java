/*
 * Holds typed references into the item_yuwen_home_unit layout: a LinearLayout root, a Banner and
 * six HomeFunctionView children. inflate builds the view tree and passes it to bind, and callers
 * may also call bind on a tree they inflated themselves. Either way, each child is looked up by id
 * once, so later code reads the public final fields instead of searching again. If any required id
 * is absent, bind throws a NullPointerException naming that id and returns no binding.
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
import com.evbedor.baby.main.HomeFunctionView;
import com.youth.banner.Banner;

/**
 * The constructor is private, and bind checks each lookup for null before calling it, so a
 * returned instance has no null field.
 */
public final class ItemYuwenHomeUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final HomeFunctionView yuwenComposition;

  @NonNull
  public final HomeFunctionView yuwenDictation;

  @NonNull
  public final HomeFunctionView yuwenOrderOfStrokes;

  @NonNull
  public final HomeFunctionView yuwenPoems;

  @NonNull
  public final HomeFunctionView yuwenReading;

  @NonNull
  public final HomeFunctionView yuwenSync;

  private ItemYuwenHomeUnitBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull HomeFunctionView yuwenComposition, @NonNull HomeFunctionView yuwenDictation,
      @NonNull HomeFunctionView yuwenOrderOfStrokes, @NonNull HomeFunctionView yuwenPoems,
      @NonNull HomeFunctionView yuwenReading, @NonNull HomeFunctionView yuwenSync) {
    this.rootView = rootView;
    this.banner = banner;
    this.yuwenComposition = yuwenComposition;
    this.yuwenDictation = yuwenDictation;
    this.yuwenOrderOfStrokes = yuwenOrderOfStrokes;
    this.yuwenPoems = yuwenPoems;
    this.yuwenReading = yuwenReading;
    this.yuwenSync = yuwenSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYuwenHomeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build layout params from,
    // and the view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYuwenHomeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the call returns the layout root itself and the parent only
    // supplies layout params. Attaching is done by hand below, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_yuwen_home_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYuwenHomeUnitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the first missing
    // view's id. For example, with banner and yuwenComposition present but yuwenDictation absent,
    // the error reports yuwenDictation and later views are never searched.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.yuwenComposition;
      HomeFunctionView yuwenComposition = ViewBindings.findChildViewById(rootView, id);
      if (yuwenComposition == null) {
        break missingId;
      }

      id = R.id.yuwenDictation;
      HomeFunctionView yuwenDictation = ViewBindings.findChildViewById(rootView, id);
      if (yuwenDictation == null) {
        break missingId;
      }

      id = R.id.yuwenOrderOfStrokes;
      HomeFunctionView yuwenOrderOfStrokes = ViewBindings.findChildViewById(rootView, id);
      if (yuwenOrderOfStrokes == null) {
        break missingId;
      }

      id = R.id.yuwenPoems;
      HomeFunctionView yuwenPoems = ViewBindings.findChildViewById(rootView, id);
      if (yuwenPoems == null) {
        break missingId;
      }

      id = R.id.yuwenReading;
      HomeFunctionView yuwenReading = ViewBindings.findChildViewById(rootView, id);
      if (yuwenReading == null) {
        break missingId;
      }

      id = R.id.yuwenSync;
      HomeFunctionView yuwenSync = ViewBindings.findChildViewById(rootView, id);
      if (yuwenSync == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemYuwenHomeUnitBinding((LinearLayout) rootView, banner, yuwenComposition,
          yuwenDictation, yuwenOrderOfStrokes, yuwenPoems, yuwenReading, yuwenSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
