package com.evbedor.baby.utils;

/***
 * 
 * 描述：提供最大移动距离
 * 
 */
public interface ScrollSize {
	/***
	 * 
	 * 描述：获取最大的X轴移动距离，用于移动的控制
	 */
	public int getMaxScrollX();
	/***
	 * 
	 * 描述：获取最大的Y轴移动距离，用于移动的控制
	 */
	public int getMaxScrollY();
}
