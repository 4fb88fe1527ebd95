/*
 * Holds one cached page: the book id, the unit id and a PageOutEntity. The page is kept as an
 * object here and stored in the database as JSON text through the nested converter.
 */
package com.evbedor.baby.ui.oral2.cache;

import com.evbedor.baby.ui.oral2.entity.PageOutEntity;
import com.evbedor.lib.utils.JsonFactory;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PageEntity {

    public int bookId;

    public int unitId;

    public PageOutEntity pageOutEntity;

    public PageEntity(int bookId, int unitId, PageOutEntity pageOutEntity) {
        this.bookId = bookId;
        this.unitId = unitId;
        this.pageOutEntity = pageOutEntity;
    }

    /**
     * Leaves the ids at 0 and the page at null until they are set.
     */
    public PageEntity() {
    }

    public int getBookId() {
        return this.bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getUnitId() {
        return this.unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public PageOutEntity getPageOutEntity() {
        return this.pageOutEntity;
    }

    public void setPageOutEntity(PageOutEntity pageOutEntity) {
        this.pageOutEntity = pageOutEntity;
    }

    /**
     * Null maps to null in both directions, so a missing page stays SQL NULL. Any other value goes
     * through JsonFactory as JSON text.
     */
    public static class PageEntityConverter implements PropertyConverter<PageOutEntity, String> {

        @Override
        public PageOutEntity convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return JsonFactory.fromJson(databaseValue, PageOutEntity.class);
            }
        }

        @Override
        public String convertToDatabaseValue(PageOutEntity item) {
            if (item == null) {
                return null;
            } else {
                return JsonFactory.toJson(item);
            }
        }
    }

}
