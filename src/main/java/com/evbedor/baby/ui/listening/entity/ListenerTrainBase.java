/*
 * Lets list items report whether they are a title row or a content row.
 */
package com.evbedor.baby.ui.listening.entity;

public interface ListenerTrainBase {
    int LISTENER_TYPE_TITLE = 1001;
    int LISTENER_TYPE_CONTNET = 1002;


    int getListenerType();
}
