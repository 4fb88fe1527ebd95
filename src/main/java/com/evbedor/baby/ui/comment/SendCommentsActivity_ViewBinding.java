/*
 * Wires SendCommentsActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's field, and sends clicks on the cancel and publish
 * titles to the activity's onClick. The two clickable views are kept so unbind can remove their
 * listeners; unbind clears every field and may run only once.
 */
package com.evbedor.baby.ui.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.comment.widget.TweetPicturesPreviewer;

public class SendCommentsActivity_ViewBinding implements Unbinder {
  private SendCommentsActivity target;

  private View titleCancelView;
  private View titlePublishView;

  public SendCommentsActivity_ViewBinding(SendCommentsActivity target) {
    // The one-argument form searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SendCommentsActivity_ViewBinding(final SendCommentsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_cancel, "field 'titleCancel' and method 'onClick'");
    target.titleCancel = Utils.castView(view, R.id.title_cancel, "field 'titleCancel'", TextView.class);
    titleCancelView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a double tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_publish, "field 'titlePublish' and method 'onClick'");
    target.titlePublish = Utils.castView(view, R.id.title_publish, "field 'titlePublish'", TextView.class);
    titlePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.ratingText = Utils.findRequiredViewAsType(source, R.id.ratingText, "field 'ratingText'", TextView.class);
    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'mCommentEdit'", EditText.class);
    target.picturesPreviewer = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'picturesPreviewer'", TweetPicturesPreviewer.class);
  }

  @Override
  public void unbind() {
    SendCommentsActivity target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCancel = null;
    target.titleContent = null;
    target.titlePublish = null;
    target.ratingBar = null;
    target.ratingText = null;
    target.mCommentEdit = null;
    target.picturesPreviewer = null;

    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
    titlePublishView.setOnClickListener(null);
    titlePublishView = null;
  }
}
