/*
 * Draws a vertical index strip of short strings on a rounded background line and reports which
 * entry a finger is over. setLetters fixes the measured height from the text heights and margins
 * and creates one hit rectangle per entry. onDraw places each string and fills in its rectangle.
 * onTouchEvent then looks up these rectangles, so touches find no entry until the view has been
 * drawn once.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LetterBarView extends View {

    private float viewHeight;   //view的高度
    /**
     * The width of the strip that holds the letters. The measured width is this plus
     * extraTouchAreaWidth.
     */
    private float bgLineWidth = dp2px(30); //背景线的宽度
    private float stokeWidth = dp2px(15);   //圆角矩形的线宽
    private List<MyLetter> letterRectList = new ArrayList<>();  //每个字符的边界区域

    private ILetter[] letters;  //显示的字符集合，用户可自定义
    /**
     * An empty band left of the strip. It is included in every hit rectangle, so touches slightly
     * left of the letters still count.
     */
    private float extraTouchAreaWidth = dp2px(20);  //触摸区额外的宽度
    private Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);  //背景的画笔
    private Paint paintTxt;  //画文本的画笔，这里只画黑色
    private float textVerticalMargin; //每个字母的上下边距

    /**
     * textVerticalMargin and the text paint must be set before setLetters runs, because setLetters
     * measures text with paintTxt and uses the margin to compute viewHeight.
     */
    public LetterBarView(Context context) {
        super(context);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);

        setLetters(new ILetter[]{new MyLetter("A"), new MyLetter("B"), new MyLetter("C"), new MyLetter("D"), new MyLetter("E"), new MyLetter("F"), new MyLetter("G"), new MyLetter("H"), new MyLetter("I"), new MyLetter("J"), new MyLetter("K")});
    }

    public LetterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);

        setLetters(new ILetter[]{new MyLetter("A"), new MyLetter("B"), new MyLetter("C"), new MyLetter("D"), new MyLetter("E"), new MyLetter("F"), new MyLetter("G"), new MyLetter("H"), new MyLetter("I"), new MyLetter("J"), new MyLetter("K")});
    }

    public LetterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintBg.setColor(Color.parseColor("#F7F8FB"));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
        paintBg.setStrokeWidth(stokeWidth);
        paintTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTxt.setColor(Color.BLACK);
        paintTxt.setTextSize(dp2px(9));
        textVerticalMargin = dp2px(8);

        setLetters(new ILetter[]{new MyLetter("A"), new MyLetter("B"), new MyLetter("C"), new MyLetter("D"), new MyLetter("E"), new MyLetter("F"), new MyLetter("G"), new MyLetter("H"), new MyLetter("I"), new MyLetter("J"), new MyLetter("K")});
    }

    private OnLetterChangeListener onLetterChangeListener;

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    /**
     * The height is the top margin plus the summed text-bound heights plus one margin per letter.
     * For example, eleven letters 20 px tall with a 16 px margin give 16 + 220 + 176 = 412 px. The
     * old rectangles are replaced, and requestLayout is needed because the measured height
     * changes.
     */
    public void setLetters(ILetter[] letters) {
        this.letters = letters;
        viewHeight = textVerticalMargin + getLettersHeight() + letters.length * textVerticalMargin;
        letterRectList.clear();
        for (ILetter letter : letters) {
            letterRectList.add(new MyLetter(letter.letter(), new RectF()));
        }
        invalidate();
        requestLayout();
    }

    /**
     * Uses the system display density rather than this view's context. At density 2, dp2px(30) is
     * 60 px.
     */
    private float dp2px(int dp) {
        return Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size ignores the parent's measure specs, so the view is always exactly the strip
        // width plus the touch band, by viewHeight.
        setMeasuredDimension((int) (extraTouchAreaWidth + bgLineWidth), (int) viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The line is inset by half the stroke width at each end, so the round caps of the wide
        // stroke end at the view's top and bottom edges.
        canvas.drawLine(extraTouchAreaWidth + bgLineWidth / 2, stokeWidth / 2, extraTouchAreaWidth + bgLineWidth / 2, viewHeight - stokeWidth / 2, paintBg);
        float textHeight = 0;
        for (int i = 0; i < letters.length; i++) {
            ILetter l = letters[i];
            Rect rect = getTextRect(l.letter());
            textHeight += rect.height();
            float x = (bgLineWidth - rect.width()) / 2 + extraTouchAreaWidth;
            // y is the baseline of letter i. It is the top margin plus the heights of letters 0..i
            // plus i margins, which matches the spacing used for viewHeight.
            float y = textVerticalMargin + textHeight + i * textVerticalMargin;
            canvas.drawText(l.letter(), 0, l.letter().length(), x, y, paintTxt);
            // Each hit rectangle spans the full view width and runs from one and a half margins
            // above the baseline to half a margin below it, so every rectangle is two margins
            // tall.
            letterRectList.get(i).rect.set(0, y - textVerticalMargin - textVerticalMargin / 2, bgLineWidth + extraTouchAreaWidth, y + textVerticalMargin / 2);
        }
    }

    private float getLettersHeight() {
        int h = 0;
        for (ILetter l : letters) {
            h += getTextRect(l.letter()).height();
        }
        return h;
    }

    private Rect getTextRect(String txt) {
        Rect rect = new Rect();
        paintTxt.getTextBounds(txt, 0, txt.length(), rect);
        return rect;
    }

    /**
     * Returns the first rectangle containing the point, or null when the touch falls outside every
     * rectangle or nothing has been drawn yet.
     */
    private ILetter touchedLetter(float x, float y) {
        for (int i = 0; i < letterRectList.size(); i++) {
            RectF rectF = letterRectList.get(i).rect;
            if (rectF.contains(x, y)) {
                return letters[i];
            }
        }
        return null;
    }

    ILetter lastLetter;

    /**
     * All events are consumed. Down and move fire onLetterChange only when the touched entry
     * differs from the last one reported, compared with equals, which is object identity for
     * MyLetter. Up clears lastLetter only when a listener is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ILetter letter = touchedLetter(event.getX(), event.getY());
                if (letter != null && !letter.equals(lastLetter)) {
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(letter);
                    }
                    lastLetter = letter;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (onLetterChangeListener != null) {
                    onLetterChangeListener.onLetterTouchUp();
                    lastLetter = null;
                }
                break;
        }
        return true;
    }

    public interface OnLetterChangeListener {
        void onLetterChange(ILetter letter);

        void onLetterTouchUp();
    }

    public interface ILetter {
        String letter();
    }

    private class MyLetter implements ILetter {
        private String letter;
        RectF rect;

        MyLetter(String letter, RectF rect) {
            this.letter = letter;
            this.rect = rect;
        }

        MyLetter(String letter) {
            this.letter = letter;
        }

        @Override
        public String letter() {
            return letter;
        }
    }
}
