package com.evbedor.baby.ui.class_.entity;

/**
 * Item contract: a type code from the constants, plus a title and description.
 */
public interface IHomeWork {
    int NOT_CLASS = 3;
    int CLASS = 0;
    int WORK = 1;


    int getWorkType();
    String getTitle();
    String getDesc();

}
