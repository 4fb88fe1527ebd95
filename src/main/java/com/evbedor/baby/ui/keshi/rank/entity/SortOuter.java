/*
 * Ranking response that pairs the current user's own entry with the list of ranked entries.
 */
package com.evbedor.baby.ui.keshi.rank.entity;

import java.util.ArrayList;

public class SortOuter {

    public KeshiRankEntity my_sort;

    public ArrayList<KeshiRankEntity> list;
}
