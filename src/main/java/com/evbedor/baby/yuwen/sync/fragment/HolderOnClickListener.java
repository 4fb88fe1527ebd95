/*
 * Callback that receives an item's position together with the clicked view.
 */
package com.evbedor.baby.yuwen.sync.fragment;

import android.view.View;

public interface HolderOnClickListener {
    void onClick(int position, View view);
}
