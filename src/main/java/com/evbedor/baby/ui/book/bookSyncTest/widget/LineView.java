/*
 * Draws straight connecting lines, each a PathEntity that links a left position to a right
 * position, and answers lookups on them. addLine appends lines to lineList in order, and cancerPre
 * removes the newest. Until isCommit is set, every line is drawn gray; after that, each line is
 * drawn with rightPaint or errorPaint according to its isRight(). Adding, undoing, clearing and
 * moving starts all repaint, while the delete-by-position methods and clearLineNotRefresh leave
 * redrawing to the caller.
 */
package com.evbedor.baby.ui.book.bookSyncTest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.LinkedList;

public class LineView extends View{

    private Paint errorPaint, rightPaint, currentPaint;
    private int lineWidth;

    /**
     * Read on each onDraw; setting it does not repaint, so call invalidate() afterwards for the
     * result colors to show.
     */
    public boolean isCommit;

    private LinkedList<PathEntity> lineList = new LinkedList<>();

    public LineView(Context context) {
        super(context);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        // A stroke width of 4dp converted to pixels, shared by all three paints.
        lineWidth = DensityUtil.dip2px(getContext(), 4.0F);
        //currentPaint
        int color = 0xffd8d8d8;
        currentPaint = new Paint();
        currentPaint.setAntiAlias(true);
        currentPaint.setDither(true);//设置防抖动
        currentPaint.setColor(color);
        currentPaint.setStrokeJoin(Paint.Join.ROUND);
        currentPaint.setStrokeCap(Paint.Cap.ROUND);
        currentPaint.setStrokeWidth(lineWidth);


        //rightPaint
        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setDither(true);
        // Same gray as currentPaint, so correct lines look unchanged after commit unless
        // setRightPaintColor changes this paint.
        rightPaint.setColor(color);
        rightPaint.setStrokeJoin(Paint.Join.ROUND);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(lineWidth);


        //errorPaint
        color = ContextCompat.getColor(getContext(), R.color.red_neutral);
        errorPaint = new Paint();
        errorPaint.setAntiAlias(true);
        errorPaint.setDither(true);
        errorPaint.setColor(color);
        errorPaint.setStrokeJoin(Paint.Join.ROUND);
        errorPaint.setStrokeCap(Paint.Cap.ROUND);
        errorPaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (lineList.size() == 0)
            return;
        if(isCommit) {
            for (PathEntity path : lineList) {
                if (path.isRight()) {
                    setRightPaintColor(path.startX, path.startY, path.endX, path.endY);
                    canvas.drawLine(path.startX, path.startY, path.endX, path.endY, rightPaint);
                } else {
                    setErrorPaintColor(path.startX, path.startY, path.endX, path.endY);
                    canvas.drawLine(path.startX, path.startY, path.endX, path.endY, errorPaint);
                }
            }
        }else{
            for (PathEntity path : lineList) {
                canvas.drawLine(path.startX, path.startY, path.endX, path.endY, currentPaint);
            }
        }
    }

    /**
     * Empty hooks called with a line's endpoints just before each committed line is drawn; a
     * subclass can override them to adjust errorPaint or rightPaint for that line.
     */
    public void setErrorPaintColor(float x1,float y1,float x2,float y2){ }
    public void setRightPaintColor(float x1,float y1,float x2,float y2){ }


    /**
     * Returns the live list, so changes made through it do not call invalidate().
     */
    public LinkedList<PathEntity> getLineList(){
        return lineList;
    }

    public int getLineCount(){
        return lineList.size();
    }

    public void addLine(PathEntity pathEntity){
        lineList.addLast(pathEntity);
        invalidate();
    }

    /**
     * Sets the same startX on every line, not on one.
     */
    public void updateLineStartX(float startX){
        for (PathEntity path :lineList){
            path.startX = startX;
        }
        invalidate();
    }

    /**
     * Undo: removes only the most recently added line, and does nothing on an empty list.
     */
    public void cancerPre(){
        if(lineList.size()>0) {
            lineList.removeLast();
            invalidate();
        }
    }

    public void clearLine(){
        if(lineList.size()>0) {
            lineList.clear();
            invalidate();
        }
    }

    /**
     * Empties the list without invalidate(), so the old lines stay on screen until the next
     * redraw.
     */
    public void clearLineNotRefresh(){
        if(lineList.size()>0) {
            lineList.clear();
        }
    }

    public boolean lineIsExit(int leftP,int rightP){
        for (PathEntity path:lineList){
            if(path.leftPosition==leftP && path.rightPosition == rightP)
                return true;
        }
        return false;
    }

    public boolean leftIsExit(int leftP){
        for (PathEntity path:lineList){
            if(path.leftPosition==leftP)
                return true;
        }
        return false;
    }

    public boolean rightIsExit(int rightP){
        for (PathEntity path:lineList){
            if(path.rightPosition==rightP)
                return true;
        }
        return false;
    }

    /**
     * Returns the left position of the first line that ends at rightPosition, or -1 when no line
     * does.
     */
    public int leftPositionByRight(int rightPosition){
        for (PathEntity path:lineList){
            if(path.rightPosition==rightPosition)
                return path.leftPosition;
        }
        return -1;
    }

    public PathEntity getPathEntityByLeft(int leftPosition){
        for (PathEntity path:lineList){
            if(path.leftPosition==leftPosition)
                return path;
        }
        return null;
    }

    /**
     * Stops after the first match, because continuing the for-each after remove would throw
     * ConcurrentModificationException. No repaint follows.
     */
    public void deleteLineByLeftPosition(int leftP){
        for (PathEntity path:lineList){
            if(path.leftPosition==leftP){
                lineList.remove(path);
                break;
            }
        }
    }

    public void deleteLineByRightPosition(int rightP){
        for (PathEntity path:lineList){
            if(path.rightPosition==rightP){
                lineList.remove(path);
                break;
            }
        }
    }
}
