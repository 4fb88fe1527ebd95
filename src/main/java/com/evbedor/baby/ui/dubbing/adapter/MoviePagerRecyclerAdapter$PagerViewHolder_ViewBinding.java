/*
 * Butter Knife view binding for PagerViewHolder. The constructor finds six views in the item view
 * by id and stores them in the holder's fields. Missing views or views of the wrong type throw.
 * unbind clears those fields.
 */
package com.evbedor.baby.ui.dubbing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoviePagerRecyclerAdapter$PagerViewHolder_ViewBinding implements Unbinder {
  private MoviePagerRecyclerAdapter.PagerViewHolder target;

  public MoviePagerRecyclerAdapter$PagerViewHolder_ViewBinding(MoviePagerRecyclerAdapter.PagerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the field in its message, so a layout missing an id fails on creation with
    // that field's name.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", RoundedImageView.class);
    target.mUserPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'mUserPic'", RoundedImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", TextView.class);
    target.mZanCount = Utils.findRequiredViewAsType(source, R.id.zan_count, "field 'mZanCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MoviePagerRecyclerAdapter.PagerViewHolder target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the holder is no longer held even while its fields are
    // being nulled.
    this.target = null;

    target.mImageView = null;
    target.mUserPic = null;
    target.mUserName = null;
    target.mTitle = null;
    target.mPlayCount = null;
    target.mZanCount = null;
  }
}
