/*
 * Event object that reports the outcome of a release or commit for a recording, using the type
 * constants below.
 */
package com.evbedor.baby.ui.picturebook.msg;

public class RecordCallback {
    public static final int RELEASE_SUCCESS=1;
    public static final int RELEASE_FAILURE=2;
    public static final int COMMIT_SUCCESS =3;
    public static final int COMMIT_FAILURE=4;

    public int type;
    public int recordId;
    public int num;

    public RecordCallback(int type,int recordId,int num){
        this.type=type;
        this.recordId=recordId;
        this.num=num;
    }

    /**
     * num is left at 0 when this constructor is used.
     */
    public RecordCallback(int type,int recordId){
        this.type=type;
        this.recordId=recordId;
    }
}
