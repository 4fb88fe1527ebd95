/*
 * An immutable event pairing a string type with an untyped payload; both are set once in the
 * constructor and only read afterwards.
 */
package com.evbedor.baby.utils;

/**
 * EventBus 消息：类型和附带的对象
 */
public class MessageBus {

    private final String type;

    private final Object object;

    public MessageBus(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
