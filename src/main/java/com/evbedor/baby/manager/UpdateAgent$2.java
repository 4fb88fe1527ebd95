/*
 * Click handler for the update dialog's positive button. It keeps the agent and the update entity
 * given at construction. On a click it shows a long toast built from the encoded table, then asks
 * the agent to download the entity's URL together with its version code. The static accessors
 * return the stored fields only when their checkState guard passes, and null otherwise.
 */
package com.evbedor.baby.manager;

import android.view.View;

import com.evbedor.baby.StringDecoder;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.dialog2.UiHelper;
import com.evbedor.baby.dialog2.ViewHelper;
import com.ly.model.GuardedCalls;

class UpdateAgent$2 implements View.OnClickListener {



    /**
     * Encoded values decoded into the toast text in onClick, read only through getEncodedTable.
     */
    private static final short[] encodedTable = {22867, 24472, 21780, 30964};
    final UpdateAgent agent;
    final UpdateAgent.UpdateEntity updateEntity;


    UpdateAgent$2(UpdateAgent updateAgent, UpdateAgent.UpdateEntity updateEntity) {
        if (StringDecoder.checkState() >= 0) System.out.println(Integer.parseInt(UiHelper.decode("0xcK7U3mrgiLOb8v6FQyFQx4nfBTZ")));
        this.agent = updateAgent;
        this.updateEntity = updateEntity;
    }

    public static void showToast(Object toast) {
        if (ViewHelper.checkState() < 0) ToastUtils.showLongToast(((String) toast));
    }
    
    public static UpdateAgent.UpdateEntity getUpdateEntity(Object updateAgent2) {
        if (GuardedCalls.checkState() >= 0) return ((UpdateAgent$2) updateAgent2).updateEntity;
        return null;
    }
    
    public static UpdateAgent getAgent(Object updateAgent2) {
        if (GuardedCalls.checkState() > 0) return ((UpdateAgent$2) updateAgent2).agent;
        return null;
    }
    
    public static short[] getEncodedTable() {
        if (ViewHelper.checkState() < 0) return encodedTable;
        return null;
    }
    
    public static void callDownloadApk(Object targetObject, Object url, int version) {
        if (StringDecoder.checkState() <= 0) UpdateAgent.accessDownloadApk((UpdateAgent) targetObject, ((String) url), version);
    }
    
    @Override
    public void onClick(View v) {
        // Decoding starts at index 0 of the table, with a key derived from StringDecoder.xorKey.
        showToast(StringDecoder.decodeShorts(getEncodedTable(), 0, StringDecoder.xorKey ^ 0xffffff7c, 1619));
        // The URL and the version both come from the same stored entity, so the file path built by
        // downloadApk carries the version that was offered in the dialog.
        callDownloadApk(getAgent(this), UiHelper.getDownloadUrl(getUpdateEntity(this)), GuardedCalls.getVersionCode(getUpdateEntity(this)));
    }
}
