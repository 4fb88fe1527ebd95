/*
 * Measures how long a question page stays visible. A start time is recorded when the page is
 * shown, and the elapsed whole seconds go to updateTime when it is hidden. A start is recorded
 * only if no run is active, the page is visible and isOver is false; otherwise the timer is reset
 * to zero.
 */
package com.evbedor.baby.ui.book.readingtrain.fragment;

import com.evbedor.baby.BaseFragment;

abstract public class BaseTrainTimeFragment extends BaseFragment {
    /**
     * Set by reExamTest. On the next hide, setFirstUserChoose runs once and the flag clears.
     */
    private boolean isReplied;

    /**
     * Zero means no timing run is active.
     */
    long startTime;//开始答题的时间

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startCTime();
        } else {
            endCTime();
            if (isReplied) {
                setFirstUserChoose();
                isReplied = false;
            }
        }
    }

    protected void startCTime() {
        if (startTime == 0 && getUserVisibleHint() && !isOver()) {
            startTime = System.currentTimeMillis();
        } else {
            startTime = 0;
        }
    }

    public void endCTime() {
        if (startTime > 0) {
            // A start at 10,000 ms and an end at 25,400 ms report 15 seconds, because the division
            // truncates.
            updateTime((int) ((System.currentTimeMillis() - startTime) / 1000));
            startTime = 0;
        }
    }

    final public void reExamTest() {
        isReplied = true;
        replyExamTest();
    }

    protected abstract boolean isOver();

    protected abstract void replyExamTest();

    protected abstract void updateTime(int time);

    protected abstract void setFirstUserChoose();
}
