/*
 * Gson mapping of a response carrying request and task ids and a nested EnResultEntity result.
 */
package com.evbedor.baby.ui.composition.entity;

import com.google.gson.annotations.SerializedName;

public class TencentResponse {

    @SerializedName("RequestId")
    public String RequestId;
    @SerializedName("result")
    public EnResultEntity result;
    @SerializedName("TaskId")
    public String TaskId;

}
