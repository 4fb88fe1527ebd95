/*
 * Keeps typed, final references to the seven views of layout fragment_speech_result under its
 * RelativeLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each id in order, then either builds the object through the private constructor or
 * throws an error naming the first id it could not find.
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

public final class FragmentSpeechResultBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot; unlike the other fields it is not looked up but is the
   * view bind was given.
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

  private FragmentSpeechResultBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static FragmentSpeechResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the value passed to bind is this layout's
    // root, not parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_speech_result, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all seven ids. For example, if
   * tv_score alone is missing, the first six lookups pass and the error names tv_score.
   */
  @NonNull
  public static FragmentSpeechResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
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

      // The cast runs only after every lookup succeeded, so a missing id is reported ahead of a
      // wrong root type.
      return new FragmentSpeechResultBinding((RelativeLayout) rootView, bottomLayout, closePage,
          finishCountLl, nextPage, replay, tvFinishCount, tvScore);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
