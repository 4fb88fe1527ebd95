/*
 * Fills the annotated view fields of a SignInWeekView by looking up each id, and clears them again
 * on unbind. The one-argument constructor searches the target view itself; the two-argument form
 * searches a given source view. Every lookup is required, so an id missing from the inflated
 * layout fails during binding rather than leaving a null field.
 */
package com.evbedor.baby.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class SignInWeekView_ViewBinding implements Unbinder {
    private SignInWeekView target;

    public SignInWeekView_ViewBinding(SignInWeekView target) {
        // The widget is both the object that receives the fields and the view tree that is
        // searched.
        this(target, target);
    }

    public SignInWeekView_ViewBinding(SignInWeekView target, View source) {
        this.target = target;
        // Connector fields are declared as plain View, so no type check is needed for them.
        target.mPath1 = Utils.findRequiredView(source, R.id.path_1, "field 'mPath1'");
        target.mPath2 = Utils.findRequiredView(source, R.id.path_2, "field 'mPath2'");
        target.mPath3 = Utils.findRequiredView(source, R.id.path_3, "field 'mPath3'");
        target.mPath4 = Utils.findRequiredView(source, R.id.path_4, "field 'mPath4'");
        target.mPath5 = Utils.findRequiredView(source, R.id.path_5, "field 'mPath5'");
        target.mPath6 = Utils.findRequiredView(source, R.id.path_6, "field 'mPath6'");
        // Marker fields are checked against AppCompatImageView, so a layout that uses another view
        // type for these ids fails here.
        target.mFinish1 = Utils.findRequiredViewAsType(source, R.id.finish_1, "field 'mFinish1'", AppCompatImageView.class);
        target.mFinish2 = Utils.findRequiredViewAsType(source, R.id.finish_2, "field 'mFinish2'", AppCompatImageView.class);
        target.mFinish3 = Utils.findRequiredViewAsType(source, R.id.finish_3, "field 'mFinish3'", AppCompatImageView.class);
        target.mFinish4 = Utils.findRequiredViewAsType(source, R.id.finish_4, "field 'mFinish4'", AppCompatImageView.class);
        target.mFinish5 = Utils.findRequiredViewAsType(source, R.id.finish_5, "field 'mFinish5'", AppCompatImageView.class);
        target.mFinish6 = Utils.findRequiredViewAsType(source, R.id.finish_6, "field 'mFinish6'", AppCompatImageView.class);
        target.mFinish7 = Utils.findRequiredViewAsType(source, R.id.finish_7, "field 'mFinish7'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        SignInWeekView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so this binding counts as unbound
        // from that point on.
        this.target = null;

        target.mPath1 = null;
        target.mPath2 = null;
        target.mPath3 = null;
        target.mPath4 = null;
        target.mPath5 = null;
        target.mPath6 = null;
        target.mFinish1 = null;
        target.mFinish2 = null;
        target.mFinish3 = null;
        target.mFinish4 = null;
        target.mFinish5 = null;
        target.mFinish6 = null;
        target.mFinish7 = null;
    }
}
