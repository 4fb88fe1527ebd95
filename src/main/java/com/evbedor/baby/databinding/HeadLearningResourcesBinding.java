/*
 * Binds head_learning_resources, a LinearLayout root with five TextViews and five plain Views
 * named after them with an _index suffix. It also holds a FrameLayout, frameForeign. bind looks up
 * all eleven children in a fixed sequence and builds the binding only after that. A caller
 * therefore gets either every field non-null or a NullPointerException naming the first absent id.
 * The inflate overloads create the view tree and pass it to bind.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

public final class HeadLearningResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childrenEnglish;

  /**
   * Held as a plain View, so only View members are reachable without a cast. The other four _index
   * fields are typed the same way.
   */
  @NonNull
  public final View childrenEnglishIndex;

  @NonNull
  public final TextView childrenSongs;

  @NonNull
  public final View childrenSongsIndex;

  @NonNull
  public final TextView foreignTeachingMaterial;

  @NonNull
  public final View foreignTeachingMaterialIndex;

  /**
   * The only FrameLayout child. bind looks it up between the foreign_teaching_material pair and
   * the inland_teaching_material pair.
   */
  @NonNull
  public final FrameLayout frameForeign;

  @NonNull
  public final TextView inlandTeachingMaterial;

  @NonNull
  public final View inlandTeachingMaterialIndex;

  @NonNull
  public final TextView videos;

  @NonNull
  public final View videosIndex;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private HeadLearningResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childrenEnglish, @NonNull View childrenEnglishIndex,
      @NonNull TextView childrenSongs, @NonNull View childrenSongsIndex,
      @NonNull TextView foreignTeachingMaterial, @NonNull View foreignTeachingMaterialIndex,
      @NonNull FrameLayout frameForeign, @NonNull TextView inlandTeachingMaterial,
      @NonNull View inlandTeachingMaterialIndex, @NonNull TextView videos,
      @NonNull View videosIndex) {
    this.rootView = rootView;
    this.childrenEnglish = childrenEnglish;
    this.childrenEnglishIndex = childrenEnglishIndex;
    this.childrenSongs = childrenSongs;
    this.childrenSongsIndex = childrenSongsIndex;
    this.foreignTeachingMaterial = foreignTeachingMaterial;
    this.foreignTeachingMaterialIndex = foreignTeachingMaterialIndex;
    this.frameForeign = frameForeign;
    this.inlandTeachingMaterial = inlandTeachingMaterial;
    this.inlandTeachingMaterialIndex = inlandTeachingMaterialIndex;
    this.videos = videos;
    this.videosIndex = videosIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLearningResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLearningResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.head_learning_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLearningResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, searches for it and breaks on null. With children_songs missing, id
    // is R.id.children_songs, and the lookups for the foreign, frameForeign, inland and videos
    // views never run.
    missingId: {
      id = R.id.children_english;
      TextView childrenEnglish = ViewBindings.findChildViewById(rootView, id);
      if (childrenEnglish == null) {
        break missingId;
      }

      id = R.id.children_english_index;
      View childrenEnglishIndex = ViewBindings.findChildViewById(rootView, id);
      if (childrenEnglishIndex == null) {
        break missingId;
      }

      id = R.id.children_songs;
      TextView childrenSongs = ViewBindings.findChildViewById(rootView, id);
      if (childrenSongs == null) {
        break missingId;
      }

      id = R.id.children_songs_index;
      View childrenSongsIndex = ViewBindings.findChildViewById(rootView, id);
      if (childrenSongsIndex == null) {
        break missingId;
      }

      id = R.id.foreign_teaching_material;
      TextView foreignTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (foreignTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.foreign_teaching_material_index;
      View foreignTeachingMaterialIndex = ViewBindings.findChildViewById(rootView, id);
      if (foreignTeachingMaterialIndex == null) {
        break missingId;
      }

      // Because frameForeign is checked after the foreign_teaching_material pair, a layout missing
      // both frameForeign and videos_index reports frameForeign.
      id = R.id.frameForeign;
      FrameLayout frameForeign = ViewBindings.findChildViewById(rootView, id);
      if (frameForeign == null) {
        break missingId;
      }

      id = R.id.inland_teaching_material;
      TextView inlandTeachingMaterial = ViewBindings.findChildViewById(rootView, id);
      if (inlandTeachingMaterial == null) {
        break missingId;
      }

      id = R.id.inland_teaching_material_index;
      View inlandTeachingMaterialIndex = ViewBindings.findChildViewById(rootView, id);
      if (inlandTeachingMaterialIndex == null) {
        break missingId;
      }

      id = R.id.videos;
      TextView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.videos_index;
      View videosIndex = ViewBindings.findChildViewById(rootView, id);
      if (videosIndex == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share the type View or
      // TextView, so swapping two of them would still compile but put a view in the wrong field.
      return new HeadLearningResourcesBinding((LinearLayout) rootView, childrenEnglish,
          childrenEnglishIndex, childrenSongs, childrenSongsIndex, foreignTeachingMaterial,
          foreignTeachingMaterialIndex, frameForeign, inlandTeachingMaterial,
          inlandTeachingMaterialIndex, videos, videosIndex);
    }
    // Resolves the id left by the failed step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
