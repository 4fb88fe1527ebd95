/*
 * Groups a unit's title and ids with its CompositionUnitChild entries; getListenerType returns
 * 1001, unlike 1002 from those children.
 */
package com.evbedor.baby.ui.composition.entity;

import com.evbedor.baby.ui.book.readingtrain.entity.ReadTrainBase;

import java.util.ArrayList;

public class CompositionUnitTitle implements ReadTrainBase{
    public int unitid;
    public int bookid;
    public String unit_title;

    public ArrayList<CompositionUnitChild> child;

    @Override
    public int getListenerType() {
        return 1001;
    }
}
