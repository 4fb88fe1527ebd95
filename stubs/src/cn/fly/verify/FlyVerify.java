// Stand-in for Mob's FlyVerify carrier one-key login: no carrier is reachable here, so verify() answers unavailable through onFailure and no login page opens.
package cn.fly.verify;

import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.ui.component.LoginAdapter;

public class FlyVerify {

    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void verify(VerifyCallback callback) {
        callback.onFailure(new VerifyException("one-key login is not available"));
    }

    public static void finishOAuthPage() {
    }
}
