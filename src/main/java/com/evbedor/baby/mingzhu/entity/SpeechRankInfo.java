/*
 * Holds a rank number together with the recom_list of ProgramMenu entries.
 */
package com.evbedor.baby.mingzhu.entity;

import com.evbedor.baby.entity.ProgramMenu;

import java.util.ArrayList;

public class SpeechRankInfo {
    public int rank;
    public ArrayList<ProgramMenu> recom_list;
}
