/*
 * Plain data holders for a textbook. Each Page keeps its image, its paragraphs and its anchor
 * locations, grouped first by unit and then by sentence sequence. Each Location is the rectangle
 * of one sentence on a page.
 */
package com.evbedor.baby.ui.book;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 课本信息
 */
public class Book {

    /**
     * 页码信息
     */
    public static class Page {
        //页码
        public int page_num;
        //页码id
        public int id;
        //套书id
        public int book_id;
        //图片 uri
        public String img_uri;
        //图片 bitmap
        public Bitmap img;
        //课文内容
        public ArrayList<AudioParagraph> contents;
        public int unit_id;
        //<课文,<句子序号,位置>>
        public TreeMap<Integer, TreeMap<Integer, Location>> locations;
    }

    /**
     * 锚点位置信息
     */
    public static class Location {
        //句子序号
        public int sequence;
        //页码id
        public int id;
        //课文id
        public int unit_id;
        //坐标值
        public int left;
        public int top;
        public int right;
        public int bottom;
        public String h;

        /**
         * Only sequence and unit_id are compared; page id, coordinates and h are ignored, so the
         * same sentence matches whichever page its Location comes from.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Location) {
                Location location = (Location) obj;
                return sequence == location.sequence && unit_id == location.unit_id;
            } else {
                return false;
            }
        }
    }
}
