/*
 * Holds one practice result for a book and unit at a given time: duration, type, guide ids, the
 * overall score and three sub-scores, the per-sentence results as a string and a sync status.
 * OralDataManager saves it with sync status 0 and sets the status to 1 after upload. Gson reads
 * the annotated score fields by their JSON keys, and the sentence results go through a custom
 * adapter. getFlower() turns the score into a reward count from 0 to 3.
 */
package com.evbedor.baby.ui.oral.entity;

import com.evbedor.baby.ui.book.voice.entity.BookResult;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public class OralResult {
	// 书籍
	public int book_id;
	// 课程
	public int top_unit_id;
	// 章id
	public int unit_id;
	// 时间
	public long time;
	//使用时间
	public long use_time;
	// 类型
	public int type;
	// 小编推荐id
	public int guide_top_id;
	// 小编课程id
	public int guide_id;
	// 结果
	public int score;
	@SerializedName("ab_score")
	public int ab_score;
	@SerializedName("ba_score")
	public int ba_score;
	@SerializedName("all_score")
	public int all_score;
	// 跟读结果
	@JsonAdapter(BookResult.TestResultAdapter.class)
	public String sentenceinfoes;
	// 提交状态
	public int sync_status;

	/**
	 * Thresholds are checked from highest to lowest, so 95 gives 3, 80 gives 2, 60 gives 1 and 59
	 * or any negative score gives 0.
	 */
	public int getFlower() {
		if (score >= 90)
			return 3;
		else if (score >= 75) {
			return 2;
		} else if (score >= 60) {
			return 1;
		}
		return 0;
	}


	public OralResult() {

	}

	/**
	 * Arguments follow the field declaration order, and many neighbouring ones are ints, so
	 * swapping two of them still compiles.
	 */
	public OralResult(int book_id, int top_unit_id, int unit_id, long time, long use_time, int type, int guide_top_id, int guide_id, int score, int ab_score, int ba_score, int all_score, String sentenceinfoes, int sync_status) {
		this.book_id = book_id;
		this.top_unit_id = top_unit_id;
		this.unit_id = unit_id;
		this.time = time;
		this.use_time = use_time;
		this.type = type;
		this.guide_top_id = guide_top_id;
		this.guide_id = guide_id;
		this.score = score;
		this.ab_score = ab_score;
		this.ba_score = ba_score;
		this.all_score = all_score;
		this.sentenceinfoes = sentenceinfoes;
		this.sync_status = sync_status;
	}

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
	}

	public int getTop_unit_id() {
		return top_unit_id;
	}

	public void setTop_unit_id(int top_unit_id) {
		this.top_unit_id = top_unit_id;
	}

	public int getUnit_id() {
		return unit_id;
	}

	public void setUnit_id(int unit_id) {
		this.unit_id = unit_id;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getSync_status() {
		return sync_status;
	}

	/**
	 * OralDataManager.insertLog sets 0 here before saving, and updateSyncStatus writes 1 straight
	 * to the database without calling this setter.
	 */
	public void setSync_status(int sync_status) {
		this.sync_status = sync_status;
	}

	public String getSentenceinfoes() {
		return sentenceinfoes;
	}

	public void setSentenceinfoes(String sentenceinfoes) {
		this.sentenceinfoes = sentenceinfoes;
	}

	public int getAb_score() {
		return ab_score;
	}

	public void setAb_score(int ab_score) {
		this.ab_score = ab_score;
	}

	public int getBa_score() {
		return ba_score;
	}

	public void setBa_score(int ba_score) {
		this.ba_score = ba_score;
	}

	public int getAll_score() {
		return all_score;
	}

	public void setAll_score(int all_score) {
		this.all_score = all_score;
	}

	public long getUse_time() {
		return use_time;
	}

	public void setUse_time(long use_time) {
		this.use_time = use_time;
	}

	public int getGuide_top_id() {
		return guide_top_id;
	}

	public void setGuide_top_id(int guide_top_id) {
		this.guide_top_id = guide_top_id;
	}

	public int getGuide_id() {
		return guide_id;
	}

	public void setGuide_id(int guide_id) {
		this.guide_id = guide_id;
	}
}
