/*
 * Callback through which a row holder reports a tap with its row index.
 */
package com.evbedor.baby.exam.fragment;

import android.view.View;

interface HolderOnClickListener {
    void onClick(int position, View view);
}
