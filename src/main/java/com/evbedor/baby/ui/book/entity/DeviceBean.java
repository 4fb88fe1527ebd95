/*
 * Gson model for a device-list response holding an error code, a message and a list of devices.
 * Each getter turns a missing field into "" or an empty list, so callers need no null checks.
 */
package com.evbedor.baby.ui.book.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceBean {

    @SerializedName("errcode")
    private String errcode;
    @SerializedName("errmsg")
    private String errmsg;
    @SerializedName("devlist")
    private List<DevlistBean> devlist;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg == null ? "" : errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DevlistBean> getDevlist() {
        // The empty list is a new instance on each call and is never stored, so adding to it does
        // not change devlist.
        return devlist == null ? new ArrayList<DevlistBean>() : devlist;
    }

    public void setDevlist(List<DevlistBean> devlist) {
        this.devlist = devlist;
    }

    /**
     * One device entry; its three string getters use the same "" fallback.
     */
    public static class DevlistBean {

        @SerializedName("create_time")
        private String createTime;
        @SerializedName("dev_id")
        private String devId;
        @SerializedName("dev_name")
        private String devName;

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDevId() {
            return devId == null ? "" : devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevName() {
            return devName == null ? "" : devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }
    }
}
