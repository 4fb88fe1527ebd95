/*
 * Cached exam state for one news and category pair: an exam count, a current rank, a list of
 * integer ids and a list of ExamDetail records. Its two nested converters turn the lists into JSON
 * text, so ExamCacheDao can store them in TEXT columns. Null lists stay null.
 */
package com.evbedor.baby.exam.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ExamCache {
    /**
     * These two are package-private, so code outside this package reaches them through the getters
     * and setters. Together they form the pair that ExamCacheDao's unique index keeps distinct.
     */
    String newsId;
    String categoryId;
    public ArrayList<Integer> currentIds;
    public ArrayList<ExamDetail> details;
    public int currentRank;
    public int examCount;

    /**
     * Takes examCount before currentRank, the order in which ExamCacheDao.readEntity passes the
     * columns, not the order the fields are declared.
     */
    public ExamCache(String newsId, String categoryId, int examCount, int currentRank, ArrayList<Integer> currentIds, ArrayList<ExamDetail> details) {
        this.newsId = newsId;
        this.categoryId = categoryId;
        this.examCount = examCount;
        this.currentRank = currentRank;
        this.currentIds = currentIds;
        this.details = details;
    }

    /**
     * The no-argument form leaves strings and lists null and both counts 0. ExamCacheDao's
     * in-place readEntity fills an existing object like this through the setters.
     */
    public ExamCache() {
    }

    /**
     * Stores the id list as JSON text via JsonFactory. A null list is written and read back as
     * null.
     */
    public static class IntegerConverter implements PropertyConverter<ArrayList<Integer>, String> {

        private Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        @Override
        public ArrayList<Integer> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<Integer> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return JsonFactory.toJson(entityProperty);
            }
        }
    }

    /**
     * The same null-preserving JSON scheme, typed so that parsing requests ExamDetail elements.
     */
    public static class ExamDetailArrayConverter implements PropertyConverter<ArrayList<ExamDetail>, String> {

        private Type type = new TypeToken<ArrayList<ExamDetail>>() {
        }.getType();

        @Override
        public ArrayList<ExamDetail> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return JsonFactory.fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ExamDetail> entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return JsonFactory.toJson(entityProperty);
            }
        }
    }

    public String getNewsId() {
        return this.newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public ArrayList<ExamDetail> getDetails() {
        return this.details;
    }

    public void setDetails(ArrayList<ExamDetail> details) {
        this.details = details;
    }

    public int getExamCount() {
        return this.examCount;
    }

    public void setExamCount(int examCount) {
        this.examCount = examCount;
    }

    public int getCurrentRank() {
        return this.currentRank;
    }

    public void setCurrentRank(int currentRank) {
        this.currentRank = currentRank;
    }

    public ArrayList<Integer> getCurrentIds() {
        return this.currentIds;
    }

    public void setCurrentIds(ArrayList<Integer> currentIds) {
        this.currentIds = currentIds;
    }
}
