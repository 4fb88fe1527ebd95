/*
 * Gives typed access to the views of R.layout.fragment_sentence_match_train. Both inflate methods
 * produce the tree and pass it to bind. bind resolves each required child by ID in a fixed order
 * and either builds an instance or throws on the first absent one. A missing view therefore fails
 * when binding rather than at first use.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentSentenceMatchTrainBinding implements ViewBinding {
  /**
   * Root of the tree, which getRoot returns; bind also exposes this same view as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typeDesc;

  private FragmentSentenceMatchTrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView articleContent,
      @NonNull FlowLayout flowLayout, @NonNull ScrollView readingTrainScorller,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rlParent,
      @NonNull LinearLayout rootLayout, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.articleContent = articleContent;
    this.flowLayout = flowLayout;
    this.readingTrainScorller = readingTrainScorller;
    this.recyclerView = recyclerView;
    this.rlParent = rlParent;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentenceMatchTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so nothing is attached and no container informs the
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentenceMatchTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root and not the parent. A
    // given parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sentence_match_train, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentenceMatchTrainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it naming the view that was not
    // found. Later lookups are skipped.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      TextView articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.reading_train_scorller;
      // The lookup's type comes from this variable, so a view with this ID of another class causes
      // ClassCastException here.
      ScrollView readingTrainScorller = ViewBindings.findChildViewById(rootView, id);
      if (readingTrainScorller == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // No lookup here: the root view doubles as rootLayout and is cast to LinearLayout, like the
      // constructor argument below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      return new FragmentSentenceMatchTrainBinding((LinearLayout) rootView, answerLayout,
          articleContent, flowLayout, readingTrainScorller, recyclerView, rlParent, rootLayout,
          typeDesc);
    }
    // The numeric ID is turned into its resource name for a readable error, and the absence is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
