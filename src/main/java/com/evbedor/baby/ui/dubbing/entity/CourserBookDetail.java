/*
 * Holds a total video count alongside the list of units that group those videos.
 */
package com.evbedor.baby.ui.dubbing.entity;

import java.util.ArrayList;

public class CourserBookDetail {
    public int video_total;
    public ArrayList<UnitInfo> unitInfo;
}
