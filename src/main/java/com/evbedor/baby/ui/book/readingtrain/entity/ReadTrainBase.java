/*
 * Tags list items with a type code: UnitInfoBean reports 1001 and ChildBean reports 1002.
 */
package com.evbedor.baby.ui.book.readingtrain.entity;

public interface ReadTrainBase {
    int LISTENER_TYPE_TITLE = 1001;
    int LISTENER_TYPE_CONTNET = 1002;

    int getListenerType();
}
