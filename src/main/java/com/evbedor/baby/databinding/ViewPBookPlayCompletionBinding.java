/*
 * Binds the view_p_book_play_completion layout, whose root must be a LinearLayout, to nine typed
 * child fields. inflate creates the tree and calls bind, which finds each child by ID in a fixed
 * order and builds the binding through the private constructor. Unlike the second completion
 * binding, no field aliases the root; the root is reachable only through getRoot. The first
 * missing ID aborts bind with a NullPointerException naming that ID.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Every field is final and non-null after bind, and the root is kept only in rootView.
 */
public final class ViewPBookPlayCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentIconIv;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final LinearLayout downloadLl;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView nextPlayCompletion;

  @NonNull
  public final TextView sharePlayCompletion;

  @NonNull
  public final TextView tvContentIconDescribe;

  /**
   * Stores the arguments without checks; several share a type, so their order must match the call
   * in bind.
   */
  private ViewPBookPlayCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentIconIv, @NonNull ImageView contentIv,
      @NonNull LinearLayout downloadLl, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadText, @NonNull ImageView ivStatus,
      @NonNull TextView nextPlayCompletion, @NonNull TextView sharePlayCompletion,
      @NonNull TextView tvContentIconDescribe) {
    this.rootView = rootView;
    this.contentIconIv = contentIconIv;
    this.contentIv = contentIv;
    this.downloadLl = downloadLl;
    this.downloadProgress = downloadProgress;
    this.downloadText = downloadText;
    this.ivStatus = ivStatus;
    this.nextPlayCompletion = nextPlayCompletion;
    this.sharePlayCompletion = sharePlayCompletion;
    this.tvContentIconDescribe = tvContentIconDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and stays detached.
   */
  @NonNull
  public static ViewPBookPlayCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so the inflater returns the layout root rather than parent, then
   * attaches by hand. A true attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static ViewPBookPlayCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_p_book_play_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that a break from the labeled block leaves it naming the
   * view that was not found.
   */
  @NonNull
  public static ViewPBookPlayCompletionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_icon_iv;
      ImageView contentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIconIv == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.download_ll;
      LinearLayout downloadLl = ViewBindings.findChildViewById(rootView, id);
      if (downloadLl == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_text;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // next_play_completion and share_play_completion are also looked up by the second completion
      // binding, but each lookup is limited to this rootView, so the two layouts do not interfere.
      id = R.id.next_play_completion;
      TextView nextPlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayCompletion == null) {
        break missingId;
      }

      id = R.id.share_play_completion;
      TextView sharePlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (sharePlayCompletion == null) {
        break missingId;
      }

      id = R.id.tv_content_icon_describe;
      TextView tvContentIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIconDescribe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all nine lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new ViewPBookPlayCompletionBinding((LinearLayout) rootView, contentIconIv, contentIv,
          downloadLl, downloadProgress, downloadText, ivStatus, nextPlayCompletion,
          sharePlayCompletion, tvContentIconDescribe);
    }
    // Example: with download_text missing, id holds R.id.download_text and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
