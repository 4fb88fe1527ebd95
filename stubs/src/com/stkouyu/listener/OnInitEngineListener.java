// Plain stand-in for the stkouyu speech evaluation engine SDK (not to be had): told how engine start-up went.
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String message);
}
