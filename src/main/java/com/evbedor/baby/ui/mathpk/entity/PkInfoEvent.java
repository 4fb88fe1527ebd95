/*
 * Carries rank, star count and rank title as a plain value holder.
 */
package com.evbedor.baby.ui.mathpk.entity;

/**
 * 通知ui 更新用户的信息
 **/
public class PkInfoEvent {
	public int rank;
	public int star;
	public String rankTitle;
}
