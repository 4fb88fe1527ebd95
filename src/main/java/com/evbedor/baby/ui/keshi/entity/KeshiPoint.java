/*
 * Holds one stored score record identified by book, top guide and guide id, together with the
 * child unit and video lists it covers. It also provides the converters that let greenDAO store
 * those two lists. KeshiPointDao maps the four ints to integer columns and passes each list
 * through its converter, which writes the list as JSON text and reads it back into a typed
 * ArrayList.
 */
package com.evbedor.baby.ui.keshi.entity;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.lib.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.greendao.converter.PropertyConverter;

public class KeshiPoint {
    public int bookId;
    public int topGuideId;
    public int guide_id;
    public int point;
    public ArrayList<UnitEntity> childPoint;

    /**
     * The argument order matches the column order that KeshiPointDao.readEntity reads, so changing
     * it means changing that call too.
     */
    public KeshiPoint(int bookId, int topGuideId, int guide_id, int point,
                      ArrayList<UnitEntity> childPoint,
                      ArrayList<ProgramDetailItem> childVideo) {
        this.bookId = bookId;
        this.topGuideId = topGuideId;
        this.guide_id = guide_id;
        this.point = point;
        this.childPoint = childPoint;
        this.childVideo = childVideo;
    }

    public KeshiPoint() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getTopGuideId() {
        return this.topGuideId;
    }

    public void setTopGuideId(int topGuideId) {
        this.topGuideId = topGuideId;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public ArrayList<UnitEntity> getChildPoint() {
        return this.childPoint;
    }

    public void setChildPoint(ArrayList<UnitEntity> childPoint) {
        this.childPoint = childPoint;
    }

    public int getGuide_id() {
        return this.guide_id;
    }

    public void setGuide_id(int guide_id) {
        this.guide_id = guide_id;
    }

    /**
     * Declared after the accessors but stored like the other fields, as the sixth column.
     */
    public ArrayList<ProgramDetailItem> childVideo;

    public ArrayList<ProgramDetailItem> getChildVideo() {
        return this.childVideo;
    }

    public void setChildVideo(ArrayList<ProgramDetailItem> childVideo) {
        this.childVideo = childVideo;
    }

    /**
     * Null passes through unchanged in both directions, so a missing list is stored as SQL NULL
     * and read back as null.
     */
    public static class ChildPointAdapter implements PropertyConverter<ArrayList<UnitEntity>, String> {
        /**
         * The TypeToken keeps the UnitEntity element type, which a plain ArrayList class would
         * lose to erasure, so the JSON can be read back as UnitEntity objects.
         */
        private Type type = new TypeToken<ArrayList<UnitEntity>>() {
        }.getType();

        @Override
        public ArrayList<UnitEntity> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return (ArrayList<UnitEntity>) JsonFactory.fromJson(databaseValue,type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<UnitEntity> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }

    /**
     * Uses the same scheme as ChildPointAdapter for the video list, with ProgramDetailItem as the
     * element type.
     */
    public static class ChildVideoAdapter implements PropertyConverter<ArrayList<ProgramDetailItem>, String> {
        private Type type = new TypeToken<ArrayList<ProgramDetailItem>>() {
        }.getType();

        @Override
        public ArrayList<ProgramDetailItem> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return (ArrayList<ProgramDetailItem>) JsonFactory.fromJson(databaseValue,type);
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ProgramDetailItem> entityProperty) {
            if (entityProperty == null) {
                return null;
            }
            return JsonFactory.toJson(entityProperty);
        }
    }

}
