/*
 * Builds the body of a one-time subscribe message: the constructor sets the recipient from openid
 * and adds a single data entry, content, whose value text is fixed.
 */
package com.evbedor.baby.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信一次性订阅消息的发送内容(message/template/subscribe)；场景值和模板id与拉起订阅时的请求一致
 */
public class PostData {
    public static final int SCENE_ID = 1000;
    public static final String TEMPLATE_ID = "YOUR_WX_TEMPLATE_ID";

    public String touser;
    public String template_id = TEMPLATE_ID;
    public int scene = SCENE_ID;
    public String title = "学习提醒";
    public Map<String, Map<String, String>> data = new HashMap<>();

    public PostData(String openid) {
        this.touser = openid;
        Map<String, String> content = new HashMap<>();
        content.put("value", "订阅成功，到了学习时间会提醒你");
        data.put("content", content);
    }
}
