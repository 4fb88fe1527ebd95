/*
 * Binds the view_p_book_play_completion2 layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up twenty-five child views by ID and passes them, with the
 * root, to the private constructor. The root must be a RelativeLayout, and rootPBookPlayCompletion
 * holds that same root object rather than a looked-up child. The left and right groups each bind
 * the same eight kinds of view, and the middle group binds five with no download views. Fields are
 * final, so a binding stays tied to the one tree it was built from.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has passed the
 * null checks there before it is assigned.
 */
public final class ViewPBookPlayCompletion2Binding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object as rootPBookPlayCompletion.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once bind returns, because bind throws before constructing
   * if any lookup comes back null.
   */
  @NonNull
  public final TextView goRecord;

  @NonNull
  public final ImageView leftContentIconIv;

  @NonNull
  public final ImageView leftContentIv;

  @NonNull
  public final LinearLayout leftDownloadLl;

  @NonNull
  public final ProgressBar leftDownloadProgress;

  @NonNull
  public final TextView leftDownloadText;

  @NonNull
  public final RelativeLayout leftPBookRl;

  @NonNull
  public final TextView leftTvContentIconDescribe;

  @NonNull
  public final TextView leftTvMsg;

  @NonNull
  public final ImageView middleContentIconIv;

  @NonNull
  public final ImageView middleContentIv;

  @NonNull
  public final RelativeLayout middlePBookRl;

  @NonNull
  public final TextView middleTvContentIconDescribe;

  @NonNull
  public final TextView middleTvMsg;

  @NonNull
  public final TextView nextPlayCompletion;

  @NonNull
  public final TextView prevPlayCompletion;

  @NonNull
  public final ImageView rightContentIconIv;

  @NonNull
  public final ImageView rightContentIv;

  @NonNull
  public final LinearLayout rightDownloadLl;

  @NonNull
  public final ProgressBar rightDownloadProgress;

  @NonNull
  public final TextView rightDownloadText;

  @NonNull
  public final RelativeLayout rightPBookRl;

  @NonNull
  public final TextView rightTvContentIconDescribe;

  @NonNull
  public final TextView rightTvMsg;

  /**
   * Not a child: bind assigns the root itself here, so this field always equals rootView.
   */
  @NonNull
  public final RelativeLayout rootPBookPlayCompletion;

  @NonNull
  public final TextView sharePlayCompletion;

  /**
   * Only stores its arguments and does no null checks, relying on bind for that. Many parameters
   * share a type, so a swapped argument in bind would still compile but bind the wrong view; the
   * order here must match that call.
   */
  private ViewPBookPlayCompletion2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView goRecord, @NonNull ImageView leftContentIconIv,
      @NonNull ImageView leftContentIv, @NonNull LinearLayout leftDownloadLl,
      @NonNull ProgressBar leftDownloadProgress, @NonNull TextView leftDownloadText,
      @NonNull RelativeLayout leftPBookRl, @NonNull TextView leftTvContentIconDescribe,
      @NonNull TextView leftTvMsg, @NonNull ImageView middleContentIconIv,
      @NonNull ImageView middleContentIv, @NonNull RelativeLayout middlePBookRl,
      @NonNull TextView middleTvContentIconDescribe, @NonNull TextView middleTvMsg,
      @NonNull TextView nextPlayCompletion, @NonNull TextView prevPlayCompletion,
      @NonNull ImageView rightContentIconIv, @NonNull ImageView rightContentIv,
      @NonNull LinearLayout rightDownloadLl, @NonNull ProgressBar rightDownloadProgress,
      @NonNull TextView rightDownloadText, @NonNull RelativeLayout rightPBookRl,
      @NonNull TextView rightTvContentIconDescribe, @NonNull TextView rightTvMsg,
      @NonNull RelativeLayout rootPBookPlayCompletion, @NonNull TextView sharePlayCompletion) {
    this.rootView = rootView;
    this.goRecord = goRecord;
    this.leftContentIconIv = leftContentIconIv;
    this.leftContentIv = leftContentIv;
    this.leftDownloadLl = leftDownloadLl;
    this.leftDownloadProgress = leftDownloadProgress;
    this.leftDownloadText = leftDownloadText;
    this.leftPBookRl = leftPBookRl;
    this.leftTvContentIconDescribe = leftTvContentIconDescribe;
    this.leftTvMsg = leftTvMsg;
    this.middleContentIconIv = middleContentIconIv;
    this.middleContentIv = middleContentIv;
    this.middlePBookRl = middlePBookRl;
    this.middleTvContentIconDescribe = middleTvContentIconDescribe;
    this.middleTvMsg = middleTvMsg;
    this.nextPlayCompletion = nextPlayCompletion;
    this.prevPlayCompletion = prevPlayCompletion;
    this.rightContentIconIv = rightContentIconIv;
    this.rightContentIv = rightContentIv;
    this.rightDownloadLl = rightDownloadLl;
    this.rightDownloadProgress = rightDownloadProgress;
    this.rightDownloadText = rightDownloadText;
    this.rightPBookRl = rightPBookRl;
    this.rightTvContentIconDescribe = rightTvContentIconDescribe;
    this.rightTvMsg = rightTvMsg;
    this.rootPBookPlayCompletion = rootPBookPlayCompletion;
    this.sharePlayCompletion = sharePlayCompletion;
  }

  /**
   * Satisfies ViewBinding by returning the top of the bound tree, typed as the layout's
   * RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ViewPBookPlayCompletion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params and the
   * inflater returns the layout's own root rather than the parent. Attaching is done afterwards by
   * addView. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewPBookPlayCompletion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_p_book_play_completion2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the lookups in a fixed order and stops at the first failure. id is set before each
   * lookup, so after a break it still holds the ID that failed.
   */
  @NonNull
  public static ViewPBookPlayCompletion2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; only a pass with
    // every lookup successful reaches the return inside it.
    missingId: {
      id = R.id.go_record;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the declared type, so a view of another type under this ID fails with
      // ClassCastException.
      TextView goRecord = ViewBindings.findChildViewById(rootView, id);
      if (goRecord == null) {
        break missingId;
      }

      id = R.id.left_content_icon_iv;
      ImageView leftContentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (leftContentIconIv == null) {
        break missingId;
      }

      id = R.id.left_content_iv;
      ImageView leftContentIv = ViewBindings.findChildViewById(rootView, id);
      if (leftContentIv == null) {
        break missingId;
      }

      id = R.id.left_download_ll;
      LinearLayout leftDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (leftDownloadLl == null) {
        break missingId;
      }

      id = R.id.left_download_progress;
      ProgressBar leftDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      // Example: if left_download_progress is absent, the four earlier lookups succeed, id becomes
      // R.id.left_download_progress, this check breaks out, and the exception message ends with
      // that ID's resource name.
      if (leftDownloadProgress == null) {
        break missingId;
      }

      id = R.id.left_download_text;
      TextView leftDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (leftDownloadText == null) {
        break missingId;
      }

      id = R.id.left_p_book_rl;
      RelativeLayout leftPBookRl = ViewBindings.findChildViewById(rootView, id);
      if (leftPBookRl == null) {
        break missingId;
      }

      id = R.id.left_tv_content_icon_describe;
      TextView leftTvContentIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (leftTvContentIconDescribe == null) {
        break missingId;
      }

      id = R.id.left_tv_msg;
      TextView leftTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (leftTvMsg == null) {
        break missingId;
      }

      id = R.id.middle_content_icon_iv;
      ImageView middleContentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (middleContentIconIv == null) {
        break missingId;
      }

      id = R.id.middle_content_iv;
      ImageView middleContentIv = ViewBindings.findChildViewById(rootView, id);
      if (middleContentIv == null) {
        break missingId;
      }

      id = R.id.middle_p_book_rl;
      RelativeLayout middlePBookRl = ViewBindings.findChildViewById(rootView, id);
      if (middlePBookRl == null) {
        break missingId;
      }

      id = R.id.middle_tv_content_icon_describe;
      TextView middleTvContentIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (middleTvContentIconDescribe == null) {
        break missingId;
      }

      id = R.id.middle_tv_msg;
      TextView middleTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (middleTvMsg == null) {
        break missingId;
      }

      id = R.id.next_play_completion;
      TextView nextPlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayCompletion == null) {
        break missingId;
      }

      id = R.id.prev_play_completion;
      TextView prevPlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayCompletion == null) {
        break missingId;
      }

      id = R.id.right_content_icon_iv;
      ImageView rightContentIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rightContentIconIv == null) {
        break missingId;
      }

      id = R.id.right_content_iv;
      ImageView rightContentIv = ViewBindings.findChildViewById(rootView, id);
      if (rightContentIv == null) {
        break missingId;
      }

      id = R.id.right_download_ll;
      LinearLayout rightDownloadLl = ViewBindings.findChildViewById(rootView, id);
      if (rightDownloadLl == null) {
        break missingId;
      }

      id = R.id.right_download_progress;
      ProgressBar rightDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rightDownloadProgress == null) {
        break missingId;
      }

      id = R.id.right_download_text;
      TextView rightDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (rightDownloadText == null) {
        break missingId;
      }

      id = R.id.right_p_book_rl;
      RelativeLayout rightPBookRl = ViewBindings.findChildViewById(rootView, id);
      if (rightPBookRl == null) {
        break missingId;
      }

      id = R.id.right_tv_content_icon_describe;
      TextView rightTvContentIconDescribe = ViewBindings.findChildViewById(rootView, id);
      if (rightTvContentIconDescribe == null) {
        break missingId;
      }

      id = R.id.right_tv_msg;
      TextView rightTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rightTvMsg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById would not match the
      // root. A root that is not a RelativeLayout throws ClassCastException here, before
      // share_play_completion is checked.
      RelativeLayout rootPBookPlayCompletion = (RelativeLayout) rootView;

      id = R.id.share_play_completion;
      TextView sharePlayCompletion = ViewBindings.findChildViewById(rootView, id);
      if (sharePlayCompletion == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootPBookPlayCompletion
      // are the same object.
      return new ViewPBookPlayCompletion2Binding((RelativeLayout) rootView, goRecord,
          leftContentIconIv, leftContentIv, leftDownloadLl, leftDownloadProgress,
          leftDownloadText, leftPBookRl, leftTvContentIconDescribe, leftTvMsg, middleContentIconIv,
          middleContentIv, middlePBookRl, middleTvContentIconDescribe, middleTvMsg,
          nextPlayCompletion, prevPlayCompletion, rightContentIconIv, rightContentIv,
          rightDownloadLl, rightDownloadProgress, rightDownloadText, rightPBookRl,
          rightTvContentIconDescribe, rightTvMsg, rootPBookPlayCompletion, sharePlayCompletion);
    }
    // getResourceName turns the numeric ID of the failed lookup into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; callers that want to
    // handle a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
