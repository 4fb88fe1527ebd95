/*
 * Extends the analysis binding with the choose page's own views and its two answer colors. The
 * super constructor runs first, so the inherited analysis fields are set before the title, option
 * list, result text and dividers are looked up in the same root view. The colors are read once
 * from the root view's context through ContextCompat. unbind clears this class's view fields and
 * then hands over to the base unbind, which clears the inherited ones. A second call throws before
 * anything is cleared.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ChooseFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
  /**
   * Separate from the base class's own target field, so each binding nulls its own copy.
   */
  private ChooseFragment target;

  @UiThread
  public ChooseFragment_ViewBinding(ChooseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTypeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'mTypeDesc'", TextView.class);
    target.mWordPic = Utils.findRequiredViewAsType(source, R.id.word_pic, "field 'mWordPic'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mResultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'mResultText'", TextView.class);
    // The dividers are plain views, so they are looked up without a type cast.
    target.mErrorDivider = Utils.findRequiredView(source, R.id.error_divider, "field 'mErrorDivider'");
    target.mRightDivider = Utils.findRequiredView(source, R.id.right_divider, "field 'mRightDivider'");

    Context context = source.getContext();
    // The colors are ints, so unbind leaves them in place.
    target.colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
    target.colorRed = ContextCompat.getColor(context, R.color.menu_red);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTypeDesc = null;
    target.mWordPic = null;
    target.mRecyclerView = null;
    target.mResultText = null;
    target.mErrorDivider = null;
    target.mRightDivider = null;

    // Runs last, so the inherited fields are cleared after this class's. The base keeps its own
    // target, so its check passes on this first call.
    super.unbind();
  }
}
