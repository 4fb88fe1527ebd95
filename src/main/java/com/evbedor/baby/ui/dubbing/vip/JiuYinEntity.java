package com.evbedor.baby.ui.dubbing.vip;

/**
 * Entity mapped to table JIU_YIN_ENTITY: one item (id) a non-member has opened under a free-use type.
 */
public class JiuYinEntity {

    public int type;
    public long id;

    public JiuYinEntity(int type, long id) {
        this.type = type;
        this.id = id;
    }

    public JiuYinEntity() {
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
