/*
 * Binds SendPicCommentsActivity to its layout. It looks up the comment edit and the picture
 * previewer and stores them in the activity's fields. Clicks on the cancel and publish title views
 * go to the activity's onClick through ButterKnife's debouncing listeners, which filter rapid
 * repeat clicks. The required-view lookups throw when an id is absent or has the wrong type, and
 * unbind reverses every assignment.
 */
package com.evbedor.baby.ui.picturebook.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.comment.widget.TweetPicturesPreviewer;

public class SendPicCommentsActivity_ViewBinding implements Unbinder {
  private SendPicCommentsActivity target;

  private View titleCancelView;

  private View titlePublishView;

  public SendPicCommentsActivity_ViewBinding(SendPicCommentsActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SendPicCommentsActivity_ViewBinding(final SendPicCommentsActivity target, View source) {
    this.target = target;

    target.mCommentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'mCommentEdit'", EditText.class);
    target.picturesPreviewer = Utils.findRequiredViewAsType(source, R.id.recycler_images, "field 'picturesPreviewer'", TweetPicturesPreviewer.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_cancel, "method 'onClick'");
    titleCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_publish, "method 'onClick'");
    titlePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendPicCommentsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentEdit = null;
    target.picturesPreviewer = null;

    titleCancelView.setOnClickListener(null);
    titleCancelView = null;
    titlePublishView.setOnClickListener(null);
    titlePublishView = null;
  }
}
