/*
 * Mirrors a text correction response: the input text and one item holding the corrected query, a
 * score and the changed fragments.
 */
package com.evbedor.baby.yuwen.position.entity;

import java.util.List;

public class TextCorrectResultEntity {

    public ItemBean item;
    public String text;

    public static class ItemBean {

        public String correct_query;
        public double score;
        public List<VecFragmentBean> vec_fragment;

        /**
         * Pairs an original fragment with its correction, plus begin and end positions.
         */
        public static class VecFragmentBean {

            public int begin_pos;
            public int end_pos;
            public String ori_frag;
            public String correct_frag;
        }
    }
}
