/*
 * Reports, for one book, the int record and listen status values.
 */
package com.evbedor.baby.ui.picturebook.msg;

public class StudyStatusUpdate {
    public int bookId;
    public int isRecord;
    public int isListener;

    public StudyStatusUpdate(int bookId,int isRecord,int isListener){
        this.bookId=bookId;
        this.isRecord=isRecord;
        this.isListener=isListener;
    }
}
