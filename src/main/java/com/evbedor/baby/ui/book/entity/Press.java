/*
 * Gson model pairing a press_id number with a name.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;

public class Press {

  @SerializedName("press_id")
  public int press_id;

  @SerializedName("name")
  public String name;
}
