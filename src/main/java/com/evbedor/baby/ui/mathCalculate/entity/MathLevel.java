/*
 * Gson model holding two MathCardEntity values under the JSON keys level1 and level2.
 */
package com.evbedor.baby.ui.mathCalculate.entity;

import com.google.gson.annotations.SerializedName;

public class MathLevel {
    @SerializedName("level1")
    public MathCardEntity level1;
    @SerializedName("level2")
    public MathCardEntity level2;
}
