/*
 * Holds typed references to the views of the fragment_hearing_sentence_sort layout under a
 * ScrollView root, covering nine children from article_content through rl_parent. inflate produces
 * the view tree and hands its root to bind. bind resolves each child by resource id in sequence
 * and constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentHearingSentenceSortBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultDesc;

  @NonNull
  public final CardView resultLayout;

  @NonNull
  public final TextView resultText1;

  @NonNull
  public final TextView resultText2;

  @NonNull
  public final FrameLayout rlParent;

  /**
   * The constructor is private, so a binding exists only once bind has found all nine views.
   */
  private FragmentHearingSentenceSortBinding(@NonNull ScrollView rootView,
      @NonNull TextView articleContent, @NonNull FlowLayout flowLayout,
      @NonNull AppCompatImageView ivPlay, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultDesc, @NonNull CardView resultLayout, @NonNull TextView resultText1,
      @NonNull TextView resultText2, @NonNull FrameLayout rlParent) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.flowLayout = flowLayout;
    this.ivPlay = ivPlay;
    this.recyclerView = recyclerView;
    this.resultDesc = resultDesc;
    this.resultLayout = resultLayout;
    this.resultText1 = resultText1;
    this.resultText2 = resultText2;
    this.rlParent = rlParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflated root has no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentHearingSentenceSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearingSentenceSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build the root's layout params; attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_hearing_sentence_sort, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearingSentenceSortBinding bind(@NonNull View rootView) {
    // This variable is declared outside the block so that after a break it still holds the id of
    // the view that was not found.
    int id;
    // A break at any lookup skips every later one and the constructor call, going straight to the
    // throw after the block.
    missingId: {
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

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_desc;
      TextView resultDesc = ViewBindings.findChildViewById(rootView, id);
      if (resultDesc == null) {
        break missingId;
      }

      id = R.id.result_layout;
      CardView resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text1;
      TextView resultText1 = ViewBindings.findChildViewById(rootView, id);
      if (resultText1 == null) {
        break missingId;
      }

      id = R.id.result_text2;
      TextView resultText2 = ViewBindings.findChildViewById(rootView, id);
      if (resultText2 == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      FrameLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      // This cast requires the bound root to be a ScrollView; any other type throws
      // ClassCastException.
      return new FragmentHearingSentenceSortBinding((ScrollView) rootView, articleContent,
          flowLayout, ivPlay, recyclerView, resultDesc, resultLayout, resultText1, resultText2,
          rlParent);
    }
    // For example, if rl_parent is the only missing view, all eight earlier checks pass, the last
    // one breaks, and the message ends with the resource name of R.id.rl_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
