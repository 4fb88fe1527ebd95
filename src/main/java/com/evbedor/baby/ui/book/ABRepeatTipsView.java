/*
 * Shows a tip panel for the AB repeat mode that slides in and out from the bottom. open and close
 * only start the in or out animation. The animation callbacks set visibility and the isShow flag,
 * so isShow becomes true only when the slide-in ends and false when the slide-out ends. Pressing
 * the close button hides the panel and notifies the registered listener.
 */
package com.evbedor.baby.ui.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evbedor.baby.R;

/**
 * Ab重复模式，提示框界面
 */
public class ABRepeatTipsView extends FrameLayout implements View.OnClickListener, Animation.AnimationListener {

    private View closeIv;
    private TextView abRepeatTipsTv;

    private Animation inBottomAnim;
    private Animation outBottomAnim;

    public OnCloseListener onCloseListener;

    private boolean isShow;

    public ABRepeatTipsView(Context context) {
        this(context, null);
    }

    public ABRepeatTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABRepeatTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The panel starts hidden; the start of the in animation makes it visible.
        setVisibility(GONE);
        View parent = View.inflate(getContext(), R.layout.view_book_ab_repeat, this);
        closeIv = parent.findViewById(R.id.btn_close);
        abRepeatTipsTv = parent.findViewById(R.id.tv_ab_repeat_tips);
        inBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_in);
        outBottomAnim = AnimationUtils.loadAnimation(context, R.anim.book_bottom_panel_out);
        inBottomAnim.setAnimationListener(this);
        outBottomAnim.setAnimationListener(this);
        closeIv.setOnClickListener(this);
    }

    public void close() {
        // While the panel is still sliding in, isShow is false, so a close call at that moment
        // does nothing.
        if(isShow) {
            clearAnimation();
            startAnimation(outBottomAnim);
        }
    }

    public void open(CharSequence tips) {
        // When the panel is already shown, only the text changes and no animation replays. During
        // the slide-in isShow is still false, so a second open restarts the in animation.
        if(isShow) {
            setTips(tips);
        }else {
            abRepeatTipsTv.setText(tips);
            clearAnimation();
            startAnimation(inBottomAnim);
        }
    }

    public boolean isShow(){
        return isShow;
    }

    public void setTips(CharSequence tips) {
        abRepeatTipsTv.setText(tips);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public void onClick(View view) {
        if(view.equals(closeIv)) {
            close();
            // The listener is called as soon as the out animation starts, before the panel has
            // actually hidden.
            onCloseListener.onClose();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if(animation == inBottomAnim) {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // init attaches this listener only to the in and out animations, so the else branch
        // handles the end of the slide-in.
        if(animation == outBottomAnim) {
            setVisibility(GONE);
            isShow = false;
        }else {
            isShow = true;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps on the panel from reaching views behind it.
        return true;
    }

    public interface OnCloseListener{
        void onClose();
    }
}
