/*
 * Gson target for a JSON object whose ruler array holds It items. Each It has a title string and a
 * content string.
 */
package com.evbedor.baby.ui.mathpk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PkRuler {

	@SerializedName("ruler")
	public ArrayList<It> ruler;

	public static class It {

		@SerializedName("title")
		public String title;

		@SerializedName("content")
		public String content;

	}
}
