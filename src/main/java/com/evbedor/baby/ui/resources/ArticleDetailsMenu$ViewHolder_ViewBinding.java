/*
 * Butter Knife binding that fills the eight view fields of the menu's ViewHolder from the inflated
 * layout and clears them on unbind. The constructor looks each view up by id in source.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or has
 * another type.
 */
package com.evbedor.baby.ui.resources;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ArticleDetailsMenu$ViewHolder_ViewBinding implements Unbinder {
  private ArticleDetailsMenu.ViewHolder target;

  public ArticleDetailsMenu$ViewHolder_ViewBinding(ArticleDetailsMenu.ViewHolder target,
      View source) {
    this.target = target;

    target.mLLayoutBg = Utils.findRequiredViewAsType(source, R.id.lLayout_bg, "field 'mLLayoutBg'", LinearLayout.class);
    target.mArticleLoop = Utils.findRequiredViewAsType(source, R.id.ll_article_loop, "field 'mArticleLoop'", LinearLayout.class);
    target.mSentenceLoop = Utils.findRequiredViewAsType(source, R.id.ll_sentence_loop, "field 'mSentenceLoop'", LinearLayout.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'mShare'", LinearLayout.class);
    target.mTextSize = Utils.findRequiredViewAsType(source, R.id.rg_text_size, "field 'mTextSize'", RadioGroup.class);
    target.mSubtitleType = Utils.findRequiredViewAsType(source, R.id.rg_subtitle_type, "field 'mSubtitleType'", RadioGroup.class);
    target.mPlaybackSpeed = Utils.findRequiredViewAsType(source, R.id.rg_playback_speed, "field 'mPlaybackSpeed'", RadioGroup.class);
    target.mTimingClose = Utils.findRequiredViewAsType(source, R.id.rg_timing_close, "field 'mTimingClose'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsMenu.ViewHolder target = this.target;
    // Unbinding a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.mLLayoutBg = null;
    target.mArticleLoop = null;
    target.mSentenceLoop = null;
    target.mShare = null;
    target.mTextSize = null;
    target.mSubtitleType = null;
    target.mPlaybackSpeed = null;
    target.mTimingClose = null;
  }
}
