/*
 * Activities implementing this keep the summary text's layout margins.
 */
package com.evbedor.baby.ui.resources;

public interface OnHideListener {
    int reCalculateTop(int oldTop,boolean isAdd);
    int setPaddingTop(int paddingTop);
}
