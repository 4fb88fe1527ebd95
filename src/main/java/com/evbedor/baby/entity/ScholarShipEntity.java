/*
 * Holds two lists of ShowTypeEntity items, one for types and one for show types.
 */
package com.evbedor.baby.entity;

import java.util.ArrayList;

public class ScholarShipEntity {

    public ArrayList<ShowTypeEntity> type_list;
    public ArrayList<ShowTypeEntity> show_type_list;
}
