package com.evbedor.baby.ui.class_.oral.old.entity;

import java.util.ArrayList;

public class ClassOralHomeEntity {
    public int book_id;
    public int top_unit_id;
    public int unit_id;
    public String mp3;
    public int guide_top_id;
    public int guide_id;
    /**
     * This type is nested in com.evbedor.baby.ui.oral.entity.CommentCount, not in the CommentCount
     * class of this package.
     */
    public com.evbedor.baby.ui.oral.entity.CommentCount.Disclaimer disclaimer;
    public ArrayList<OralSentence> lists;
}
