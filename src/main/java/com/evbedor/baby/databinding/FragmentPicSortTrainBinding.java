/*
 * Binds fragment_pic_sort_train: a LinearLayout root with an answer row, a flow layout, a
 * ScrollView, three lists and a type description. The inflate overloads inflate the tree and call
 * bind. bind resolves seven children by id in order and reuses the root itself as rootLayout. If
 * any lookup returns null, bind throws with that child's resource name instead of returning a
 * partial binding.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPicSortTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final ScrollView readingTrainScorller;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewChoose;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView typeDesc;

  /**
   * Private: bind is the only caller, so all nine references are set from views that were found.
   */
  private FragmentPicSortTrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull FlowLayout flowLayout,
      @NonNull RecyclerView questionRecyclerView, @NonNull ScrollView readingTrainScorller,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewChoose,
      @NonNull LinearLayout rootLayout, @NonNull TextView typeDesc) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.flowLayout = flowLayout;
    this.questionRecyclerView = questionRecyclerView;
    this.readingTrainScorller = readingTrainScorller;
    this.recyclerView = recyclerView;
    this.recyclerViewChoose = recyclerViewChoose;
    this.rootLayout = rootLayout;
    this.typeDesc = typeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicSortTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicSortTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the optional addView below is the only attach step and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pic_sort_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicSortTrainBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's resource id.
    int id;
    // Labeled block: a break skips to the throw with id naming the child, and a normal finish
    // returns. With question_recycler_view absent, answerLayout and flowLayout pass and the error
    // names question_recycler_view.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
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

      id = R.id.recycler_view_choose;
      RecyclerView recyclerViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChoose == null) {
        break missingId;
      }

      // No lookup for the root; id keeps the recycler_view_choose value, which is overwritten
      // before the next check.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object as rootLayout.
      return new FragmentPicSortTrainBinding((LinearLayout) rootView, answerLayout, flowLayout,
          questionRecyclerView, readingTrainScorller, recyclerView, recyclerViewChoose, rootLayout,
          typeDesc);
    }
    // Builds the message from the resource name of the last id set before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
