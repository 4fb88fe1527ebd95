/*
 * Broadcasts word-book changes to java.util.Observer listeners. A caller wraps an update-type
 * code, a payload and a list position with getEntity, then passes that entity to
 * notifyObservers(Object), which marks the object changed first so that the call reaches the
 * registered observers.
 */
package com.evbedor.baby.observa;

import java.util.Observable;

/**
 * 单词本观察者
 *
 */
public class NewWordObservable extends Observable {

    /**
     * 是否隐藏
     */
    public static final int UPDATE_TYPE_HIDE = 1;
    /**
     * 进行排序,影响当前book的排序
     */
    public static final int UPDATE_TYPE_SORT = UPDATE_TYPE_HIDE + 1;

    /**
     * 编辑
     */
    public static final int UPDATE_TYPE_EDIT = UPDATE_TYPE_SORT + 1;
    /**
     * 删除
     */
    public static final int UPDATE_TYPE_DELETE = UPDATE_TYPE_EDIT + 1;
    /**
     * 添加分类
     */
    public static final int UPDATE_TYPE_ADD_MENU = UPDATE_TYPE_DELETE + 1;

    /**
     * 全选
     */
    public static final int UPDATE_TYPE_CHECK_ALL = UPDATE_TYPE_ADD_MENU + 1;



    /**
     * Observable skips the notification and leaves observers unaware unless the changed flag is
     * set, so setting it here lets each notify with data go out.
     */
    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }

    /**
     * The no-argument form does not set the flag, so it reaches observers only after a separate
     * setChanged call.
     */
    @Override
    public void notifyObservers() {
        super.notifyObservers();
    }

    @Override
    public void setChanged() {
        super.setChanged();
    }

    /**
     * 获取实体
     */
    public static NotifyEntity getEntity(int notifyType, Object data, int position){
        // The update-type codes run from HIDE = 1 through SORT = 2, EDIT = 3, DELETE = 4 and
        // ADD_MENU = 5 to CHECK_ALL = 6.
        NotifyEntity entity = new NotifyEntity();
        entity.notifyType = notifyType;
        entity.data = data;
        entity.currentPosition = position;
        return entity;
    }

    public static class NotifyEntity{
        public int notifyType;
        public Object data;
        public int currentPosition;

        private NotifyEntity() {
        }
    }
}
