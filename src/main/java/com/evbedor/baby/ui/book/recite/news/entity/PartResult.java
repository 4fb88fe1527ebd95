/*
 * Plain data holder for a course summary: the course and press names, three int counters, and a
 * list of UnitEntity items. It has no behavior.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import com.evbedor.baby.ui.book.UnitEntity;

import java.util.ArrayList;

public class PartResult {
       public String course_name;
       public String press_name;
       public int flowers_count;
       public int pass_part;
       public int book_flowers;
       public ArrayList<UnitEntity> unit_list;
   }
