/*
 * Gson target for a commit response: the updated rank as a PkUserBean, the gold earned and a daily
 * limit value.
 */
package com.evbedor.baby.ui.mathpk.entity;

import com.google.gson.annotations.SerializedName;

public class PkCommitResult {
	@SerializedName("new_rank")
	public PkUserBean new_rank;

	@SerializedName("get_gold")
	public int get_gold;

	@SerializedName("day_limit")
	public int day_limit;
}
