/*
 * Fills GoldAnimationManager's four view fields by looking up their ids in a source view, and
 * nulls them again on unbind.
 */
package com.evbedor.baby.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class GoldAnimationManager_ViewBinding implements Unbinder {
    private GoldAnimationManager target;

    public GoldAnimationManager_ViewBinding(GoldAnimationManager target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view, and the typed lookups also
        // throw on a type mismatch. The field name is included in the error message.
        target.mAnimView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'mAnimView'", ImageView.class);
        target.mGoldCount = Utils.findRequiredViewAsType(source, R.id.gold_count, "field 'mGoldCount'", TextView.class);
        target.mBackGroundGrayView = Utils.findRequiredView(source, R.id.background_gray_view, "field 'mBackGroundGrayView'");
        target.mAnimLayout = Utils.findRequiredView(source, R.id.anim_layout, "field 'mAnimLayout'");
    }

    @Override
    public void unbind() {
        GoldAnimationManager target = this.target;
        // Unbinding can happen only once: target is cleared first, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnimView = null;
        target.mGoldCount = null;
        target.mBackGroundGrayView = null;
        target.mAnimLayout = null;
    }
}
