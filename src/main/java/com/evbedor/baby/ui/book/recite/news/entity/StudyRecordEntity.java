/*
 * Keeps the latest in-progress study state for one book part: the question type and position
 * reached, the pass count and time used, and the current and wrong question lists. The nested
 * converter turns each ExamEntity list into JSON text and back through JsonFactory, so the lists
 * can be stored as text columns by greenDAO. Null lists pass through as null in both directions.
 */
package com.evbedor.baby.ui.book.recite.news.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 学习中最新的数据
 */
public class StudyRecordEntity {
    public String hid;  //本地唯一标识
    /**
     * Boxed Long, so unlike the int fields it can hold null.
     */
    public Long id;
    public int recount;   //第几遍
    public int useTime;
    public int bookId;   //目前学到的课本
    public int partId;   //目前学到的Part
    public int currentExamType;
    public int currentPosition;
    public ArrayList<ExamEntity> examEntities;  //学习进行中的题目
    public ArrayList<ExamEntity> errorExamEntities; //学习进行中的错题


    public StudyRecordEntity() {
    }

    /**
     * Argument order differs from the field order: id comes before hid, and recount and useTime
     * follow the two current values, so positional callers must match this signature exactly.
     */
    public StudyRecordEntity( Long id, String hid,int bookId, int partId, int currentExamType, int currentPosition, int recount, int useTime,
                              ArrayList<ExamEntity> examEntities, ArrayList<ExamEntity> errorExamEntities) {
        this.id = id;
        this.hid = hid;
        this.bookId = bookId;
        this.partId = partId;
        this.currentExamType = currentExamType;
        this.currentPosition = currentPosition;
        this.recount = recount;
        this.useTime = useTime;
        // Both lists are assigned by reference, so later changes the caller makes to them show up
        // in this record.
        this.examEntities = examEntities;
        this.errorExamEntities = errorExamEntities;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getPartId() {
        return this.partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public ArrayList<ExamEntity> getExamEntities() {
        return this.examEntities;
    }

    public void setExamEntities(ArrayList<ExamEntity> examEntities) {
        this.examEntities = examEntities;
    }

    public int getCurrentExamType() {
        return this.currentExamType;
    }

    public void setCurrentExamType(int currentExamType) {
        this.currentExamType = currentExamType;
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getRecount() {
        return this.recount;
    }

    public void setRecount(int recount) {
        this.recount = recount;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public ArrayList<ExamEntity> getErrorExamEntities() {
        return this.errorExamEntities;
    }

    public void setErrorExamEntities(ArrayList<ExamEntity> errorExamEntities) {
        this.errorExamEntities = errorExamEntities;
    }

    public String getHid() {
        return this.hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    /**
     * Unlike the converter in ReciteWordResult, this one writes through JsonFactory.toJson, so
     * reading and writing both go through the same library.
     */
    static class ExamEntityConverter implements PropertyConverter<ArrayList<ExamEntity>, String> {
        /**
         * The TypeToken keeps the element type ExamEntity, which erasure would otherwise drop when
         * parsing.
         */
        private Type type = new TypeToken<ArrayList<ExamEntity>>() {
        }.getType();

        @Override
        public ArrayList<ExamEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return (ArrayList<ExamEntity>) JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ExamEntity> examEntities) {
            if (examEntities == null) {
                return null;
            }
            return JsonFactory.toJson(examEntities);
        }
    }
}
