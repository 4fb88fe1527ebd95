// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.composition.fragment;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.ExtractWordTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's content text view and image from the given view root. unbind clears both
 * fields and throws if it is called a second time, since the first call leaves target null.
 */
public class EnContentFragment_ViewBinding implements Unbinder {
  private EnContentFragment target;

  @UiThread
  public EnContentFragment_ViewBinding(EnContentFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is missing from the layout or the view found has a different
    // class.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", ExtractWordTextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mImage = null;
  }
}
