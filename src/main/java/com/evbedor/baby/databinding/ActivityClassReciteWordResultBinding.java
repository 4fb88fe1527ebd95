/*
 * Binds the recite-word result layout to typed view references. inflate builds the view tree from
 * R.layout.activity_class_recite_word_result and passes its root to bind. bind finds each of the
 * twenty required children by id and hands them, with the root, to the private constructor, and
 * getRoot returns that root. An instance exists only after every lookup has succeeded, so each
 * public field is non-null for its whole life. All fields are final and set once, so no call order
 * matters after creation.
 */
package com.evbedor.baby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evbedor.baby.R;
import com.evbedor.lib.widget.RoundProgressBar;

public final class ActivityClassReciteWordResultBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; this is what getRoot returns and what an
   * activity would pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final LinearLayout commonLayout;

  @NonNull
  public final LinearLayout errorTitle;

  @NonNull
  public final TextView finishLayout;

  /**
   * Typed as TextView in this layout, while the other result bindings type menu_more as an image
   * view. bind's assignment casts the lookup result to this type, so the layout's view with this
   * id must be a TextView or bind throws ClassCastException.
   */
  @NonNull
  public final TextView menuMore;

  @NonNull
  public final RoundProgressBar progress;

  @NonNull
  public final TextView rankDesc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reCount;

  @NonNull
  public final TextView reCountTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultTag;

  /**
   * The same object as rootView_, exposed publicly: bind casts the single root it was given and
   * passes the result for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final AppCompatImageView titleGoback;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView wordNext;

  @NonNull
  public final TextView wordReview;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ActivityClassReciteWordResultBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView btShare, @NonNull LinearLayout commonLayout,
      @NonNull LinearLayout errorTitle, @NonNull TextView finishLayout, @NonNull TextView menuMore,
      @NonNull RoundProgressBar progress, @NonNull TextView rankDesc,
      @NonNull RatingBar ratingBar, @NonNull TextView reCount, @NonNull TextView reCountTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView resultTag,
      @NonNull LinearLayout rootView, @NonNull TextView score, @NonNull TextView startBtn,
      @NonNull TextView time, @NonNull TextView titleContent,
      @NonNull AppCompatImageView titleGoback, @NonNull TextView tvErrorTitle,
      @NonNull TextView wordNext, @NonNull TextView wordReview) {
    this.rootView_ = rootView_;
    this.btShare = btShare;
    this.commonLayout = commonLayout;
    this.errorTitle = errorTitle;
    this.finishLayout = finishLayout;
    this.menuMore = menuMore;
    this.progress = progress;
    this.rankDesc = rankDesc;
    this.ratingBar = ratingBar;
    this.reCount = reCount;
    this.reCountTitle = reCountTitle;
    this.recyclerView = recyclerView;
    this.resultTag = resultTag;
    this.rootView = rootView;
    this.score = score;
    this.startBtn = startBtn;
    this.time = time;
    this.titleContent = titleContent;
    this.titleGoback = titleGoback;
    this.tvErrorTitle = tvErrorTitle;
    this.wordNext = wordNext;
    this.wordReview = wordReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityClassReciteWordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassReciteWordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent still
    // supplies layout params, and the root returned here is the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_class_recite_word_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order and stops at the first one that is absent.
   * ViewBindings.findChildViewById searches only beneath rootView, so the root's own id is never
   * matched against these ids. The result of each lookup is cast to the declared local type.
   */
  @NonNull
  public static ActivityClassReciteWordResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_share;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.common_layout;
      LinearLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.error_title;
      LinearLayout errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.finishLayout;
      TextView finishLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.menu_more;
      TextView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rank_desc;
      TextView rankDesc = ViewBindings.findChildViewById(rootView, id);
      if (rankDesc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.re_count;
      TextView reCount = ViewBindings.findChildViewById(rootView, id);
      if (reCount == null) {
        break missingId;
      }

      id = R.id.re_count_title;
      TextView reCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (reCountTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_tag;
      TextView resultTag = ViewBindings.findChildViewById(rootView, id);
      if (resultTag == null) {
        break missingId;
      }

      // Reached only after the twelve lookups above have all succeeded. A root that holds those
      // views but is not a LinearLayout fails here with ClassCastException, not with the
      // missing-id exception.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.start_btn;
      TextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_goback;
      AppCompatImageView titleGoback = ViewBindings.findChildViewById(rootView, id);
      if (titleGoback == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.word_next;
      TextView wordNext = ViewBindings.findChildViewById(rootView, id);
      if (wordNext == null) {
        break missingId;
      }

      id = R.id.word_review;
      TextView wordReview = ViewBindings.findChildViewById(rootView, id);
      if (wordReview == null) {
        break missingId;
      }

      // The root is cast again for rootView_, and rootView1 fills the public rootView field, so
      // both fields hold one object.
      return new ActivityClassReciteWordResultBinding((LinearLayout) rootView, btShare,
          commonLayout, errorTitle, finishLayout, menuMore, progress, rankDesc, ratingBar, reCount,
          reCountTitle, recyclerView, resultTag, rootView1, score, startBtn, time, titleContent,
          titleGoback, tvErrorTitle, wordNext, wordReview);
    }
    // Example: if bt_share and common_layout are found but error_title is not, id still holds
    // R.id.error_title. getResourceName turns it into the full name ending in id/error_title,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
