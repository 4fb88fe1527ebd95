/*
 * Holds a text size and two text colours that article list adapters apply when they bind rows. A
 * value of 0 is treated as unset by the subclass shown here.
 */
package com.evbedor.baby.ui.articles.adapter;

import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter;

public abstract class BaseChangeConfigAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    protected int currentItemTextSize;
    int currentItemText1Color;
    int currentItemText2Color;

    protected BaseChangeConfigAdapter() {
    }

    /**
     * Stores the size and redraws every row so visible items use it right away.
     */
    public void setTextSizeOrNotify(int textSize){
        currentItemTextSize = textSize;
        notifyDataSetChanged();
    }
    public void setTextColorOrNotify(int text1Color, int text2Color){
        currentItemText1Color = text1Color;
        currentItemText2Color = text2Color;
        notifyDataSetChanged();
    }
    /**
     * Stores the size without notifying, so the initial value can be set before any row is bound.
     */
    public void initTextSize(int textSize){
        currentItemTextSize = textSize;
    }
    public void initTextColor(int text1Color, int text2Color){
        currentItemText1Color = text1Color;
        currentItemText2Color = text2Color;
    }
}
