// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.resources.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.baby.widget.KeyboardListenRelativeLayout;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of ProgramCommentFragment from the given root and clears them in unbind. It
 * attaches no listeners, so only fields need nulling.
 */
public class ProgramCommentFragment_ViewBinding implements Unbinder {
  private ProgramCommentFragment target;

  @UiThread
  public ProgramCommentFragment_ViewBinding(ProgramCommentFragment target, View source) {
    this.target = target;

    // mNoData is kept as a plain View, so the empty-state view can be any view type.
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mBtPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'mBtPublish'", CheckedTextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // This is the last lookup; if any id above is missing the constructor throws
    // IllegalStateException, and the fields after that point stay unset.
    target.mKeyboardListener = Utils.findRequiredViewAsType(source, R.id.keyboardListener, "field 'mKeyboardListener'", KeyboardListenRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramCommentFragment target = this.target;
    // Unbinding twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoData = null;
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mBtPublish = null;
    target.mEtContent = null;
    target.mKeyboardListener = null;
  }
}
