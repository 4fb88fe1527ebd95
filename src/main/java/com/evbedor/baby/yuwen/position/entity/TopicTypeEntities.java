/*
 * Wraps the topic_type list; each Topic's check flag is UI state set by SelectTopicDialog.
 */
package com.evbedor.baby.yuwen.position.entity;

import java.util.ArrayList;

// 题型实体
public class TopicTypeEntities {

    public ArrayList<Topic> topic_type;

    public static class Topic {

        public int id;
        public String name;

        public boolean check; // 是否选中
    }
}
