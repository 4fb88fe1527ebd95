/*
 * Binds the fragment_evaluation_result layout to typed fields for a RelativeLayout root. The root
 * holds a bottom area, text views for closing, the next page, replay, the finish count and the
 * score, and a container for the finish count. Both inflate overloads inflate the layout and
 * delegate to bind. bind resolves seven child ids in order and returns a binding only when every
 * one is found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * The constructor is private and called only from bind after all lookups succeed, so every public
 * field refers to an existing view.
 */
public final class FragmentEvaluationResultBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot as a RelativeLayout; bind casts the supplied root to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView closePage;

  @NonNull
  public final LinearLayout finishCountLl;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvScore;

  /**
   * Takes the root plus seven views in the same order that bind looks them up.
   */
  private FragmentEvaluationResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView closePage,
      @NonNull LinearLayout finishCountLl, @NonNull TextView nextPage, @NonNull TextView replay,
      @NonNull TextView tvFinishCount, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closePage = closePage;
    this.finishCountLl = finishCountLl;
    this.nextPage = nextPage;
    this.replay = replay;
    this.tvFinishCount = tvFinishCount;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root itself; parent is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_evaluation_result, parent, false);
    if (attachToParent) {
      // The manual addView appends the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluationResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of a failed lookup is still set when control
    // reaches the error path.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception.
    missingId: {
      // Lookups follow a fixed order. For example, if bottom_layout, close_page and
      // finish_count_ll exist but next_page does not, id ends as R.id.next_page, and replay,
      // tv_finish_count and tv_score are never checked.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_page;
      TextView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.finish_count_ll;
      LinearLayout finishCountLl = ViewBindings.findChildViewById(rootView, id);
      if (finishCountLl == null) {
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tv_finish_count;
      TextView tvFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentEvaluationResultBinding((RelativeLayout) rootView, bottomLayout,
          closePage, finishCountLl, nextPage, replay, tvFinishCount, tvScore);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
