/*
 * A Gson holder that maps the response's JSON "list" array to Books groups.
 */
package com.evbedor.baby.ui.order.swap;

import com.google.gson.annotations.SerializedName;
import com.evbedor.baby.ui.book.entity.Books;

import java.util.ArrayList;

public class SwapOuter {
    @SerializedName("list")
    public ArrayList<Books> list;
}
