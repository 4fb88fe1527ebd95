/*
 * Receives a parent's notice to refresh data, naming a target string.
 */
package com.evbedor.baby.ui.class_;

/**
 * 接收上级刷新数据的通知
 */
public interface IRefresh {
    void refresh(String target);
}
