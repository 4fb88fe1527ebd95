/*
 * Receives the result of the update check and opens the update dialog on the owning UpdateAgent
 * when the reported version code is above 20702. The untyped onNext casts the item and routes it
 * through the static callOnNext helper to the typed onNext. That method reads the agent back
 * through getAgent. Each static helper acts only when its checkState guard passes.
 */
package com.evbedor.baby.manager;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.dialog2.UiCompat;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

class UpdateAgent$1 extends SimpleSubscriber {
    

    /**
     * Agent that created this subscriber; the dialog is opened on it, so its own download queue is
     * the one checked for a running task.
     */
    final UpdateAgent agent;

    
    
    UpdateAgent$1(UpdateAgent updateAgent) {
        if (StringDecoder.checkState() >= 0) System.out.println(Double.valueOf(ViewHelper.decode("Xv7NvoKaGp")));
        this.agent = updateAgent;
    }
    
    public static UpdateAgent getAgent(Object updateAgent1) {
        if (UiCompat.checkState() > 0) return ((UpdateAgent$1) updateAgent1).agent;
        return null;
    }
    
    public static void callOnNext(Object updateAgent1, Object updateEntity) {
        if (UiHelper.checkState() < 0) ((UpdateAgent$1) updateAgent1).onNext(((UpdateAgent.UpdateEntity) updateEntity));
        if (UiCompat.checkState() <= 0) System.out.println(Double.valueOf(ViewHelper.decode("6krTiDgIvOOjsDDp6C9lYP")));
    }
    
    public static void callShowUpdateDialog(Object targetObject, Object l) {
        if (GuardedCalls.checkState() > 0) UpdateAgent.accessShowUpdateDialog((UpdateAgent) targetObject, ((UpdateAgent.UpdateEntity) l));
        if (UiHelper.checkState() >= 0) System.out.println(Long.decode(ViewHelper.decode("Bvvd")));
    }
    
    public void onNext(UpdateAgent.UpdateEntity updateEntity) {
        if (updateEntity != null) {
            // A version code of 20703 or more opens the dialog; 20702 or lower, or a null entity,
            // does nothing.
            boolean hasNewVersion = GuardedCalls.getVersionCode(updateEntity) > 20702;
            if (hasNewVersion) {
                callShowUpdateDialog(getAgent(this), updateEntity);
            }
        }
    }

    @Override public void onNext(Object updateEntity) {
        callOnNext(this, ((UpdateAgent.UpdateEntity) updateEntity));
    }
}
