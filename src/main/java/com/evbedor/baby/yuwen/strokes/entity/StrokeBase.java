/*
 * Marks list rows as group titles or content through their stroke type.
 */
package com.evbedor.baby.yuwen.strokes.entity;

public interface StrokeBase {

    int STROKE_TITLE = 1;
    int STROKE_CONTENT = 2;


    int getStrokeType();

}
