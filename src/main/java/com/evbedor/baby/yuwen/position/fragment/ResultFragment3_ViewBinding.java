/*
 * Connects ResultFragment3's two RecyclerView fields and its transparent color to an inflated
 * layout, and clears the views again on unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ResultFragment3_ViewBinding implements Unbinder {
  private ResultFragment3 target;

  public ResultFragment3_ViewBinding(ResultFragment3 target, View source) {
    this.target = target;

    target.rcvParagraph = Utils.findRequiredViewAsType(source, R.id.rcv_paragraph, "field 'rcvParagraph'", RecyclerView.class);
    target.rcvPic = Utils.findRequiredViewAsType(source, R.id.rcv_pic, "field 'rcvPic'", RecyclerView.class);
    // The color is read from the source view's context at bind time; unbind leaves this int field
    // as it is and nulls only the two views.
    target.colorTransparent = ContextCompat.getColor(source.getContext(), R.color.transparent);
  }

  @Override
  public void unbind() {
    ResultFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvParagraph = null;
    target.rcvPic = null;
  }
}
