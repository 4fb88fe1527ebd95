/*
 * Common type for task-list items, whose show type picks the row layout.
 */
package com.evbedor.baby.ui.task.entity;

public interface ITask {
    /**
     *
     * @return 显示类型
     */
    int getShowType();
}
