/*
 * Fills the fragment's two view fields from the inflated layout and reads editTextSize as a pixel
 * dimension. findRequiredViewAsType fails if a view is missing or of the wrong type. unbind nulls
 * the view fields and clears target, so a second unbind throws IllegalStateException; editTextSize
 * is left as it was.
 */
package com.evbedor.baby.ui.mathCalculate.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.ui.mathCalculate.widget.MathKeyBoard;

public class BaseCalcPortFragment_ViewBinding implements Unbinder {
    private BaseCalcPortFragment target;

    public BaseCalcPortFragment_ViewBinding(BaseCalcPortFragment target, View source) {
        this.target = target;

        target.mExamLayout = Utils.findRequiredViewAsType(source, R.id.exam_layout, "field 'mExamLayout'", FrameLayout.class);
        target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", MathKeyBoard.class);
        Context context = source.getContext();
        target.editTextSize = context.getResources().getDimensionPixelSize(R.dimen.math_land_font_size_edit);
    }

    @Override
    public void unbind() {
        BaseCalcPortFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExamLayout = null;
        target.mKeyboard = null;
    }
}
