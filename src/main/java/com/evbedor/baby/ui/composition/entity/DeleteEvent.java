/*
 * Carries a type, a position and a list of child positions as one value.
 */
package com.evbedor.baby.ui.composition.entity;

import java.util.ArrayList;

public class DeleteEvent {
    public int type;
    public int position;
    public ArrayList<Integer> childPositions;
}
