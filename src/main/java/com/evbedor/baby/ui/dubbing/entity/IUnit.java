/*
 * UnitInfo implements this returning 1 and UnitDetail returning 0, so a list can tell the two item
 * kinds apart.
 */
package com.evbedor.baby.ui.dubbing.entity;

public interface IUnit {
    public int getShowType();
}
