/*
 * Shows seven day markers joined by six connectors, driven by a bit mask where bit i means day i
 * is done. After inflating and binding, the views are gathered into arrays indexed by day.
 * setDayByWeek replaces the whole mask and set flips one bit; both then redraw every marker and
 * connector through updateView.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evbedor.baby.R;

/**
 * 类描述：签到部件
 */
public class SignInWeekView extends RelativeLayout {
    @BindView(R.id.finish_1)
    AppCompatImageView mFinish1;
    @BindView(R.id.path_1)
    View mPath1;
    @BindView(R.id.finish_2)
    AppCompatImageView mFinish2;
    @BindView(R.id.path_2)
    View mPath2;
    @BindView(R.id.finish_3)
    AppCompatImageView mFinish3;
    @BindView(R.id.path_3)
    View mPath3;
    @BindView(R.id.finish_4)
    AppCompatImageView mFinish4;
    @BindView(R.id.path_4)
    View mPath4;
    @BindView(R.id.finish_5)
    AppCompatImageView mFinish5;
    @BindView(R.id.path_5)
    View mPath5;
    @BindView(R.id.finish_6)
    AppCompatImageView mFinish6;
    @BindView(R.id.path_6)
    View mPath6;
    @BindView(R.id.finish_7)
    AppCompatImageView mFinish7;

    private AppCompatImageView[] finishViews;
    private View[] pathViews;

    public int dayByWeek;

    public SignInWeekView(Context context) {
        super(context);
        init(context);
    }

    public SignInWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignInWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_week,this,true);
        ButterKnife.bind(this);

        finishViews = new AppCompatImageView[]{mFinish1,mFinish2,mFinish3,mFinish4,mFinish5, mFinish6, mFinish7};
        // The seventh slot is null because no connector follows the last day; updateView guards it
        // with i < 6.
        pathViews = new View[]{mPath1, mPath2, mPath3, mPath4, mPath5, mPath6, null};
        // Starts with every day undone: all markers hidden and all connectors faint.
        setDayByWeek(0);
    }

    public void setDayByWeek(int dayByWeek){
        this.dayByWeek=dayByWeek;
        updateView();
    }
    private void updateView(){
        for (int i = 0; i < 7; i++) {
            // For example, mask 5 (binary 101) shows the markers for days 0 and 2 and hides the
            // other five.
            if(((dayByWeek)&(1<<i)) != 0){
                finishViews[i].setVisibility(VISIBLE);
                // A connector's opacity depends only on the day before it: opaque after a done
                // day, alpha 0.1 otherwise.
                if(i<6) {
                    pathViews[i].setAlpha(1);
                }
            }else {
                finishViews[i].setVisibility(GONE);
                if(i<6) {
                    pathViews[i].setAlpha(0.1f);
                }
            }
        }
    }

    /**
     * day is meant to be 0 to 6; higher bits are stored but never drawn, and Java takes the shift
     * count modulo 32. For example, set(3, true) on mask 5 gives 13.
     */
    public void set(int day,boolean set){
        if(set){
            dayByWeek=dayByWeek | (1<<day);
        }else {
            dayByWeek=dayByWeek & ~(1<<day);
        }
        updateView();
    }
}
