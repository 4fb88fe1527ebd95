/*
 * One deletion for deleteList: type 2 drops the group at position, type 1 the childPositions
 * inside it.
 */
package com.evbedor.baby.ui.photo.entity;

import java.util.ArrayList;

/**
 * 删除列表
 */
public class DeleteEvent {
    public int type;
    public int position;
    public ArrayList<Integer> childPositions;
}
