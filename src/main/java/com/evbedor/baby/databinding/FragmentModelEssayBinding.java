package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * A view binding for {@fragment_model_essay} layout with the correct package
 * name, class name, and fields' name.
 */
public final class FragmentModelEssayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It must be a LinearLayout, because bind casts the given view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name of the field in the layout is {@field tv_content}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.tv_content}.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * The name of the field in the layout is {@field tv_title}, 
   * fully qualified name is {@field com.evbedor.baby.R.id.tv_title}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after both child views were found, so neither field is ever
   * null.
   */
  private FragmentModelEssayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false leaves attaching to the step below.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_model_essay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelEssayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in field order and id keeps the last ID tried, so only the first missing view is
    // named in the exception.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentModelEssayBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
