/*
 * A popup window as wide as its parent and as tall as its content, holding the layout_tip_pop
 * view. It accepts touches, and touches outside it are passed to it as well. Callers place and
 * show it through the PopupWindow methods.
 */
package com.evbedor.baby.yuwen.position.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evbedor.baby.R;

public class TipPopwindow extends PopupWindow {

    private final View contentView;

    public TipPopwindow(Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_tip_pop, null);


        this.setContentView(contentView);

        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //PopupWindow的背景（设置一个完全透明的背景）
        this.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));

    }

}
