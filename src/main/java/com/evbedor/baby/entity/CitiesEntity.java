/*
 * A single-field holder whose areaList carries AreaEntity items and stays null until it is
 * assigned.
 */
package com.evbedor.baby.entity;

import com.evbedor.baby.ui.class_.entity.AreaEntity;

import java.util.ArrayList;

/**
 * 支持加入班级的城市列表
 */
public class CitiesEntity {
    public ArrayList<AreaEntity> areaList;
}
