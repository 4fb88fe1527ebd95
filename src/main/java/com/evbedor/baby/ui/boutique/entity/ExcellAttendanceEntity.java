/*
 * Gson-mapped sign-in result: a status code with the meanings given on the field, a cat_gold
 * count, and the consecutive-day and total sign-in day numbers.
 */
package com.evbedor.baby.ui.boutique.entity;

import com.google.gson.annotations.SerializedName;

public class ExcellAttendanceEntity {

    @SerializedName("status")
/**1签到成功，2：重新签到,-201:未购买任何类目. */
    public int status;
    @SerializedName("cat_gold")
    public int cat_gold;//当前可鼓云数，
    @SerializedName("news_sign_num")
    public int news_sign_num;//连签天数，
    @SerializedName("news_total_num")
    public int news_total_num;//累计签到天数
}
