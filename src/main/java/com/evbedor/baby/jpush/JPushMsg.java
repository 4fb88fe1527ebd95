/*
 * Plain data holder for a push message: a timestamp, a numeric type, a sender uid and a nested
 * params object. Gson maps the class_num and class_name keys onto camel-case fields, and the other
 * fields bind by their own names.
 */
package com.evbedor.baby.jpush;

import com.google.gson.annotations.SerializedName;

public class JPushMsg {

    public long time;//时间戳
    public int type;
    public ParamsEntity params;
    public long uid;

    public static class ParamsEntity{
        public long doid;
        public String msg;
        public String homeword_id;
        public String username;
        @SerializedName("grade") public int grade;//年级
        @SerializedName("work_type") public int work_type;//内容类型
        @SerializedName("class_num") public String classNum;
        @SerializedName("class_name") public String className;
        public int uid;
        public int tid;
        public String title;
        public int count;
        public int tagid;

    }


}
