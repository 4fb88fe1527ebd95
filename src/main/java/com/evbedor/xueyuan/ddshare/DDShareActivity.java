/*
 * Adds nothing of its own; all behavior comes from the DingCallBack base class.
 */
package com.evbedor.xueyuan.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack{
}
