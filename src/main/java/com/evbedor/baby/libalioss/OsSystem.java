/*
 * Process-wide holder for an IApp, created lazily by the holder-class idiom. getContext returns
 * that IApp's Context, or null until setIApp has been called.
 */
package com.evbedor.baby.libalioss;

import android.content.Context;

public class OsSystem {
    private IApp iApp;

    public Context getContext(){
         return iApp==null?null:iApp.getContext();
    }

    public void setIApp(IApp IApp) {
        iApp = IApp;
    }

    private static class SingletonHolder {
        private static final OsSystem INSTANCE = new OsSystem();
    }

    public static OsSystem getInstance() {
        return SingletonHolder.INSTANCE;
    }

}
