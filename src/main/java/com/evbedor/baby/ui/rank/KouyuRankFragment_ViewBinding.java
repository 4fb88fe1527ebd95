// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.rank;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Links a KouyuRankFragment to three views under a given root and later drops those links. One
 * instance serves one binding, because unbind can run only once.
 */
public class KouyuRankFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; it is null afterwards, which is how a second
   * unbind is detected.
   */
  private KouyuRankFragment target;

  /**
   * A fragment has no window, so the caller must pass the inflated root as source. Each lookup
   * throws if the id is absent or the view has another type, naming the field in the message.
   */
  @UiThread
  public KouyuRankFragment_ViewBinding(KouyuRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrLayout'", RecyclerRefreshLayout.class);
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.title_group, "field 'mTitleGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouyuRankFragment target = this.target;
    // Because target was nulled by the first call, a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views it no longer shows.
    target.mRecyclerView = null;
    target.mSrLayout = null;
    target.mTitleGroup = null;
  }
}
