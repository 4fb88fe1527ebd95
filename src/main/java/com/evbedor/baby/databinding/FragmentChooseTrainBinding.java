/*
 * Gives typed access to the fragment_choose_train layout: a scroll view, a list, title and result
 * text fields, and two image views. The root RelativeLayout is used directly as the container, and
 * the other seven views are required descendants. inflate inflates the layout and passes the tree
 * to bind. bind returns an instance only when every lookup succeeds, otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentChooseTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root view, so it and getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView expandedImage;

  /**
   * The field name matches the layout ID reading_train_scorller, so a code search must use this
   * spelling.
   */
  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final RoundedImageView wordPic;

  private FragmentChooseTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView expandedImage,
      @NonNull ScrollView readingTrainScorller, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultText, @NonNull TextView title, @NonNull TextView typeDesc,
      @NonNull RoundedImageView wordPic) {
    this.rootView = rootView;
    this.container = container;
    this.expandedImage = expandedImage;
    this.readingTrainScorller = readingTrainScorller;
    this.recyclerView = recyclerView;
    this.resultText = resultText;
    this.title = title;
    this.typeDesc = typeDesc;
    this.wordPic = wordPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens through addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTrainBinding bind(@NonNull View rootView) {
    int id;
    // Casting the root first means a non-RelativeLayout root throws a ClassCastException before
    // any lookup runs.
    missingId: {
      // The root view itself serves as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups stop at the first null, with id left on that view's ID; views after it in the list
      // are not checked.
      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.reading_train_scorller;
      ScrollView readingTrainScorller = ViewBindings.findChildViewById(rootView, id);
      if (readingTrainScorller == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.word_pic;
      RoundedImageView wordPic = ViewBindings.findChildViewById(rootView, id);
      if (wordPic == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through container, as a field, so both refer to
      // one view.
      return new FragmentChooseTrainBinding((RelativeLayout) rootView, container, expandedImage,
          readingTrainScorller, recyclerView, resultText, title, typeDesc, wordPic);
    }
    // Example: if expanded_image is absent, id is still R.id.expanded_image and the message names
    // package:id/expanded_image, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
