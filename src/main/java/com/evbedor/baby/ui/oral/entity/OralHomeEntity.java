/*
 * Carries the book, unit and guide ids, an mp3 string, the sentence list and the disclaimer as
 * plain public fields.
 */
package com.evbedor.baby.ui.oral.entity;

import java.util.ArrayList;

/**
 * 口语首页数据
 */

public class OralHomeEntity {
	public int book_id;
	public int top_unit_id;
	public int unit_id;
	public String mp3;
	public ArrayList<OralSentence> lists;
	public int guide_top_id;
	public int guide_id;
	// 免责声明
	public CommentCount.Disclaimer disclaimer;
}
