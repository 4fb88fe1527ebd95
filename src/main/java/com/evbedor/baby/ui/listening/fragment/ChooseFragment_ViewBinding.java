/*
 * Connects ChooseFragment's annotated fields to their views and colour resources. The constructor
 * looks up each view by id in source and reads both colours from its context, after the base class
 * binds its own fields. unbind nulls those view fields, then lets the base class clear its fields.
 */
package com.evbedor.baby.ui.listening.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ChooseFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  private ChooseFragment target;

  /**
   * Each findRequired call fails if source lacks that id or holds a view of another type. The
   * description strings name the field in that error.
   */
  public ChooseFragment_ViewBinding(ChooseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mWordPic = Utils.findRequiredViewAsType(source, R.id.word_pic, "field 'mWordPic'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    target.mErrorDivider = Utils.findRequiredView(source, R.id.error_divider, "field 'mErrorDivider'");
    target.mRightDivider = Utils.findRequiredView(source, R.id.right_divider, "field 'mRightDivider'");

    // The colours are resolved once here as int values, and unbind does not clear them.
    Context context = source.getContext();
    target.colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    target.colorRed = ContextCompat.getColor(context, R.color.menu_red);
  }

  @Override
  public void unbind() {
    ChooseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTypeDesc = null;
    target.mWordPic = null;
    target.mRecyclerView = null;
    target.mResultText = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;

    super.unbind();
  }
}
