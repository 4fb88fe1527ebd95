/*
 * Public-field holder: title, id, rank and a list of MathTestEntity.
 */
package com.evbedor.baby.ui.math.entity;

import java.util.ArrayList;

public class MathTrainingOuter {
    public String title;
    public int id;
    public int rank;

    public ArrayList<MathTestEntity> exam_list;
}
