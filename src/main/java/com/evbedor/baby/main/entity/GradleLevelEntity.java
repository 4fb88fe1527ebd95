/*
 * Gson model of a level-selection payload: an interest type, the user's current level as a
 * UserLevelBean, and a list of selectable levels as LevelListBean entries.
 */
package com.evbedor.baby.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GradleLevelEntity {


    /**
     * interest_type : 1
     * user_level : {"level":2,"name":"初一"}
     * level_list : [{"level":0,"name":"一年级","check":true,"left":true},{"level":1,"name":"二年级","check":true,"left":true},{"level":2,"name":"三年级","check":true,"left":false},{"level":3,"name":"四年级","check":false,"left":true},{"level":4,"name":"五年级","check":false,"left":false}]
     */

    @SerializedName("interest_type")
    public int interest_type;
    @SerializedName("user_level")
    public UserLevelBean userLevel;
    @SerializedName("level_list")
    public List<LevelListBean> levelList;

    /**
     * Has only this two-argument constructor, so code that builds one directly must supply both
     * level and name.
     */
    public static class UserLevelBean {
        public UserLevelBean(int level, String name) {
            this.level = level;
            this.name = name;
        }

        /**
         * level : 2
         * name : 初一
         */

        @SerializedName("level")
        public int level;
        @SerializedName("name")
        public String name;
    }

    public static class LevelListBean {
        /**
         * level : 0
         * name : 一年级
         * check : true
         * left : true
         */

        @SerializedName("level")
        public int level;
        @SerializedName("name")
        public String name;
        public boolean check;
        public boolean left;
    }
}
