/*
 * Gives entities a shared EventAction tag; because the field is transient, Gson and Java
 * serialization skip it.
 */
package com.evbedor.baby.entity;

/**
 * Entity基类，主要用于定义多个不同Entity对象进行统一管理使用
 */
public class BaseEntity {
    private transient EventAction eventAction;

    public EventAction getEventAction() {
        return eventAction;
    }

    public void setEventAction(EventAction eventAction) {
        this.eventAction = eventAction;
    }

    public enum EventAction {
        ACTION_ADD, ACTION_DEL, ACTION_UPDATE, ACTION_REFRESH
    }
}
