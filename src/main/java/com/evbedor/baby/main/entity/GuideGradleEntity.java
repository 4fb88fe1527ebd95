/*
 * Row type for the greenDAO table served by GuideGradleEntityDao, holding a nullable Long key and
 * a user id string.
 */
package com.evbedor.baby.main.entity;

/**
 * 新手引导年级记录实体类
 */

public class GuideGradleEntity {
    /**
     * 主键
     */
    public Long id;

    /**
     * 用户主键
     */
    public String userId;

    public GuideGradleEntity(Long id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public GuideGradleEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        // Never returns null: a missing user id reads as an empty string.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
