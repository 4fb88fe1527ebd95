/*
 * Request body whose uid is filled in when the object is created.
 */
package com.evbedor.baby.yuwen.sync.entity;

import com.evbedor.baby.manager.HWCloudManagerCopy;

public class HanRequest {
    /**
     * Copied from HWCloudManagerCopy.UID when the object is constructed; type, lang and data stay
     * null until they are set.
     */
    public String uid= HWCloudManagerCopy.UID;
    public String type;
    public String lang;
    public String data;
}
