// Stand-in for UMeng Share's SHARE_MEDIA (the share and login platforms); only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, DINGTALK, SMS
}
