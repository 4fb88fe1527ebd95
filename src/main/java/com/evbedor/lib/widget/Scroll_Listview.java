/*
 * Overrides only measurement: the height handed to ListView is an AT_MOST limit so large that
 * ListView measures every row and reports their total height.
 */
package com.evbedor.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动容器里的 ListView：按全部条目的高度展开，自身不滚动
 */
public class Scroll_Listview extends ListView {

    public Scroll_Listview(Context context) {
        super(context);
    }

    public Scroll_Listview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scroll_Listview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is used to fit the
        // size into the remaining bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
