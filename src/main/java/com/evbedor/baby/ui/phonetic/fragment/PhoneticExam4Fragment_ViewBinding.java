// Generated code from Butter Knife. Do not modify!
package com.evbedor.baby.ui.phonetic.fragment;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.Utils;
import com.evbedor.baby.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the word list of PhoneticExam4Fragment on top of the base exam page's bindings; the base
 * constructor runs first.
 */
public class PhoneticExam4Fragment_ViewBinding extends BaseExamFragment_ViewBinding {
  private PhoneticExam4Fragment target;

  @UiThread
  public PhoneticExam4Fragment_ViewBinding(PhoneticExam4Fragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming mRecyclerView, when the layout has no recycler_view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneticExam4Fragment target = this.target;
    // A second unbind throws. Otherwise this class clears its own field and then lets the base
    // class clear its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
