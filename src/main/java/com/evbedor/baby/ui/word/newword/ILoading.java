/*
 * Has a single method, so callers can pass it as a lambda.
 */
package com.evbedor.baby.ui.word.newword;

/**
 * 列表加载完成的回调：第几个标签(页)加载到了多少条。
 */
public interface ILoading {
    void onSuccess(int index, int count);
}
