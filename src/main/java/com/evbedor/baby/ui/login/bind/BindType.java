package com.evbedor.baby.ui.login.bind;

/**
 * 绑定邮箱与手机类型
 * 1为邮箱
 * 2为手机
 */
public interface BindType {
    /**
     * Plain int constants, so any int is accepted where these are expected.
     */
    int EMAIL = 1;
    int PHONE = 2;

}
