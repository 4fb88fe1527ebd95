/*
 * Gson-mapped result holding a qid and a status integer.
 */
package com.evbedor.baby.ui.book.junior.entity;

import com.google.gson.annotations.SerializedName;

public class ErrorDeleteResult {
    @SerializedName("qid")
    public int qid;
    @SerializedName("status")
    public int status;
}
