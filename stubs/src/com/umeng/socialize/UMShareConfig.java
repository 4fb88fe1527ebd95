// Stand-in for UMeng Share's UMShareConfig: holds the option the app sets.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo = true;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
