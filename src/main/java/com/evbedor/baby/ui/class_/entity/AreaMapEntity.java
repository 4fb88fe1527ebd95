/*
 * Holds areas and schools grouped under string keys. areas() and schools() each flatten one map
 * into a new list in the map's iteration order, and return an empty list when that map is null.
 */
package com.evbedor.baby.ui.class_.entity;

import java.util.ArrayList;
import java.util.Map;

public class AreaMapEntity {
    public Map<String, ArrayList<AreaEntity>> areaList;
    public Map<String, ArrayList<AreaEntity>> schoolList;

    public ArrayList<AreaEntity> areas() {
        ArrayList<AreaEntity> areas = new ArrayList<>();
        if (areaList != null) {
            for (Map.Entry<String, ArrayList<AreaEntity>> entry : areaList.entrySet()) {
                areas.addAll(entry.getValue());
            }
        }

        return areas;
    }

    public ArrayList<AreaEntity> schools() {
        ArrayList<AreaEntity> schools = new ArrayList<>();
        if (schoolList != null) {
            for (Map.Entry<String, ArrayList<AreaEntity>> entry : schoolList.entrySet()) {
                schools.addAll(entry.getValue());
            }
        }

        return schools;
    }
}
