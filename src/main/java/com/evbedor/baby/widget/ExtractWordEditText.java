/*
 * Shows text that the user does not type into, and turns taps and long presses on it into word
 * lookups. onTouchEvent maps each touch to a character offset with extractWordCurOff, then posts
 * CLICK or LONGPRESS messages to mPressHandler. The handler's callback expands the offset to a run
 * of letters and apostrophes through getSelectWord, then passes that word and the touch's screen
 * position to the registered listener. The static flag BaseApplication.isReturn gates long presses
 * and decides whether touches are consumed; againEvent clears it and replays a tap on an attached
 * ListView. The append helpers add newlines, bold or colored descriptions and image spans to the
 * text.
 */
package com.evbedor.baby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.ViewDebug;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.utils.SpannableUtils;

import java.util.regex.Pattern;

/**
 * 可以提取点击单词的EditText
 */
public class ExtractWordEditText extends AppCompatEditText {
    private OnClickWordListener mClickWordListener;// 监听点击单词
    private OnLongPressWordListener mLongPressWordListener;
    private Handler mPressHandler;

    /**
     * Reset on ACTION_DOWN and set once the finger strays more than TOUCH_SLOP pixels on either
     * axis; a pending long press only reports while it is still false.
     */
    private boolean isMoved; // 是否移动过
    private static final int TOUCH_SLOP = 20;
    private int mLastMotionX, mLastMotionY;

    /**
     * Message codes for mPressHandler; LONGPRESS is removed on move past the slop, on up and on
     * cancel, so it only fires if the finger stays down for the full 500 ms delay.
     */
    private final int CLICK = 0;//单击
    private final int LONGPRESS = 1;//长按

    /**
     * True once the long-press message has fired in the current gesture; ACTION_UP then skips the
     * click, so one gesture does not report both.
     */
    private boolean isLongPress;
    /**
     * When true the long-press callback receives the word under the finger, otherwise an empty
     * string.
     */
    public boolean longPressIsSelectWord;

    // 标记是否可以获取点击词语的详细意思
    private boolean enableClickWrord;

    private ListView listview;

    /**
     * 设置可以获取点击单词的意思的能力
     */
    public void setEnableClickWrord(boolean enableClickWrord) {
        this.enableClickWrord = enableClickWrord;
    }

    public boolean getEnableClickWrord() {
        return this.enableClickWrord;
    }

    public ExtractWordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public ExtractWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ExtractWordEditText(Context context) {
        super(context);
        initialize();
    }

    @SuppressLint("HandlerLeak")
    private void initialize() {
        setBackgroundColor(Color.TRANSPARENT);
        setHighlightColor(0x884B9DFF);

        // Built without a Looper argument, so the callback runs on the thread that created the
        // view, after the touch event that posted the message has returned.
        mPressHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case CLICK:
                        // msg.obj is a copy made with MotionEvent.obtain in onTouchEvent, because
                        // the framework may reuse the original event once dispatch ends.
                        MotionEvent e = (MotionEvent) msg.obj;
                        int wordCurOff = msg.getData().getInt("wordCurOff");
                        String selectWord = getSelectWord(wordCurOff);
                        mClickWordListener.onClickWord(selectWord,ExtractWordEditText.this, e.getRawX(), e.getRawY());
                        break;
                    case LONGPRESS:
                        if (!isMoved) {
                            // Marks the gesture so the following ACTION_UP does not also deliver a
                            // click.
                            isLongPress = true;
                            String word = "";
                            if (longPressIsSelectWord) {
                                int wCurOff = msg.getData().getInt("wordCurOff");
                                word = getSelectWord(wCurOff);
                            }
                            MotionEvent m = (MotionEvent) msg.obj;
                            mLongPressWordListener.onLongPressWord(word,ExtractWordEditText.this, m.getRawX(), m.getRawY());
                        }
                        break;
                }
                return true;
            }
        });

        // Defaults: word lookup on, and long presses report no word.
        isLongPress = false;
        longPressIsSelectWord = false;
        enableClickWrord = true;
    }

    /**
     * 默认不可编辑
     */
    public boolean getDefaultEditable() {
        return false;
    }

    @ViewDebug.ExportedProperty(
            category = "focus"
    )
    public boolean isFocused() {
        return super.isFocused();
    }

    /**
     * 禁掉系统自带的复制，剪贴，粘贴，选中，选中全部的功能
     */
    protected void onCreateContextMenu(ContextMenu menu) {
    }

    /**
     * Every handled action returns BaseApplication.isReturn instead of super's result, so while
     * that flag is false this view reports ACTION_DOWN as unconsumed and the rest of the gesture
     * is not delivered to it.
     */
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!getEnableClickWrord()) { //如果没有启用获取单词的功能
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        Layout _layout = getLayout();
        if (_layout == null) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;

                isMoved = false;
                // A long press is scheduled only while the shared flag is set and a long-press
                // listener exists; it carries the offset under the down position.
                if (BaseApplication.isReturn && mLongPressWordListener != null) {
                    int wordCurOff = extractWordCurOff(event, _layout);
                    Message msg = getMessageContainMoreParam(mPressHandler, MotionEvent.obtain(event), wordCurOff);
                    msg.what = LONGPRESS;
                    mPressHandler.sendMessageDelayed(msg, 500);
                }
                isLongPress = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Only the first move past the slop is handed to super; later moves find isMoved
                // already true and fall through to break.
                if (!isMoved && (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP)) {
                    isMoved = true;
                    mPressHandler.removeMessages(LONGPRESS);

                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                mPressHandler.removeMessages(LONGPRESS);

                // A tap that did not become a long press delivers a click on the handler's next
                // turn, using the word under the up position rather than the down position.
                if (mClickWordListener != null && !isLongPress) {
                    int wordCurOff = extractWordCurOff(event, _layout);
                    Message msg = getMessageContainMoreParam(mPressHandler, MotionEvent.obtain(event), wordCurOff);
                    msg.what = CLICK;
                    mPressHandler.sendMessage(msg);
                } else {
                    // A fired long press takes at least 500 ms, so this 120 ms check can forward a
                    // tap only when no click listener is set; y is the screen y less
                    // BaseApplication.StatusBarHeightAnd, while x stays in this view's
                    // coordinates.
                    if (BaseApplication.isReturn && (event.getEventTime() - event.getDownTime()) < 120 && mLongPressWordListener != null) {
                        againEvent(event.getX(), event.getRawY() - BaseApplication.StatusBarHeightAnd);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPressHandler.removeMessages(LONGPRESS);
                break;

        }
        return BaseApplication.isReturn;
    }

    //把事件分发给listview
    public void againEvent(float x, float y) {
        // Does nothing without a ListView from setListView; otherwise clears the shared flag, so
        // this view stops consuming touches, and dispatches a synthetic DOWN and UP at one point
        // with one down time.
        if (listview == null)
            return;
        requestFocus();
        setFocusable(false);
        BaseApplication.isReturn = false;
        long downTime = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(downTime,
                downTime, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(downTime,
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        listview.dispatchTouchEvent(down);
        listview.dispatchTouchEvent(up);
    }


    /**
     * Uses the handler's message pool when a handler is given and a fresh Message otherwise; the
     * offset travels in a Bundle under wordCurOff, the key handleMessage reads back.
     */
    public Message getMessageContainMoreParam(Handler mPressHandler, Object e, int curOff) {
        Message msg;
        if (mPressHandler != null) {
            msg = mPressHandler.obtainMessage();
        } else {
            msg = new Message();
        }
        msg.obj = e;
        Bundle b = new Bundle();
        b.putInt("wordCurOff", curOff);
        msg.setData(b);
        return msg;
    }

    /**
     * 返回点击时文字光标在字符串中的位置
     */
    public int extractWordCurOff(MotionEvent event, Layout layout) {
        // Converts the touch to content coordinates by adding the scroll and removing the padding,
        // with y moved up a further 10 pixels before the line lookup; the x within that line then
        // gives the character offset.
        final int line = layout.getLineForVertical(getScrollY() + (int) event.getY() - getTotalPaddingTop() - 10);
        return layout.getOffsetForHorizontal(line, getScrollX() + (int) event.getX() - getTotalPaddingLeft());
    }

    /**
     * 点击获取某个单词时调用该方法.获取原理：1.获取当前光标左边的一个字母到光标的左边的一个非字母 2.获取当前光标右边的一个字母到光标的右边的一个非字母
     * 3.合并1，2步获取的字符串
     *
     * @param curOff
     */
    public String getSelectWord(int curOff) {
        // Worked case: in "hello world" with curOff 8 (the r), the left index is 6 and the right
        // index 11, giving "world". On a space, punctuation or the text end both helpers return
        // curOff, so "" comes back and the selection is left alone.
        int start = getWordLeftIndex(curOff);
        int end = getWordRightIndex(curOff);
        if (start >= 0 && end >= 0) {
            String word = getEditableText().subSequence(start, end).toString();// 返回位于开始（包括）和结束（不包括）之间的字符序列
            if (!"".equals(word)) {
                setFocusableInTouchMode(true);
                requestFocus();
                Selection.setSelection(getEditableText(), start, end);
            }
            return word;
        }
        return "";
    }

    /**
     * 返回左边第一个非字母单词字符的索引
     */
    public int getWordLeftIndex(int cur) {
        String text = getEditableText().toString();

        if (cur >= text.length()) {// 如果到了末尾
            return cur;
        }

        // The backward scan looks at no more than the 20 characters before cur, so a word starting
        // further back is cut at cur - 20.
        int minOff = 0;
        if (cur >= 20) {
            minOff = cur - 20;
        }

        // Word characters are ASCII letters and the apostrophe; anything else, including digits,
        // accented letters and spaces, ends a word.
        Pattern p = Pattern.compile("[^'A-Za-z]");

        // When cur sits on a non-word character, cur is returned unchanged, which makes the word
        // empty.
        if (p.matcher(text.charAt(cur) + "").find()) {
            return cur;
        } else {
            String substringtext = text.subSequence(minOff, cur).toString();
            int a = substringtext.length() - 1;
            while (true) {
                if (a >= 0) {
                    if (p.matcher(substringtext.charAt(a) + "").find()) {
                        break;
                    }
                } else {
                    break;
                }
                a--;
            }
            // a stops at the last non-word character in the window, or -1 if none, so a + 1 is
            // where the word starts; for "hello wo" with cur 8 the scan stops at the space (5), a
            // becomes 6 and cur becomes 8 - (8 - 6) = 6.
            a = a + 1;
            cur = cur - (substringtext.length() - a);
        }
        return cur;
    }


    /**
     * 返回右边第一个非字母单词字母的索引
     */
    public int getWordRightIndex(int cur) {
        String text = getEditableText().toString();

        if (cur >= text.length()) {// 如果到了末尾
            return cur;
        }

        int maxOff = text.length();
        // The forward window covers at most 20 characters from cur, clipped to the text end; with
        // 11 characters and cur 8, 8 > 11 - 20, so maxOff stays 11.
        if (cur <= text.length() - 20) {
            maxOff = cur + 20;
        }

        Pattern p = Pattern.compile("[^'A-Za-z]");
        if (p.matcher(text.charAt(cur) + "").find()) {
            return cur;
        } else {
            String substringtext = text.subSequence(cur, maxOff).toString();
            int a = 0;
            while (true) {
                if (a < substringtext.length()) {
                    if (p.matcher(substringtext.charAt(a) + "").find()) {
                        break;
                    }
                } else {
                    break;
                }
                a++;
            }
            // a is the index of the first non-word character in the window, or the window length
            // if none, so cur + a is the exclusive end; for "rld" from cur 8 that gives 11.
            cur = cur + a;
        }
        return cur;
    }

    public void setListView(ListView listview) {
        this.listview = listview;
    }

    public void setOnClickWordListener(OnClickWordListener clickL) {
        this.mClickWordListener = clickL;
    }

    public void setOnLongPressWordListener(OnLongPressWordListener longPressL) {
        this.mLongPressWordListener = longPressL;
    }


    /**
     * Lets an Adapter configure this view in one call; a null adapter is ignored.
     */
    public void setAdapter(Adapter adapter) {
        if (adapter != null) {
            adapter.initView(this);
        }
    }

    public interface OnClickWordListener {
        void onClickWord(String word, ExtractWordEditText mEditText, float rawX, float rawY);
    }

    public interface OnLongPressWordListener {
        void onLongPressWord(String word, ExtractWordEditText mEditText, float rawX, float rawY);
    }

    public interface Adapter {
        void initView(ExtractWordEditText mEditText);
    }

    /**
     * Starts a new line, then appends des bold from start through end inclusive and, when color is
     * non-zero, colored over the start-end range passed to SpannableUtils.
     */
    public void appendDesNewline(String des, int start, int end, int end1, int color) {
        append("\n");

        SpannableString ssdes = SpannableUtils.setTextBold(des, start, end+1);
        if (color != 0)
            SpannableUtils.setTextForeground(ssdes, start, end, color);
        append(ssdes);
    }

    public void appendNewline(CharSequence text) {
        append("\n");
        append(text);
    }

    public void appendImg(Drawable drawable) {
        // A one-character string carries the drawable as a span built by SpannableUtils, so each
        // image takes one character of the text.
        SpannableString spannableString = SpannableUtils.setTextImg("i", 0, 1, drawable);
        append(spannableString);
    }

    public void appendImg(Drawable drawable, int index) {
        SpannableString spannableString = SpannableUtils.setTextImg("i", 0, 1, drawable);
        // The newline goes in first and the image at the same index second, so the text reads
        // image, newline, then whatever was at index.
        getEditableText().insert(index, "\n");
        getEditableText().insert(index, spannableString);
    }
}
