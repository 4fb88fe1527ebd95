/*
 * Finds the fragment's answer WebView in its layout, and on unbind clears that field; a second
 * unbind throws.
 */
package com.evbedor.baby.ui.photo.souti;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SoutiResultFragment_ViewBinding implements Unbinder {
  private SoutiResultFragment target;

  public SoutiResultFragment_ViewBinding(SoutiResultFragment target, View source) {
    this.target = target;

    target.webAnswer = Utils.findRequiredViewAsType(source, R.id.web_answer, "field 'webAnswer'", WebView.class);
  }

  @Override
  public void unbind() {
    SoutiResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webAnswer = null;
  }
}
