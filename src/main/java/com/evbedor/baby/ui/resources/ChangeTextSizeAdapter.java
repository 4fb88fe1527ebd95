/*
 * Base list adapter that holds a row text size; setTextSizeOrNotify stores the size for subclasses
 * to use when binding rows and then redraws the list.
 */
package com.evbedor.baby.ui.resources;

import android.content.Context;

import com.evbedor.baby.adapter.MyBaseAdapter;

import java.util.ArrayList;

public abstract class ChangeTextSizeAdapter<T> extends MyBaseAdapter<T> {
	
	protected int currentItemTextSize; // 当前Item文字大小
 	 
	public ChangeTextSizeAdapter(Context context, ArrayList<T> mData) {
		super(context, mData);
	}
	public void setTextSizeOrNotify(int textSize){
		this.currentItemTextSize = textSize;
		this.notifyDataSetChanged();
	}
}
