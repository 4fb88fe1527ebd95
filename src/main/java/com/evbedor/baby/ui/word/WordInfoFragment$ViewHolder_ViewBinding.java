/*
 * Fills the header views of WordInfoFragment.ViewHolder from an inflated layout and later clears
 * them. The constructor looks up each of eleven ids in source and stores the typed view on the
 * target, and unbind() then nulls those same fields so the holder no longer references the views.
 * The constructor must run before any field is read, and unbind() may run only once per binding.
 */
package com.evbedor.baby.ui.word;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class WordInfoFragment$ViewHolder_ViewBinding implements Unbinder {
  private WordInfoFragment.ViewHolder target;

  /**
   * Each lookup is a required one, so a missing id or a view of the wrong class makes the
   * ButterKnife helper throw, naming the quoted field in its message. A layout change therefore
   * shows up at bind time rather than as a null field later.
   */
  public WordInfoFragment$ViewHolder_ViewBinding(WordInfoFragment.ViewHolder target, View source) {
    this.target = target;

    target.mWordWord = Utils.findRequiredViewAsType(source, R.id.word_word, "field 'mWordWord'", TextView.class);
    target.mWordAdd = Utils.findRequiredViewAsType(source, R.id.word_add, "field 'mWordAdd'", ImageView.class);
    target.mWordPlayEn = Utils.findRequiredViewAsType(source, R.id.word_play_en, "field 'mWordPlayEn'", ImageView.class);
    target.mWordPron = Utils.findRequiredViewAsType(source, R.id.word_pron, "field 'mWordPron'", TextView.class);
    target.mWordPlayEn2 = Utils.findRequiredViewAsType(source, R.id.word_play_en_2, "field 'mWordPlayEn2'", ImageView.class);
    target.mWordPron2 = Utils.findRequiredViewAsType(source, R.id.word_pron_2, "field 'mWordPron2'", TextView.class);
    target.mWordMean = Utils.findRequiredViewAsType(source, R.id.word_mean, "field 'mWordMean'", TextView.class);
    target.mLlWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'mLlWord'", RelativeLayout.class);
    target.mExpandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'mExpandIcon'", ImageView.class);
    target.mExpandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'mExpandText'", TextView.class);
    target.mExpandMenu = Utils.findRequiredViewAsType(source, R.id.expand_menu, "field 'mExpandMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordInfoFragment.ViewHolder target = this.target;
    // Clearing this.target first makes a second unbind() throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWordWord = null;
    target.mWordAdd = null;
    target.mWordPlayEn = null;
    target.mWordPron = null;
    target.mWordPlayEn2 = null;
    target.mWordPron2 = null;
    target.mWordMean = null;
    target.mLlWord = null;
    target.mExpandIcon = null;
    target.mExpandText = null;
    target.mExpandMenu = null;
  }
}
