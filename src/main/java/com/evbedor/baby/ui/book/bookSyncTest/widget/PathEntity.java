/*
 * Holds one line's endpoints in pixels and the left, right and expected positions it links;
 * LineView draws it and, after commit, calls isRight() to choose its paint.
 */
package com.evbedor.baby.ui.book.bookSyncTest.widget;

public class PathEntity {
    public float startX, startY;
    public float endX, endY;
    public int leftPosition;
    public int rightPosition;
    public int correctRightPosition;

    public boolean isRight(){
        return leftPosition == correctRightPosition;
    }

    public void updateStartX(float startX){
        this.startX = startX;
    }

    public void updateStart(float startX,float startY){
        this.startX = startX;
        this.startY = startY;
    }

    public void updateEnd(float endX,float endY){
        this.endX = endX;
        this.endY = endY;
    }
}
