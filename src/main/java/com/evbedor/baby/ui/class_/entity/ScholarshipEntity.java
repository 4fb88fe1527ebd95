/*
 * Plain data holder for one student's entry with a gold coin count.
 */
package com.evbedor.baby.ui.class_.entity;

public class ScholarshipEntity {
    public int uid;
    public String real_name;
    public String user_name;
    public String ico;
    public String student_id;
    public int goldcoin_num;

}
