/*
 * Binds the fragment_fill_vacacny_train layout, rooted at a RelativeLayout, to typed fields for
 * its ten looked-up child views, plus the root itself under the name container. Either inflate
 * overload inflates the layout and passes the root to bind. bind searches the ids in a fixed order
 * and calls the private constructor only after every lookup succeeds. The first id that resolves
 * to no view ends binding with a NullPointerException naming it.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentFillVacacnyTrainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView articleContent;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView questionDesc;

  /**
   * Here the ScrollView is this separate field and rootLayout is a LinearLayout, unlike
   * FragmentFillVacacnyBinding, where rootLayout itself is the ScrollView.
   */
  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView typeDesc;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentFillVacacnyTrainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answer, @NonNull TextView articleContent, @NonNull RelativeLayout container,
      @NonNull ImageView expandedImage, @NonNull FlowLayout flowLayout,
      @NonNull TextView questionDesc, @NonNull ScrollView readingTrainScorller,
      @NonNull FrameLayout rlParent, @NonNull LinearLayout rootLayout, @NonNull ImageView topImage,
      @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answer = answer;
    this.articleContent = articleContent;
    this.container = container;
    this.expandedImage = expandedImage;
    this.flowLayout = flowLayout;
    this.questionDesc = questionDesc;
    this.readingTrainScorller = readingTrainScorller;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillVacacnyTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillVacacnyTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent afterwards, so bind gets the layout's
    // own root whether or not attaching was requested.
    View root = inflater.inflate(R.layout.fragment_fill_vacacny_train, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillVacacnyTrainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps past the constructor call with id left on the failing id. For example,
    // if reading_train_scorller is missing, the earlier lookups succeed, the break happens with id
    // set to R.id.reading_train_scorller, and the message names it.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id assigned, so this step cannot trigger the
      // missing-view path.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.expanded_image;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.question_desc;
      TextView questionDesc = ViewBindings.findChildViewById(rootView, id);
      if (questionDesc == null) {
        break missingId;
      }

      id = R.id.reading_train_scorller;
      // The result is cast to ScrollView on assignment, so a view with this id but of another
      // class throws ClassCastException instead of the missing-view error.
      ScrollView readingTrainScorller = ViewBindings.findChildViewById(rootView, id);
      if (readingTrainScorller == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, as this layout inflates; any other root type
      // throws ClassCastException.
      return new FragmentFillVacacnyTrainBinding((RelativeLayout) rootView, answer, articleContent,
          container, expandedImage, flowLayout, questionDesc, readingTrainScorller, rlParent,
          rootLayout, topImage, typeDesc);
    }
    // id holds the first missing id in lookup order, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
