/*
 * Gson model read from the keys is_diandu, word_class_id and page_not_show; the array stays null
 * when its key is absent.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;

public class DianDuInfo {

  @SerializedName("is_diandu")
  public int is_diandu;
  @SerializedName("word_class_id")
  public int word_class_id;
  @SerializedName("page_not_show")
  public int[] page_not_show;
}
